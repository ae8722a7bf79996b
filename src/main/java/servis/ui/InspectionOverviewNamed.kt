package servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.servis.workflow.LocalEntityCallback
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

/**
 * The celina overview card ([InspectionOverviewScreen]) under the named arguments of its loader
 * (`rememberEntityInspectionLoader`): [expanded] is the new-celina switch (the picker even where a
 * started pregled exists), [searchQuery] the chosen celina, [showDialog] the start in progress.
 */
@Composable
fun ColumnScope.InspectionOverviewScreen(
    summary: IspravaSummaryLocal?, hydrant: Boolean, icon: String, kind: String, showMissingMessage: Boolean,
    expanded: Boolean, onExpandedChange: (Boolean) -> Unit, loading: Boolean, searchQuery: String, onSearch: (String) -> Unit,
    entities: List<Any>, selected: IspravaSummaryLocal?, onSelect: (IspravaSummaryLocal?) -> Unit, showDialog: Boolean,
    onShowDialogChange: (Boolean) -> Unit, onBack: () -> Unit, onOpen: LocalEntityCallback?, onEdit: LocalEntityCallback?,
    repo: ServisRepository, localRepo: ServisLocalRepository, onMessage: (String) -> Unit,
) {
    val entityType = if (hydrant) "HIDRANT_MESTO" else "OPREMA"
    InspectionOverviewScreen(
        hydrant, icon, showMissingMessage, summary, kind, CallerState(expanded) { onExpandedChange(it as Boolean) }, onBack,
        remember(loading) { mutableStateOf<Any?>(loading) }, onOpen!!, CallerState(searchQuery) { onSearch(it as String) },
        CallerState(showDialog) { onShowDialogChange(it as Boolean) }, entityType, remember(entities) { mutableStateOf<Any?>(entities) },
        remember(entityType) { mutableStateOf<Any?>("") }, rememberCoroutineScope(), onMessage, repo, localRepo,
        remember(summary) { mutableStateOf<Any?>(listOfNotNull(summary)) },
        if (hydrant) "HIDRANTSKA_MREZA" else "PPA", onEdit!!,
    ).invoke(this, currentComposer, 0)
}

/** A state whose value the caller holds: a write goes to the caller's [onChange]. */
private class CallerState(private val current: Any?, private val onChange: (Any?) -> Unit) : MutableState<Any?> {
    override var value: Any?
        get() = current
        set(value) = onChange(value)
    override fun component1(): Any? = current
    override fun component2(): (Any?) -> Unit = onChange
}

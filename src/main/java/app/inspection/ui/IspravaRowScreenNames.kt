package app.inspection.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.inspection4.ComposeWidgets
import app.servis.ui2.InspectionContent
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import j1.emit

// The names the stored PP item view (renderRow) calls.

/** With no item chosen, the view offers only the way back. */
@Composable
internal fun ServisStatusContent(onBack: () -> Unit) = ComposeWidgets.OutlinedActionButton("Nazad", onBack)

/** The stored item's card ([InspectionContent] variant 0) in the card that hosts it. */
internal fun ColumnScope.servisCardContent(
    row: IspravaPrikazRow,
    location: String,
    payload: OfflinePpaPayload?,
    entity: ServisIspravaLocalEntity?,
    rezultat: String?,
    isExecutorChecklistOk: Boolean,
    isCanonicalNeispravno: Boolean,
    checklistResult: String?,
    conflictWarning: Boolean,
    isEditable: Boolean,
    onNav: NavActionLambda,
    onBack: () -> Unit,
): @Composable () -> Unit {
    val content = InspectionContent(row, location, payload, entity, rezultat, isExecutorChecklistOk, isCanonicalNeispravno, checklistResult, conflictWarning, isEditable, onNav, onBack)
    return { content(this, currentComposer, 0) }
}

/** [renderRow] in compiled form, as its restart lambda ([app.servis.ui2.InspectionSaveAction]) calls it. */
object IspravaRowScreen {
    @JvmStatic fun renderRow(
        row: IspravaPrikazRow?, payload: OfflinePpaPayload?, entity: ServisIspravaLocalEntity?, isEditable: Boolean,
        onBack: () -> Unit, onNav: NavActionLambda, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = composer.emit { app.inspection.ui.renderRow(row, payload, entity, isEditable, onBack, onNav) }
}

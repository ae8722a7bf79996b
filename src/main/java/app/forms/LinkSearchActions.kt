package app.forms

import androidx.compose.runtime.MutableState
import app.criteria.buildSmartSearchCriteria
import app.servis.workflow.QrSearchHandler
import j1.asFunction
import servis.ui.ClearFieldsLambda
import com.veltavio.zopservis.data.ServisRepository

/**
 * "Pretraži" of the QR-link search: the registry is searched for [item] with the query and the filter
 * levels as they stand; the open dropdown closes.
 */
class SearchRequestAction(
    @Suppress("unused") private val repository: ServisRepository,
    private val search: QrSearchHandler,
    private val query: MutableState<String>,
    private val type: MutableState<String>,
    private val celina: MutableState<String>,
    private val pogon: MutableState<String>,
    private val objekat: MutableState<String>,
    private val place: MutableState<String>,
    private val activeDropdown: MutableState<String>,
    @Suppress("unused") private val filtersVisible: MutableState<Boolean>,
    private val item: String,
) : () -> Unit {
    override fun invoke() {
        activeDropdown.value = ""
        search(buildSmartSearchCriteria(item, query.value, type.value, celina.value, pogon.value, objekat.value, place.value))
    }
}

/** A celina picked in the search filters ([ClearFieldsLambda]): the levels under it (pogon, objekat, place) are emptied. */
fun SelectionChangeAction(celina: MutableState<String>, pogon: MutableState<String>, objekat: MutableState<String>, place: MutableState<String>, kind: Int) =
    ClearFieldsLambda(celina.asFunction(), pogon.asFunction(), objekat.asFunction(), place.asFunction(), kind)

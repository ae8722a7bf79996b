package app.forms

import androidx.compose.runtime.MutableState
import app.servis.workflow.QrSearchHandler
import j1.asFunction
import servis.ui.ClearFieldsLambda
import servis.ui.ServisFlowLambda2
import com.veltavio.zopservis.data.ServisRepository

/**
 * "Pretraži" of the QR-link search: [ServisFlowLambda2] stage 3 (the filters and the open dropdown are
 * cleared, the filters close, a background sync is asked for, and the registry is searched for [item]
 * with the query alone).
 */
@Suppress("UNCHECKED_CAST")
fun SearchRequestAction(
    repository: ServisRepository, search: QrSearchHandler, query: MutableState<String>, type: MutableState<String>,
    celina: MutableState<String>, pogon: MutableState<String>, objekat: MutableState<String>, place: MutableState<String>,
    activeDropdown: MutableState<String>, filtersVisible: MutableState<Boolean>, item: String,
) = ServisFlowLambda2(
    repository, search, query as MutableState<Any?>, type as MutableState<Any?>, celina as MutableState<Any?>, pogon as MutableState<Any?>,
    objekat as MutableState<Any?>, place as MutableState<Any?>, activeDropdown as MutableState<Any?>, filtersVisible as MutableState<Any?>, item,
)

/** A celina picked in the search filters ([ClearFieldsLambda]): the levels under it (pogon, objekat, place) are emptied. */
fun SelectionChangeAction(celina: MutableState<String>, pogon: MutableState<String>, objekat: MutableState<String>, place: MutableState<String>, kind: Int) =
    ClearFieldsLambda(celina.asFunction(), pogon.asFunction(), objekat.asFunction(), place.asFunction(), kind)

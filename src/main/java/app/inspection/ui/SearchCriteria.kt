package app.inspection.ui

import androidx.compose.runtime.State
import app.hydrant.ServisHydrantList
import com.veltavio.zopservis.data.SmartSearchCriteria

/** The registry search from the search screen's field states (query, hydrant type, celina, pogon, objekat, lokacija). */
fun buildSearchCriteria(
    entityType: String,
    query: State<*>,
    tipHidranta: State<*>,
    celina: State<*>,
    pogon: State<*>,
    objekat: State<*>,
    lokacija: State<*>,
): SmartSearchCriteria = ServisHydrantList.build(
    entityType,
    query.value?.toString().orEmpty(),
    tipHidranta.value?.toString().orEmpty(),
    celina.value?.toString().orEmpty(),
    pogon.value?.toString().orEmpty(),
    objekat.value?.toString().orEmpty(),
    lokacija.value?.toString().orEmpty(),
)

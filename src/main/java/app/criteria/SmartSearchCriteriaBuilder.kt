package app.criteria

import com.veltavio.zopservis.data.SmartSearchCriteria

/**
 * The registry search for [query] among [entityType]: the hydrant type, then celina, pogon,
 * objekat and place narrow it; blank filters are left out.
 */
fun buildSmartSearchCriteria(
    entityType: String,
    query: String,
    type: String,
    group: String,
    subgroup: String,
    detail: String,
    additional: String,
): SmartSearchCriteria = SmartSearchCriteria(
    entityType = entityType,
    query = query.trim(),
    tipHidranta = type.takeIf { it.isNotBlank() && it != "SVI" },
    celinaNaziv = group.takeIf { it.isNotBlank() },
    pogonNaziv = subgroup.takeIf { it.isNotBlank() },
    objekatNaziv = detail.takeIf { it.isNotBlank() },
    lokacija = additional.takeIf { it.isNotBlank() },
)

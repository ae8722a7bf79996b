package app.equipment

/** The filters of a registry search, from the widest level down; blank means "any". */
data class SearchFilterSelection(
    val type: String = "",
    val group: String = "",
    val subgroup: String = "",
    val detail: String = "",
)

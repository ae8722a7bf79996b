/*
 * Holds the filters for one search; every field has a default, so callers set only what they need.
 */
package com.veltavio.zopservis.data

data class SmartSearchCriteria(
    val entityType: String = "OPREMA",
    val query: String = "",
    val tipHidranta: String? = null,
    val celinaNaziv: String? = null,
    val pogonNaziv: String? = null,
    val objekatNaziv: String? = null,
    val lokacija: String? = null,
    val limit: Int = 20
)

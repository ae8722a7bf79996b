/*
 * Carries one automatically derived isprava scope: area, kind, scope type, grouping key and
 * cleaned location names.
 */
package com.veltavio.zopservis.data.local.isprava

data class IspravaAutoScope(
    val oblast: String,
    val vrsta: String,
    val obuhvatTip: String,
    val scopeKey: String,
    val celinaNaziv: String?,
    val pogonNaziv: String?,
    val radnaJedinicaNaziv: String?,
    val objekatNaziv: String?,
    val lokacija: String?
)

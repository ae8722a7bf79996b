/*
 * Holds one locally stored record, keyed by a required localId. The server ids, the location names
 * and the reserve fields default to null, while status and the Long createdAt and updatedAt values
 * must always be supplied.
 */
package com.veltavio.zopservis.data.local.db

data class ServisIspravaLocalEntity(
    val localId: String,
    val serverIspravaId: String? = null,
    val serverKontrolisanjeId: String? = null,
    val evidencijskiBroj: String? = null,
    val oblast: String,
    val vrsta: String,
    val obuhvatTip: String,
    val celinaNaziv: String? = null,
    val pogonNaziv: String? = null,
    val radnaJedinicaNaziv: String? = null,
    val objekatNaziv: String? = null,
    val lokacija: String? = null,
    val status: String,
    val createdAt: Long,
    val updatedAt: Long,
    val rezervaText1: String? = null,
    val rezervaJson: String? = null
)

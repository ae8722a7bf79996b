/*
 * Holds one active kontrolisanje record and its stavke as immutable data, with only the behavior a
 * Kotlin data class generates.
 */
package com.veltavio.zopservis.data

/**
 * Only kontrolisanjeId, oblast, vrsta and status must be given. Every other field defaults to
 * null, and stavke defaults to an empty list, so a record built from just those four has no stavke
 * rather than a null list.
 */
data class ActiveKontrolisanjeDto(
    val kontrolisanjeId: String,
    val oblast: String,
    val vrsta: String,
    val status: String,
    val datumKontrolisanja: String? = null,
    val evidencijskiBroj: String? = null,
    val prethodnaIspravaBroj: String? = null,
    val novaIspravaBrojPredlog: String? = null,
    val brojPregledanih: Int? = null,
    val brojPotrebnoPregledati: Int? = null,
    val predmet: String? = null,
    val obuhvatTip: String? = null,
    val celinaNaziv: String? = null,
    val pogonNaziv: String? = null,
    val radnaJedinicaNaziv: String? = null,
    val objekatNaziv: String? = null,
    val mestoKontrolisanja: String? = null,
    val updatedAt: String? = null,
    val stavke: List<ActiveKontrolisanjeStavkaDto> = emptyList(),
)

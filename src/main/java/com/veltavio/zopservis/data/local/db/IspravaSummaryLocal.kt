package com.veltavio.zopservis.data.local.db

/** Sažetak isprave s brojevima stavki, bez samih stavki. */
data class IspravaSummaryLocal(
    val localId: String,
    val oblast: String,
    val vrsta: String,
    val evidencijskiBroj: String?,
    val celinaNaziv: String?,
    val pogonNaziv: String?,
    val objekatNaziv: String?,
    val lokacija: String?,
    val status: String,
    val brojStavki: Int,
    val brojUradjeno: Int,
    val brojNeispravno: Int
)

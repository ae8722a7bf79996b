package com.veltavio.zopservis.data.local.db

/** Lokalni redak za PPA servis. */
data class PpaServiceLocalRow(
    val ispravaLocalId: String,
    val evidencijskiBroj: String?,
    val redniBroj: Int,
    val tipAparata: String?,
    val tip: String?,
    val proizvodjac: String?,
    val fabrickiBroj: String?,
    val godinaProizvodnje: Int?,
    val pogonNaziv: String?,
    val objekatNaziv: String?,
    val lokacija: String?,
    val statusObrade: String,
    val rezultat: String?,
    val napomena: String?,
    val updatedAt: Long
)

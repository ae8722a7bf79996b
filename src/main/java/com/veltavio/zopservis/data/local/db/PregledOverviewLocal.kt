package com.veltavio.zopservis.data.local.db

/** Zbirni brojevi za pregled. */
data class PregledOverviewLocal(
    val brojIsprava: Int,
    val brojStavki: Int,
    val brojUradjeno: Int,
    val brojNeispravno: Int
)

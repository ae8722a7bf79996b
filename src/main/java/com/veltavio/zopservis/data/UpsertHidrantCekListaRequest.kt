/*
 * Immutable upsert request; every field is nullable and has a default, so callers may set any
 * subset of them.
 */
package com.veltavio.zopservis.data

import java.util.UUID

data class UpsertHidrantCekListaRequest(
    val mestoKontrolisanja: String? = null,
    val objekatKontrolisanja: String? = null,
    val datumKontrolisanja: String? = null,
    val kratakOpisInstalacije: String? = null,
    val kontrolaStanjaStatus: String? = "ODGOVARA",
    val medjusobneVezeStatus: String? = "ODGOVARA",
    val pratecaOpremaStatus: String? = "ODGOVARA",
    val ocenaIspravnosti: String? = null,
    val zapazanjaNapomene: String? = null,
    val mobileLocalId: String? = UUID.randomUUID().toString()
)

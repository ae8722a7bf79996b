/*
 * Holds one request as nullable strings whose defaults let callers name only the fields they set.
 */
package com.veltavio.zopservis.data

import java.util.UUID

/**
 * Each construction that omits mobileLocalId draws a new random UUID string, but copy() keeps the
 * existing id; vrstaIspitivanja defaults to PERIODICNO_ISPITIVANJE.
 */
data class UpsertPpaCekListaRequest(
    val mestoKontrolisanja: String? = null,
    val objekatKontrolisanja: String? = null,
    val datumKontrolisanja: String? = null,
    val vrstaIspitivanja: String? = "PERIODICNO_ISPITIVANJE",
    val tipMobilnogUredjaja: String? = null,
    val ocenaIspravnosti: String? = null,
    val zapazanjaNapomene: String? = null,
    val mobileLocalId: String? = UUID.randomUUID().toString(),
)

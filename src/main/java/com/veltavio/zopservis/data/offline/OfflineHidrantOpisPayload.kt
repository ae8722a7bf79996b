/*
 * Holds four optional description texts, a required confirmation flag and an optional note as one
 * immutable value.
 */
package com.veltavio.zopservis.data.offline

data class OfflineHidrantOpisPayload(
    val opisObjekta: String?,
    val opisInstalacijeZaGasenjePozara: String?,
    val opisPredmetKontrolisanja: String?,
    val opisIspitivanja: String?,
    val potvrdiBezPromena: Boolean,
    val napomenaPromene: String?
)

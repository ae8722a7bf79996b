/*
 * Immutable upsert request whose fields all default to null, except mobileLocalId.
 */
package com.veltavio.zopservis.data

import java.util.UUID

data class UpsertHidrantMrezaOpisRequest(
    val adresaUlicaBroj: String? = null,
    val adresaMesto: String? = null,
    val nazivNamenaObjekta: String? = null,
    val najvisaVisinskaKotaM: Double? = null,
    val brojPodzemnihEtaza: Int? = null,
    val brojNadzemnihEtaza: Int? = null,
    val opisObjekta: String? = null,
    val opisInstalacijeZaGasenjePozara: String? = null,
    val opisPredmetKontrolisanja: String? = null,
    val opisIspitivanja: String? = null,
    val potvrdiBezPromena: Boolean? = null,
    val napomenaPromene: String? = null,
    val mobileLocalId: String? = UUID.randomUUID().toString()
)

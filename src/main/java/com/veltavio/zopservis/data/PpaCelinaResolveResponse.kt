/*
 * Pairs a required session id and start response with optional previous-document details, a
 * proposed new number, two counts and a message, all defaulting to null.
 */
package com.veltavio.zopservis.data

data class PpaCelinaResolveResponse(
    val sessionId: String,
    val kontrolisanje: StartKontrolisanjeResponse,
    val prethodnaIspravaBroj: String? = null,
    val prethodnaIspravaDatum: String? = null,
    val novaIspravaBrojPredlog: String? = null,
    val brojPregledanih: Int? = null,
    val brojPotrebnoPregledati: Int? = null,
    val poruka: String? = null
)

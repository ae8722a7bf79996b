/*
 * Carries a started kontrolisanje's id, oblast, vrsta and status; the three related ids and poruka
 * default to null when absent.
 */
package com.veltavio.zopservis.data

data class StartKontrolisanjeResponse(
    val kontrolisanjeId: String,
    val oblast: String,
    val vrsta: String,
    val status: String,
    val opremaId: String? = null,
    val hidrantskaMrezaId: String? = null,
    val hidrantMestoId: String? = null,
    val poruka: String? = null
)

/*
 * Carries one HidrantStavka record as an immutable request value; every field is nullable, and
 * only redniBroj and mobileLocalId get non-null defaults.
 */
package com.veltavio.zopservis.data

import java.util.UUID

/**
 * Each construction without mobileLocalId draws a new random UUID string, so two separately built
 * requests never compare equal, while copy() keeps the existing mobileLocalId.
 */
data class UpsertHidrantStavkaRequest(
    val id: String? = null,
    val mrezaId: String? = null,
    val hidrantMestoId: String? = null,
    val redniBroj: Int? = 1,
    val nazivObjekta: String? = null,
    val mestoPolozaj: String? = null,
    val oznaka: String? = null,
    val tipHidranta: String? = null,
    val statickiPritisakBar: Double? = null,
    val dinamickiPritisakBar: Double? = null,
    val protokLMin: Double? = null,
    val protokLS: Double? = null,
    val istovremeniRadHidranata: Boolean? = null,
    val precnikMlazniceMm: Double? = null,
    val zahtevaniMinPritisakBar: Double? = null,
    val zahtevaniMinProtokLS: Double? = null,
    val pritisakZadovoljava: Boolean? = null,
    val protokZadovoljava: Boolean? = null,
    val zadovoljava: Boolean? = null,
    val napomena: String? = null,
    val pregledanoLocalAt: String? = null,
    val mobileLocalId: String? = UUID.randomUUID().toString()
)

/*
 * Carries optional technical fields for updating a piece of equipment; every field defaults to
 * null except mobileLocalId, which gets a new random UUID string for each instance unless given.
 */
package com.veltavio.zopservis.data

import java.util.UUID

/**
 * The UUID default is evaluated per construction, so two requests built without an id differ,
 * while copy() keeps the existing id.
 */
data class UpdateOpremaTechnicalDataRequest(
    val tipAparata: String? = null,
    val proizvodjac: String? = null,
    val fabrickiBroj: String? = null,
    val godinaProizvodnje: Int? = null,
    val masaKg: Double? = null,
    val masaBoceKg: Double? = null,
    val nominalnaKolicinaPunjenjaKg: Double? = null,
    val minMasaKg: Double? = null,
    val maxMasaKg: Double? = null,
    val minPritisakManometraBar: Double? = null,
    val maxPritisakManometraBar: Double? = null,
    val datumNultogFabrickogPregleda: String? = null,
    val poslednjeHvpIspitivanjeAt: String? = null,
    val poslednjeHvpIspitivanjeGodina: Int? = null,
    val hvpOsnov: String? = null,
    val mobileLocalId: String? = UUID.randomUUID().toString(),
    val napomena: String? = null
)

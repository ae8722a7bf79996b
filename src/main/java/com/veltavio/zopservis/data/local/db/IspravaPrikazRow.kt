/*
 * Holds one immutable row pairing a record keyed by ispravaLocalId and rowId with attributes of
 * the entity it refers to, including location names, QR and GPS values. As a data class it gets
 * equality, copy and componentN over all properties.
 */
package com.veltavio.zopservis.data.local.db

/**
 * Only four properties default to null and may be omitted; every other nullable one must still be
 * passed.
 */
data class IspravaPrikazRow(
    val ispravaLocalId: String,
    val rowId: String,
    val redniBroj: Int,
    val statusObrade: String,
    val rezultat: String?,
    val napomena: String?,
    val entityType: String,
    val entityId: String,
    val serverEntityId: String? = null,
    val parentId: String?,
    val oznaka: String?,
    val naziv: String?,
    val tip: String?,
    val tipAparata: String?,
    val tipMobilnogUredjaja: String?,
    val proizvodjac: String?,
    val fabrickiBroj: String?,
    val godinaProizvodnje: Int?,
    val datumProizvodnje: String?,
    val datumNultogFabrickogPregleda: String? = null,
    val masaKg: Double?,
    val masaBoceKg: Double?,
    val minMasaKg: Double?,
    val maxMasaKg: Double?,
    val minPritisakManometraBar: Double? = null,
    val maxPritisakManometraBar: Double? = null,
    val celinaNaziv: String?,
    val pogonNaziv: String?,
    val radnaJedinicaNaziv: String?,
    val objekatNaziv: String?,
    val lokacija: String?,
    val mestoPolozaj: String?,
    val qrPayload: String?,
    val qrToken: String?,
    val gpsLatitude: Double?,
    val gpsLongitude: Double?,
    val gpsAccuracyM: Double?,
    val detaljiJson: String?,
)

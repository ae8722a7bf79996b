/*
 * Holds one record of card data as a value object. Every property is nullable or has a default, so
 * an instance can be built with no arguments and given only the fields a source provides.
 */
package com.veltavio.zopservis.data

/**
 * As a data class it gets equals, hashCode, toString and copy over all constructor properties.
 * detalji defaults to an empty map, not null, so it can be read without a null check, while every
 * other property needs null handling.
 */
data class ServisMobileCardDto(
    val entityType: String? = null,
    val id: String? = null,
    val parentId: String? = null,
    val oznaka: String? = null,
    val naziv: String? = null,
    val tip: String? = null,
    val tipAparata: String? = null,
    val tipMobilnogUredjaja: String? = null,
    val proizvodjac: String? = null,
    val fabrickiBroj: String? = null,
    val godinaProizvodnje: Int? = null,
    val datumProizvodnje: String? = null,
    val datumNultogFabrickogPregleda: String? = null,
    val masaKg: Double? = null,
    val masaBoceKg: Double? = null,
    val minMasaKg: Double? = null,
    val maxMasaKg: Double? = null,
    val minPritisakManometraBar: Double? = null,
    val maxPritisakManometraBar: Double? = null,
    val celinaNaziv: String? = null,
    val pogonNaziv: String? = null,
    val radnaJedinicaNaziv: String? = null,
    val objekatNaziv: String? = null,
    val lokacija: String? = null,
    val mestoPolozaj: String? = null,
    val status: String? = null,
    val qrPayload: String? = null,
    val gpsLatitude: Double? = null,
    val gpsLongitude: Double? = null,
    val gpsAccuracyM: Double? = null,
    val detalji: Map<String, Any?> = emptyMap(),
    val serverId: String? = null
)

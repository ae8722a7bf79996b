/*
 * Carries the fields of a request that creates a link from a QR scan, along with the optional
 * equipment, location and inspection data that go with it.
 */
package com.veltavio.zopservis.data

import java.util.UUID

/**
 * Every field can be left out. Omitted fields are null, except two: entityType defaults to
 * "OPREMA", and mobileLocalId gets a new random UUID string on each construction. Because copy()
 * reuses the current values, copying a request keeps its mobileLocalId.
 */
data class QrManualCreateLinkRequest(
    val raw: String? = null,
    val token: String? = null,
    val signature: String? = null,
    val entityType: String = "OPREMA",
    val tipAparata: String? = null,
    val oznaka: String? = null,
    val proizvodjac: String? = null,
    val fabrickiBroj: String? = null,
    val godinaProizvodnje: Int? = null,
    val masaBoceKg: Double? = null,
    val kolicinaPunjenjaKg: Double? = null,
    val minPritisakManometraBar: Double? = null,
    val maxPritisakManometraBar: Double? = null,
    val datumNultogFabrickogPregleda: String? = null,
    val poslednjeHvpIspitivanjeAt: String? = null,
    val poslednjeHvpIspitivanjeGodina: Int? = null,
    val hvpOsnov: String? = null,
    val celinaNaziv: String? = null,
    val pogonNaziv: String? = null,
    val radnaJedinicaNaziv: String? = null,
    val objekatNaziv: String? = null,
    val lokacija: String? = null,
    val tipHidranta: String? = null,
    val mestoPolozaj: String? = null,
    val mrezaNaziv: String? = null,
    val mobileLocalId: String? = UUID.randomUUID().toString(),
    val napomena: String? = null
)

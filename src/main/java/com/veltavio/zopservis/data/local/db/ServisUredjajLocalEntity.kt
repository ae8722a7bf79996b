/*
 * Defines one row of the Room table servis_uredjaji, keyed by the string localKey, holding a
 * device's identity, masses, pressure limits, placement, QR and GPS data, a required updatedAt
 * timestamp, and several free text or JSON-named text columns.
 */
package com.veltavio.zopservis.data.local.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only the table name is set, so the primary key is the only declared constraint, with no indices
 * or foreign keys.
 */
@Entity(
    tableName = "servis_uredjaji",
)
/**
 * Every property except localKey, entityType, entityId and updatedAt defaults to null, so a row
 * can be built from those four alone. Each property maps to a column of the same name.
 */
data class ServisUredjajLocalEntity(
    @PrimaryKey val localKey: String,
    val entityType: String,
    val entityId: String,
    val serverEntityId: String? = null,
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
    val qrToken: String? = null,
    val gpsLatitude: Double? = null,
    val gpsLongitude: Double? = null,
    val gpsAccuracyM: Double? = null,
    val detaljiJson: String? = null,
    val updatedAt: Long,
    val rezervaText1: String? = null,
    val rezervaJson: String? = null,
)

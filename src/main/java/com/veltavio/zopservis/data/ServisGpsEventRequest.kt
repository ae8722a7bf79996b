/*
 * Holds one GPS fix for an entity, with optional accuracy, altitude and capture time.
 */
package com.veltavio.zopservis.data

import java.util.UUID

/**
 * Omitting mobileLocalId generates a fresh random UUID for each new instance.
 */
data class ServisGpsEventRequest(
    val entityType: String,
    val entityId: String,
    val kontrolisanjeId: String? = null,
    val rawQr: String? = null,
    val latitude: Double,
    val longitude: Double,
    val accuracyM: Double? = null,
    val altitudeM: Double? = null,
    val gpsCapturedAt: String? = null,
    val source: String = "INSPECTION_BACKGROUND",
    val deviceId: String? = null,
    val mobileLocalId: String? = UUID.randomUUID().toString()
)

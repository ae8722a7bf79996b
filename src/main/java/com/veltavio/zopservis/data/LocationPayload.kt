/*
 * Holds a captured position; latitude, longitude and capturedAt are required, while accuracyM and
 * altitudeM may be null.
 */
package com.veltavio.zopservis.data

data class LocationPayload(
    val latitude: Double,
    val longitude: Double,
    val accuracyM: Double?,
    val altitudeM: Double?,
    val capturedAt: String
)

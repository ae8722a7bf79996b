/*
 * Holds a raw QR string plus optional GPS readings and a device id; every field defaults to null,
 * so any subset may be sent.
 */
package com.veltavio.zopservis.data

data class QrResolveGpsRequest(
    val raw: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val accuracyM: Double? = null,
    val altitudeM: Double? = null,
    val gpsCapturedAt: String? = null,
    val deviceId: String? = null
)

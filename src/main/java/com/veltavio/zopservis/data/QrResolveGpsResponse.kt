/*
 * Pairs a resolved QR result with whether GPS was recorded; gpsRecorded defaults to false.
 */
package com.veltavio.zopservis.data

data class QrResolveGpsResponse(
    val resolved: QrResolveResponse? = null,
    val gpsRecorded: Boolean = false,
    val scanLogId: String? = null,
    val gpsMessage: String? = null
)

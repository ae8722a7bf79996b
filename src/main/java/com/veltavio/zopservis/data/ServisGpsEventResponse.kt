/*
 * Outcome of a GPS event; all fields default, gpsRecorded to false.
 */
package com.veltavio.zopservis.data

data class ServisGpsEventResponse(
    val id: String? = null,
    val status: String? = null,
    val gpsRecorded: Boolean = false,
    val message: String? = null
)

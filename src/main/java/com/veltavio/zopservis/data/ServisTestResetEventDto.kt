/*
 * Describes one sequenced reset event aimed at an entity of a given type.
 */
package com.veltavio.zopservis.data

/**
 * All three reset flags default to true.
 */
data class ServisTestResetEventDto(
    val seq: Long,
    val eventId: String,
    val kontrolisanjeId: String,
    val entityType: String,
    val entityId: String,
    val releaseQr: Boolean = true,
    val clearGps: Boolean = true,
    val resetService: Boolean = true,
    val resetAt: String? = null
)

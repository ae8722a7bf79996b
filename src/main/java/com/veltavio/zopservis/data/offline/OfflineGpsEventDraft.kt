/*
 * Holds a GPS event request saved offline, with its timestamps and last error.
 */
package com.veltavio.zopservis.data.offline

import com.veltavio.zopservis.data.ServisGpsEventRequest

data class OfflineGpsEventDraft(
    val localId: String,
    val request: ServisGpsEventRequest,
    val createdAt: String,
    val updatedAt: String,
    val lastError: String? = null,
)

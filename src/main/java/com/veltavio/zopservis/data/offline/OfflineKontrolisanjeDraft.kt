/*
 * Groups one draft's local id, card and start request with optional payloads, a server id, a
 * finish flag and an error text.
 */
package com.veltavio.zopservis.data.offline

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeRequest

/**
 * Every field is val, so any change goes through copy.
 */
data class OfflineKontrolisanjeDraft(
    val localId: String,
    val card: ServisMobileCardDto,
    val startRequest: StartKontrolisanjeRequest,
    val serverKontrolisanjeId: String? = null,
    val ppa: OfflinePpaPayload? = null,
    val hidrantOpis: OfflineHidrantOpisPayload? = null,
    val hidrant: OfflineHidrantPayload? = null,
    val finishRequested: Boolean = false,
    val createdAt: String,
    val updatedAt: String,
    val lastError: String? = null
)

/*
 * Holds a QR link draft with a local id, raw text, card, link request, timestamps and an optional
 * last error.
 */
package com.veltavio.zopservis.data.offline

import com.veltavio.zopservis.data.QrLinkRequest
import com.veltavio.zopservis.data.ServisMobileCardDto

data class OfflineQrLinkDraft(
    val localId: String,
    val raw: String,
    val card: ServisMobileCardDto,
    val request: QrLinkRequest,
    val createdAt: String,
    val updatedAt: String,
    val lastError: String? = null
)

/*
 * Request body for tying a QR code to an entity; only entityType and entityId have no default.
 */
package com.veltavio.zopservis.data

import java.util.UUID

data class QrLinkRequest(
    val raw: String? = null,
    val token: String? = null,
    val signature: String? = null,
    val entityType: String,
    val entityId: String,
    val mobileLocalId: String? = UUID.randomUUID().toString(),
    val napomena: String? = null
)

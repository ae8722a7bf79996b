/*
 * Reply to a QR link request, giving the token, entity type and id, an optional card and a
 * message, all nullable.
 */
package com.veltavio.zopservis.data

data class QrLinkResponse(
    val status: String? = null,
    val qrToken: String? = null,
    val entityType: String? = null,
    val entityId: String? = null,
    val card: ServisMobileCardDto? = null,
    val message: String? = null
)

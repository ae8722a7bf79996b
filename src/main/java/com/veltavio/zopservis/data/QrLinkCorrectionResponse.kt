/*
 * Carries the reply to a QR link correction: the token, previous and correct entity ids, the
 * kontrolisanje record and its status, and an optional card.
 */
package com.veltavio.zopservis.data

/**
 * Every field has a default, so an instance can be built with no arguments; the count then reads
 * as zero and the flag as false.
 */
data class QrLinkCorrectionResponse(
    val status: String? = null,
    val qrToken: String? = null,
    val previousEntityId: String? = null,
    val correctEntityId: String? = null,
    val kontrolisanjeId: String? = null,
    val kontrolisanjeStatus: String? = null,
    val movedInspectionItems: Int = 0,
    val issuedDocumentUnchanged: Boolean = false,
    val card: ServisMobileCardDto? = null,
    val message: String? = null
)

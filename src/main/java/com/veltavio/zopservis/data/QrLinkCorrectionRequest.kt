/*
 * Immutable payload pairing a current and a correct entity ID with a required razlog.
 */
package com.veltavio.zopservis.data

import java.util.UUID

data class QrLinkCorrectionRequest(
    val raw: String? = null,
    val token: String? = null,
    val signature: String? = null,
    val currentEntityId: String,
    val correctEntityId: String,
    val kontrolisanjeId: String? = null,
    val razlog: String,
    val mobileLocalId: String? = UUID.randomUUID().toString(),
    val password: String? = null
)

/*
 * Immutable payload for reporting a field event on one entity.
 */
package com.veltavio.zopservis.data

import java.util.UUID

data class QrFieldEventRequest(
    val entityType: String,
    val entityId: String,
    val kontrolisanjeId: String? = null,
    val dogadjajTip: String,
    val faza: String,
    val nacinIdentifikacije: String = "RUCNI_SMARTSEARCH",
    val planiranaAkcija: String? = null,
    val napomena: String? = null,
    val mobileLocalId: String? = UUID.randomUUID().toString()
)

/*
 * Field event reply; every property is nullable and defaults to null, so any of them may be
 * missing.
 */
package com.veltavio.zopservis.data

data class QrFieldEventResponse(
    val id: String? = null,
    val status: String? = null,
    val entityType: String? = null,
    val entityId: String? = null,
    val dogadjajTip: String? = null,
    val planiranaAkcija: String? = null,
    val message: String? = null
)

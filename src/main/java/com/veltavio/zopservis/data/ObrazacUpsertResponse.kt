/*
 * Result of an upsert; all three fields are nullable and default to null.
 */
package com.veltavio.zopservis.data

data class ObrazacUpsertResponse(
    val id: String? = null,
    val status: String? = null,
    val message: String? = null
)

/*
 * Holds one locally stored reference record as an immutable data class whose equals, hashCode and
 * copy cover all twelve properties.
 */
package com.veltavio.zopservis.data.local.db

/**
 * Only localKey, type, naziv and updatedAt must be passed; aktivan is nullable but defaults to
 * true, and every other property defaults to null.
 */
data class ServisReferenceLocalEntity(
    val localKey: String,
    val type: String,
    val serverId: String? = null,
    val naziv: String,
    val parentId: String? = null,
    val parentNaziv: String? = null,
    val kategorija: String? = null,
    val aktivan: Boolean? = true,
    val source: String? = null,
    val updatedAt: Long,
    val rezervaText1: String? = null,
    val rezervaJson: String? = null
)

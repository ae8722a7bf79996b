/*
 * Holds the sync progress recorded under one key as an immutable data class.
 */
package com.veltavio.zopservis.data.local.db

/**
 * lastCatalogSyncAt is a String, unlike the Long timestamps; a fresh instance starts with
 * lastTestResetSeq 0 and bootstrapComplete false.
 */
data class ServisSyncStateLocalEntity(
    val key: String,
    val lastSyncAt: Long? = null,
    val lastSuccessAt: Long? = null,
    val lastCatalogSyncAt: String? = null,
    val lastTestResetSeq: Long = 0L,
    val bootstrapComplete: Boolean = false,
    val status: String? = null,
    val message: String? = null
)

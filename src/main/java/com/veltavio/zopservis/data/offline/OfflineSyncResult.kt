/*
 * Reports sync counts, each defaulting to zero, with a required message.
 */
package com.veltavio.zopservis.data.offline

data class OfflineSyncResult(
    val uploaded: Int = 0,
    val failed: Int = 0,
    val downloadedCards: Int = 0,
    val message: String
)

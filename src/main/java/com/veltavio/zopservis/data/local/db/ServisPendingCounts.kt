/*
 * Holds four counts of items still waiting to sync, one per kind.
 */
package com.veltavio.zopservis.data.local.db

data class ServisPendingCounts(
    val pendingKontrolisanja: Int,
    val pendingOutbox: Int,
    val pendingGps: Int,
    val pendingQr: Int
)

/*
 * Carries pending counts per record kind, cached cards, ppa and hidrant total, done and bad
 * counts, a bootstrap flag and the latest sync state and message.
 */
package com.veltavio.zopservis.data.offline

/**
 * All fields have defaults, so constructing it with no arguments gives an all-zero, false and null
 * status.
 */
data class OfflineSyncStatus(
    val pending: Int = 0,
    val pendingKontrolisanja: Int = 0,
    val pendingInspectionItems: Int = 0,
    val pendingQrLinks: Int = 0,
    val pendingGpsEvents: Int = 0,
    val pendingPpaServiceWorkOrders: Int = 0,
    val lastCatalogSyncAt: String? = null,
    val cachedCards: Int = 0,
    val activePpaIsprave: Int = 0,
    val ppaTotal: Int = 0,
    val ppaDone: Int = 0,
    val ppaBad: Int = 0,
    val activeHidrantIsprave: Int = 0,
    val hidrantTotal: Int = 0,
    val hidrantDone: Int = 0,
    val hidrantBad: Int = 0,
    val bootstrapComplete: Boolean = false,
    val syncState: String? = null,
    val syncMessage: String? = null,
    val lastSuccessAt: Long? = null
)

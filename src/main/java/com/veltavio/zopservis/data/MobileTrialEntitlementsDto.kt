/*
 * Holds a mobile trial's state: whether it is active, whether the email is verified, its start and
 * expiry strings, and each quota as a limit beside a used count.
 */
package com.veltavio.zopservis.data

/**
 * Every field has a default, so omitted values become 30 days, 20 reports, 10 objects and 50
 * equipment.
 */
data class MobileTrialEntitlementsDto(
    val offerCode: String? = null,
    val active: Boolean = false,
    val emailVerified: Boolean = false,
    val startsAt: String? = null,
    val expiresAt: String? = null,
    val durationDays: Int = 30,
    val reportsLimit: Int = 20,
    val reportsUsed: Int = 0,
    val objectsLimit: Int = 10,
    val objectsUsed: Int = 0,
    val equipmentPerObjectLimit: Int = 5,
    val equipmentTotalLimit: Int = 50,
    val equipmentUsed: Int = 0
)

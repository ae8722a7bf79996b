/*
 * Holds a login result in which only token is required and every other field may be left out.
 */
package com.veltavio.zopservis.data

/**
 * permissions and allowedApps default to empty lists rather than null.
 */
data class MobileLoginResponseDto(
    val token: String,
    val username: String? = null,
    val punoIme: String? = null,
    val fullName: String? = null,
    val role: String? = null,
    val permissions: List<String> = emptyList(),
    val allowedApps: List<String> = emptyList(),
    val trialEntitlements: MobileTrialEntitlementsDto? = null,
    val expiresAt: String? = null
)

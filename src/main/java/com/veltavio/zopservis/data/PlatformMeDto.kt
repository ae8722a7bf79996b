/*
 * Describes one login: name, role, permissions, allowed apps and optional trial entitlements, with
 * both lists defaulting to empty rather than null.
 */
package com.veltavio.zopservis.data

data class PlatformMeDto(
    val username: String? = null,
    val punoIme: String? = null,
    val role: String? = null,
    val permissions: List<String> = emptyList(),
    /** Apps this login can use. */
    val allowedApps: List<String> = emptyList(),
    val trialEntitlements: MobileTrialEntitlementsDto? = null
)

/*
 * Holds a mobile registration reply. Each field has a default, so flags read false and the others
 * read null unless they are set.
 */
package com.veltavio.zopservis.data

data class MobileRegistrationResponseDto(
    val registered: Boolean = false,
    val pendingApproval: Boolean = false,
    val requestId: String? = null,
    val trackingCode: String? = null,
    val username: String? = null,
    val fullName: String? = null,
    val status: String? = null,
    val trialEntitlements: MobileTrialEntitlementsDto? = null,
    val message: String? = null
)

/*
 * Holds a mobile registration request as an immutable value. Only the first five fields must be
 * given. Every other field defaults to null, false, an empty list, an empty string or a fixed
 * client app name.
 */
package com.veltavio.zopservis.data

/**
 * As a data class it gets equals, hashCode, toString and copy built from every field in declared
 * order.
 */
data class MobileRegistrationRequestDto(
    val registrationType: String,
    val username: String,
    val password: String,
    val confirmPassword: String,
    val deviceId: String,
    val deviceLabel: String? = null,
    val clientApp: String = "ZOP_SERVIS_ANDROID",
    val fullName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val authorizedEntityId: String? = null,
    val jobTitle: String? = null,
    val certificateNumber: String? = null,
    val licenseNumber: String? = null,
    val authorizationCodes: List<String> = emptyList(),
    val accessReason: String? = null,
    val explanation: String? = null,
    val dataAccuracyConfirmed: Boolean = false,
    val website: String = ""
)

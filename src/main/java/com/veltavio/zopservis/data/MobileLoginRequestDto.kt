/*
 * Carries login credentials and a device id, and clientApp defaults to ZOP_SERVIS_ANDROID.
 */
package com.veltavio.zopservis.data

data class MobileLoginRequestDto(
    val username: String,
    val password: String,
    val deviceId: String,
    val deviceLabel: String? = null,
    val clientApp: String = "ZOP_SERVIS_ANDROID"
)

/*
 * Pairs the current password with the new one; neither field has a default.
 */
package com.veltavio.zopservis.data

data class PasswordChangeRequestDto(
    val currentPassword: String,
    val newPassword: String
)

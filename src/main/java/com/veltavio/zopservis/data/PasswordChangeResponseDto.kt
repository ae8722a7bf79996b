/*
 * Password change result; changed defaults to false, and message defaults to null.
 */
package com.veltavio.zopservis.data

data class PasswordChangeResponseDto(
    val changed: Boolean = false,
    val message: String? = null
)

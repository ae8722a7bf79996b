/*
 * Holds an option's code, label and group, all required and non-null.
 */
package com.veltavio.zopservis.data

data class RegistrationAuthorizationOptionDto(
    val code: String,
    val label: String,
    val group: String
)

/*
 * Pairs a machine code with a display label for one registration option.
 */
package com.veltavio.zopservis.data

data class RegistrationOptionDto(
    val code: String,
    val label: String
)

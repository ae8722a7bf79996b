/*
 * Holds a validation outcome that defaults to invalid, with empty error and warning lists.
 */
package com.veltavio.zopservis.data

data class ValidationResponse(
    val valid: Boolean = false,
    val errors: List<String> = emptyList(),
    val warnings: List<String> = emptyList()
)

/*
 * Holds the reply to finishing a kontrolisanje; every field defaults to null.
 */
package com.veltavio.zopservis.data

data class FinishResponse(
    val kontrolisanjeId: String? = null,
    val status: String? = null,
    val ocenaIspravnosti: String? = null,
    val message: String? = null,
)

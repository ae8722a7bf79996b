/*
 * One spare-part entry for a service update; every field is optional, and the quantity defaults to
 * 1.0.
 */
package com.veltavio.zopservis.data.service

data class PpaServicePartSelection(
    val rezervniDeoId: String? = null,
    val naziv: String? = null,
    val kolicina: Double? = 1.0,
    val jedinicaMere: String? = null,
    val napomena: String? = null
)

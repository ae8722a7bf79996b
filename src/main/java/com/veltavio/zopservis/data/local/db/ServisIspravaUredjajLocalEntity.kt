/*
 * Holds one row identified by id, tied to ispravaLocalId and positioned by redniBroj. statusObrade
 * defaults to NIJE_RADJENO, while rezultat, napomena and the reserve fields default to null.
 */
package com.veltavio.zopservis.data.local.db

data class ServisIspravaUredjajLocalEntity(
    val id: String,
    val ispravaLocalId: String,
    val entityType: String,
    val entityId: String,
    val ppaIdentityKey: String? = null,
    val redniBroj: Int,
    val statusObrade: String = "NIJE_RADJENO",
    val rezultat: String? = null,
    val napomena: String? = null,
    val updatedAt: Long,
    val rezervaText1: String? = null,
    val rezervaJson: String? = null
)

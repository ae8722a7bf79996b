/*
 * Records a sync receipt: row counts per category, completion flags, status text and the last sync
 * time.
 */
package com.veltavio.zopservis.data

/**
 * Counts default to zero and flags to false.
 */
data class ServisSyncReceiptDto(
    val kontrolisanjeId: String? = null,
    val oblast: String? = null,
    val status: String? = null,
    val ppaRows: Int = 0,
    val hydrantRows: Int = 0,
    val hydrantEquipmentRows: Int = 0,
    val mobileRows: Int = 0,
    val mobilePayloadComplete: Boolean = false,
    val serverAcceptedFinished: Boolean = false,
    val lastSyncAt: String? = null,
    val message: String? = null
)

/*
 * Defines the Room table of work orders stored on the device, where each row keeps JSON request
 * and response text next to its sync bookkeeping.
 */
package com.veltavio.zopservis.data.local.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * None of these indices is unique, so many rows may share an equipment id or a server evidence id;
 * the syncStatus and status indices serve queries that filter on those string states.
 */
@Entity(
    tableName = "servis_ppa_work_orders",
    indices = [
        Index(value = ["opremaEntityId"]),
        Index(value = ["serverOpremaId"]),
        Index(value = ["serverEvidenceId"]),
        Index(value = ["syncStatus"]),
        Index(value = ["status"])
    ]
)
/**
 * New rows start with status U_SERVISU, syncStatus PENDING and zero attempts; both states are
 * plain strings, so Room accepts any value and nothing checks it against a fixed set.
 */
data class ServisPpaWorkOrderLocalEntity(
    @PrimaryKey
    val localId: String,

    val serverEvidenceId: String,

    val opremaEntityId: String,

    val serverOpremaId: String? = null,

    val cardJson: String,

    val brojRadnogNaloga: String,

    val datumServisa: String,

    val servisIzvrsili: String,

    val vrstaServisa: String,

    val razlogDopremanja: String? = null,

    val requestJson: String,

    val responseJson: String? = null,

    val status: String = "U_SERVISU",

    val syncStatus: String = "PENDING",

    val attemptCount: Int = 0,

    val lastError: String? = null,

    val createdAt: Long,

    val updatedAt: Long,

    val lastSyncedAt: Long? = null
)

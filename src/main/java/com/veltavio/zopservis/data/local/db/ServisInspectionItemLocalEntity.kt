/*
 * Room row for one inspection item under a kontrolisanjeLocalId, holding its card JSON, optional
 * PPA, hydrant and validation JSON, and sync bookkeeping.
 */
package com.veltavio.zopservis.data.local.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Composite indices lead with kontrolisanjeLocalId to serve lookups within one parent; none is
 * unique, so repeated entity or redniBroj combinations are allowed.
 */
@Entity(
    tableName = "servis_inspection_items_local",
    indices = [
        Index(value = ["serverEntityId"]),
        Index(value = ["kontrolisanjeLocalId", "redniBroj"]),
        Index(value = ["kontrolisanjeLocalId", "entityType", "entityId"]),
        Index(value = ["kontrolisanjeLocalId", "entityType", "ppaIdentityKey"]),
        Index(value = ["entityType", "entityId"]),
        Index(value = ["syncStatus"]),
        Index(value = ["updatedAt"])
    ]
)
/**
 * New rows start as syncStatus PENDING with attemptCount 0 and no lastSyncedAt; localId is the
 * only unique key.
 */
data class ServisInspectionItemLocalEntity(
    @PrimaryKey
    val localId: String,
    val kontrolisanjeLocalId: String,
    val entityType: String,
    val entityId: String,
    val serverEntityId: String? = null,
    val ppaIdentityKey: String? = null,
    val ppaInspectionKind: String? = null,
    val redniBroj: Int,
    val cardJson: String,
    val ppaPayloadJson: String? = null,
    val hidrantPayloadJson: String? = null,
    val localValidationJson: String? = null,
    val syncStatus: String = "PENDING",
    val attemptCount: Int = 0,
    val lastError: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val lastSyncedAt: Long? = null,
    val rezervaJson: String? = null
)

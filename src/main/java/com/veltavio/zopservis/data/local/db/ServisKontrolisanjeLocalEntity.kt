/*
 * Room row for one locally started kontrolisanje, keyed by localId, with request and result
 * payloads stored as JSON strings.
 */
package com.veltavio.zopservis.data.local.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only localId, oblast, startRequestJson, createdAt and updatedAt have no default, so a new row
 * starts with syncStatus PENDING, attemptCount 0 and no server id.
 */
@Entity(tableName = "servis_kontrolisanja")
data class ServisKontrolisanjeLocalEntity(
    @PrimaryKey val localId: String,
    val oblast: String,
    val startRequestJson: String,
    val serverKontrolisanjeId: String? = null,
    val hidrantOpisJson: String? = null,
    val finishRequested: Boolean = false,
    val localValidationJson: String? = null,
    val serverValidationJson: String? = null,
    val syncStatus: String = "PENDING",
    val attemptCount: Int = 0,
    val lastError: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val lastSyncedAt: Long? = null,
    val rezervaJson: String? = null
)

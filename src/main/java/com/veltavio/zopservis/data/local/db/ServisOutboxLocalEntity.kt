/*
 * Room row for one queued outbox operation, holding its type, JSON payload, status and attempt
 * bookkeeping.
 */
package com.veltavio.zopservis.data.local.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique dedupeKey index stops two rows from sharing a key, so inserting a repeated key causes
 * a conflict.
 */
@Entity(
    tableName = "servis_outbox",
    indices = [
        Index(value = ["dedupeKey"], unique = true),
        Index(value = ["status"])
    ]
)
data class ServisOutboxLocalEntity(
    @PrimaryKey val id: String,
    val operationType: String,
    val aggregateLocalId: String? = null,
    val payloadJson: String,
    val dedupeKey: String,
    val status: String = "PENDING",
    val attemptCount: Int = 0,
    val createdAt: Long,
    val lastAttemptAt: Long? = null,
    val lastError: String? = null
)

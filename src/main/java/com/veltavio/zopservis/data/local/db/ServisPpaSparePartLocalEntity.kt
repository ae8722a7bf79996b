/*
 * Defines the Room table of spare parts, one row per part, keyed by a local id, while the unique
 * index keeps serverId unique across rows.
 */
package com.veltavio.zopservis.data.local.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on serverId makes a second row with the same serverId a constraint conflict, so
 * what happens depends on the insert's conflict strategy; the other three indices speed lookups by
 * QR token and by the two pattern columns.
 */
@Entity(
    tableName = "servis_ppa_spare_parts",
    indices = [
        Index(value = ["serverId"], unique = true),
        Index(value = ["qrToken"]),
        Index(value = ["tipAparataPattern"]),
        Index(value = ["proizvodjacPattern"])
    ]
)
data class ServisPpaSparePartLocalEntity(
    @PrimaryKey
    val localId: String,

    val serverId: String,

    val sifra: String? = null,

    val naziv: String,

    val tipGrupa: String? = null,

    val tipAparataPattern: String? = null,

    val proizvodjacPattern: String? = null,

    val jedinicaMere: String? = null,

    val trenutnoStanje: Double? = null,

    val aktivan: Boolean = true,

    val qrToken: String? = null,

    val qrPayload: String? = null,

    val updatedAt: Long
)

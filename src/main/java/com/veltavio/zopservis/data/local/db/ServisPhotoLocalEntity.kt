/*
 * Holds one photo record stored on the device, with an optional server id and sync status
 * defaulting to PENDING.
 */
package com.veltavio.zopservis.data.local.db

/**
 * Generated equals and hashCode compare contentBytes by array reference, so equal bytes held in
 * separate arrays make records unequal.
 */
data class ServisPhotoLocalEntity(
    val localId: String,
    val serverId: String? = null,
    val entityType: String,
    val entityId: String,
    val kontrolisanjeId: String? = null,
    val redniBroj: Int,
    val relativePath: String,
    val fileName: String,
    val mimeType: String? = "image/jpeg",
    val width: Int? = null,
    val height: Int? = null,
    val fileSizeBytes: Long? = null,
    val checksumSha256: String? = null,
    val contentBytes: ByteArray? = null,
    val opis: String? = null,
    val syncStatus: String = "PENDING",
    val createdAt: Long,
    val updatedAt: Long,
    val isDeleted: Boolean = false,
    val rezervaText1: String? = null,
    val rezervaJson: String? = null
)

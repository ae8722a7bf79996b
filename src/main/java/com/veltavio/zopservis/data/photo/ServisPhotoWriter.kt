/*
 * Performs the photo writes, keeping each compressed file in ServisPhotoStorage and its metadata
 * row in the DAO in step. Adding requires a device ID and numbers the photo after the current
 * highest redniBroj. Replacing rewrites the file under the same number and resets the row to
 * LOCAL_ONLY. Deleting soft-marks the row, then removes its file.
 */
package com.veltavio.zopservis.data.photo

import android.net.Uri
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.files.ServisPhotoStorage
import com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity
import java.util.UUID

internal class ServisPhotoWriter(
    private val dao: ServisPhotoDao,
    private val storage: ServisPhotoStorage
) {
    suspend fun addPhoto(dto: ServisMobileCardDto, originalFileName: String, contentUri: Uri, description: String? = null): ServisPhotoLocalEntity {
        val key = ServisPhotoDeviceKey.required(dto)
        val now = System.currentTimeMillis()
        // Numbering continues from the highest redniBroj stored for this device. If the DAO
        // returns 3, the new photo gets 4.
        val redniBroj = dao.maxPhotoRedniBroj(key.entityType, key.entityId) + 1
        // The file is saved before any row exists, so if saving throws, nothing is inserted.
        val saved = storage.saveCompressedPhoto(key.entityType, key.entityId, contentUri, redniBroj)
        val entity = ServisPhotoLocalEntity(
            localId = UUID.randomUUID().toString(),
            entityType = key.entityType,
            entityId = key.entityId,
            redniBroj = redniBroj,
            relativePath = saved.relativePath,
            fileName = saved.fileName,
            mimeType = saved.mimeType,
            width = saved.width,
            height = saved.height,
            fileSizeBytes = saved.fileSizeBytes,
            checksumSha256 = saved.sha256,
            contentBytes = saved.contentBytes,
            opis = description,
            syncStatus = "LOCAL_ONLY",
            createdAt = now,
            updatedAt = now,
            isDeleted = false
        )
        dao.upsertServisPhoto(entity)
        return entity
    }

    suspend fun replacePhoto(photoId: String, contentUri: Uri): ServisPhotoLocalEntity? {
        // An unknown photoId returns null without touching storage.
        val existing = dao.getPhoto(photoId) ?: return null
        val now = System.currentTimeMillis()
        // The new file is saved under the same device and redniBroj before the old file is
        // removed, so a failed save leaves the old file and row unchanged.
        val saved = storage.saveCompressedPhoto(existing.entityType, existing.entityId, contentUri, existing.redniBroj)
        storage.deleteFile(existing.relativePath)
        // id, redniBroj, description and createdAt are kept; the photo goes back
        // to LOCAL_ONLY and is undeleted.
        val updated = existing.copy(
            mimeType = saved.mimeType,
            width = saved.width,
            height = saved.height,
            fileSizeBytes = saved.fileSizeBytes,
            checksumSha256 = saved.sha256,
            contentBytes = saved.contentBytes,
            relativePath = saved.relativePath,
            fileName = saved.fileName,
            syncStatus = "LOCAL_ONLY",
            updatedAt = now,
            isDeleted = false
        )
        dao.upsertServisPhoto(updated)
        return updated
    }

    suspend fun deletePhoto(photoId: String) {
        // The row is read before it is marked deleted, so its relativePath is still known. A
        // missing row gives a null path to deleteFile.
        val existing = dao.getPhoto(photoId)
        val now = System.currentTimeMillis()
        dao.markPhotoDeleted(photoId, now)
        // Nakon soft-deletea fajl se odmah briše s diska.
        storage.deleteFile(existing?.relativePath)
    }
}

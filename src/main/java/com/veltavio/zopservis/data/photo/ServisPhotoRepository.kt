/*
 * Gives callers one entry point for a phone's photos. Reads go straight to the DAO, while add,
 * replace and delete are handed to ServisPhotoWriter, which shares the same DAO and
 * ServisPhotoStorage instances. Rows hold only relative paths, which are turned into file paths
 * through that same storage.
 */
package com.veltavio.zopservis.data.photo

import android.content.Context
import android.net.Uri
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.files.ServisPhotoStorage
import com.veltavio.zopservis.data.local.db.ServisLocalDatabase
import com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity

class ServisPhotoRepository(context: Context) {
    private val dao = ServisLocalDatabase.get(context).photoDao()
    private val storage = ServisPhotoStorage(context)
    private val writer = ServisPhotoWriter(dao, storage)

    suspend fun photosFor(dto: ServisMobileCardDto): List<ServisPhotoLocalEntity> {
        // A card without an entity type or ID yields an empty list here, while adding a photo to
        // such a card fails on a missing ID.
        val key = ServisPhotoDeviceKey.optional(dto) ?: return emptyList()
        return dao.photosForDevice(key.entityType, key.entityId)
    }

    suspend fun addPhoto(dto: ServisMobileCardDto, originalFileName: String, contentUri: Uri, description: String? = null): ServisPhotoLocalEntity {
        return writer.addPhoto(dto, originalFileName, contentUri, description)
    }

    suspend fun replacePhoto(photoId: String, contentUri: Uri): ServisPhotoLocalEntity? {
        return writer.replacePhoto(photoId, contentUri)
    }

    suspend fun deletePhoto(photoId: String) {
        writer.deletePhoto(photoId)
    }

    /**
     * The stored contentBytes are passed along with relativePath, so the storage can use either
     * when resolving the path.
     */
    fun absolutePath(photo: ServisPhotoLocalEntity): String =
        storage.resolveAbsolutePath(photo.relativePath, photo.contentBytes)
}

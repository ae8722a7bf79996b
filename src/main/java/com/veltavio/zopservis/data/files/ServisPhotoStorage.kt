/*
 * Saves picked photos as JPEG files grouped by entity type and id, and finds a photo's file again
 * from its relative path. saveCompressedPhoto returns the path, size and hash that later calls
 * hand back to deleteFile and resolveAbsolutePath.
 */
package com.veltavio.zopservis.data.files

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.UUID

/**
 * Photo files under filesDir/servis_photos, one folder per device. A photo whose file is gone but
 * whose bytes are kept in the database is written out again to cacheDir/room_photo_cache.
 */
class ServisPhotoStorage(context: Context) {
    private val context = context.applicationContext
    private val root = File(this.context.filesDir, "servis_photos")

    fun saveCompressedPhoto(entityType: String, entityId: String, uri: Uri, redniBroj: Int): ServisSavedPhotoResult {
        // A missing stream and an undecodable image both end in this exception.
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalStateException("Fotografija nije mogla da se učita.")
        val bytes = ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
            out.toByteArray()
        }
        // The random UUID keeps two photos with the same redniBroj apart.
        val fileName = "foto_${redniBroj}_${UUID.randomUUID()}.jpg"
        // safeName turns entity type "A B" and id "x/y" into "A_B/x_y", so an id cannot add
        // folders.
        val relativePath = "${safeName(entityType)}/${safeName(entityId)}/$fileName"
        File(root, relativePath).apply { parentFile?.mkdirs() }.writeBytes(bytes)
        // Hashes the compressed bytes as written, as 64 lowercase hex digits.
        val sha256 = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        return ServisSavedPhotoResult(fileName, relativePath, bitmap.width, bitmap.height, bytes.size.toLong(), "image/jpeg", sha256, bytes)
    }

    fun deleteFile(relativePath: String?) {
        if (relativePath.isNullOrBlank()) return
        File(root, relativePath).delete()
    }

    fun resolveAbsolutePath(relativePath: String, contentBytes: ByteArray?): String {
        val file = File(root, relativePath)
        // With no bytes to fall back on, the root path is returned even if no file is there.
        if (file.exists() || contentBytes == null) return file.absolutePath
        val cached = File(File(context.cacheDir, "room_photo_cache"), relativePath)
        // An existing cache copy is reused and never rewritten.
        if (!cached.exists()) {
            cached.parentFile?.mkdirs()
            cached.writeBytes(contentBytes)
        }
        return cached.absolutePath
    }

    private fun safeName(value: String): String = value.replace(Regex("[^A-Za-z0-9._-]"), "_")

    private companion object {
        const val JPEG_QUALITY = 85
    }
}

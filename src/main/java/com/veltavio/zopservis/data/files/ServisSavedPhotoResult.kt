/*
 * Holds a saved photo's file name, folder path, pixel size, byte size, MIME type, optional SHA-256
 * and raw bytes.
 */
package com.veltavio.zopservis.data.files

data class ServisSavedPhotoResult(
    val fileName: String,
    val relativePath: String,
    val width: Int,
    val height: Int,
    val fileSizeBytes: Long,
    val mimeType: String,
    val sha256: String?,
    val contentBytes: ByteArray
)

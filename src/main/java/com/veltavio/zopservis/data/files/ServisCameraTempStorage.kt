/*
 * Builds a unique JPEG path in a cache subfolder, creating the folder if it is missing, and
 * returns a FileProvider content Uri for it; the file itself is not created here.
 */
package com.veltavio.zopservis.data.files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID

class ServisCameraTempStorage(private val context: Context) {
    fun createTempPhotoUri(): Uri {
        val tempDir = File(context.cacheDir, "servis_camera_tmp").apply { if (!exists()) mkdirs() }
        val photoFile = File(tempDir, "servis_${UUID.randomUUID()}.jpg")
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", photoFile)
    }
}

/*
 * Uploads a spreadsheet picked on the phone to the server's import endpoint and stores what comes
 * back. importExcelFromPhone reads the whole content URI into memory and sends it as a multipart
 * "file" part with source, mode and confirm fields. It then writes any returned catalog cards and
 * references to the local repository and asks for a bootstrap sync. displayName supplies the name
 * of the uploaded file.
 */
package com.veltavio.zopservis.data.repository.importing

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.veltavio.zopservis.data.ServisMobileImportSyncResponse
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.remote.ApiClient
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ServisExcelImporter(
    private val client: ApiClient,
    private val localRepo: ServisLocalRepository,
    private val requestBootstrapSync: () -> Unit,
) {
    suspend fun importExcelFromPhone(
        context: Context,
        uri: Uri,
        source: String = "SERVIS",
        mode: String = "AUTO",
        confirm: Boolean = true,
    ): ServisMobileImportSyncResponse {
        val resolver = context.contentResolver
        val fileName = context.displayName(uri)
        // The buffer starts at DEFAULT_BUFFER_SIZE or at the stream's available() estimate,
        // whichever is larger. A null stream from the resolver becomes an IOException.
        val fileBytes = resolver.openInputStream(uri)?.use { stream ->
            val buffer = java.io.ByteArrayOutputStream(java.lang.Math.max(DEFAULT_BUFFER_SIZE, stream.available()))
            stream.copyTo(buffer)
            buffer.toByteArray()
        } ?: throw IOException("Ne mogu da pročitam izabrani fajl.")
        // Without a MIME type from the resolver, the bytes are sent as generic binary.
        val mediaType = (resolver.getType(uri) ?: "application/octet-stream").toMediaType()
        val requestBody = fileBytes.toRequestBody(mediaType)

        // Multipart "file" part carrying the selected file under its display name.
        val filePart = MultipartBody.Part.createFormData("file", fileName, requestBody)

        val api = client.api()
        // The remaining form fields are sent as plain-text parts.
        val response = api.importExcelFromAndroid(
            filePart,
            source.toRequestBody("text/plain".toMediaType()),
            mode.toRequestBody("text/plain".toMediaType()),
            confirm.toString().toRequestBody("text/plain".toMediaType()),
        )
        // catalog.oprema and catalog.hidrantMesta are joined so that one importCards call stores
        // both. A missing catalog or references block skips that step.
        response.catalog?.let { catalog ->
            localRepo.importCards(catalog.oprema + catalog.hidrantMesta)
        }
        response.references?.let { references ->
            localRepo.importReferences(references)
        }
        // This runs only after the upload and both local imports succeed, because an exception
        // from any of them skips it.
        requestBootstrapSync.invoke()
        return response
    }

    private fun android.content.Context.displayName(uri: Uri): String {
        val resolver = contentResolver
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
        resolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) {
                    cursor.getString(index)?.takeIf { it.isNotBlank() }?.let { return it }
                }
            }
        }
        // This fallback is used when the query gives no row, no column or a blank name. For
        // example, a last segment "primary:docs/a.xlsx" becomes "a.xlsx".
        return uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "servis_import.dat"
    }
}

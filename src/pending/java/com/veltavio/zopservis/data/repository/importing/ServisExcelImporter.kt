package com.veltavio.zopservis.data.repository.importing

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.veltavio.zopservis.data.ServisMobileImportSyncResponse
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.remote.ApiClient
import j1.h1_2
import java.io.IOException
import va.b_2
import va.r_2
import va.w_2
import app.inspection4.gd
import app.inspection4.hd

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
        // The whole file is held in memory. available() only sizes the initial buffer, which grows
        // as needed. A null stream from the resolver becomes an IOException.
        val fileBytes = resolver.openInputStream(uri)?.use { stream ->
            val buffer = java.io.ByteArrayOutputStream(java.lang.Math.max(DEFAULT_BUFFER_SIZE, stream.available()))
            stream.copyTo(buffer)
            buffer.toByteArray()
        } ?: throw IOException("Ne mogu da pročitam izabrani fajl.")
        val mediaType = gd.b(resolver.getType(uri) ?: "application/octet-stream")
        val length = fileBytes.size
        wa.b_2.c(fileBytes.size.toLong(), 0L, length.toLong())
        val requestBody = w_2(mediaType, length, fileBytes)

        // Multipart "file" part carrying the selected file under its display name.
        val disposition = StringBuilder().apply {
            append("form-data; name=")
            hd.a(this, "file")
            append("; filename=")
            hd.a(this, fileName)
        }.toString()
        val headersBuilder = h1_2(3)
        headersBuilder.d("Content-Disposition", disposition)
        val headers = headersBuilder.e()
        // The part's own headers must not carry Content-Type or Content-Length, because the body
        // supplies them.
        require(headers.c("Content-Type") == null) { "Unexpected header: Content-Type" }
        require(headers.c("Content-Length") == null) { "Unexpected header: Content-Length" }
        val filePart = r_2(headers, requestBody)

        val api = client.api()
        // The remaining form fields are sent as plain-text parts.
        val response = api.importExcelFromAndroid(
            filePart,
            b_2.c(source, gd.b("text/plain")),
            b_2.c(mode, gd.b("text/plain")),
            b_2.c(confirm.toString(), gd.b("text/plain")),
        )
        // Each section is stored only when present, so a missing one leaves existing local data
        // untouched.
        response.catalog?.let { catalog ->
            localRepo.importCards(catalog.oprema + catalog.hidrantMesta)
        }
        response.references?.let { references ->
            localRepo.importReferences(references)
        }
        // Runs only after both local imports finish. An exception from the call or an import skips
        // it.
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
                    // Returning from inside use still closes the cursor.
                    cursor.getString(index)?.takeIf { it.isNotBlank() }?.let { return it }
                }
            }
        }
        // A blank or missing display name falls back to the last path segment, then a fixed name,
        // so the filename is never blank.
        return uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "servis_import.dat"
    }
}

/*
 * Runs one of two suspend bodies chosen by kind. Kind 0 calls a Callable. Any other kind loads an
 * app update manifest through an AppUpdateManager, in this order: it checks the installed signing
 * certificate, makes a blocking HTTP GET with a 256 KiB cap, parses the JSON and validates its
 * fields. A failure at any step throws and no manifest is returned. Signature and field mismatches
 * throw SecurityException, while transport, size and parse failures throw IOException.
 */
package androidx.room

import android.content.pm.PackageManager
import android.os.Build
import builders.RequestBuilder
import app.network.interceptor.RealCall
import com.veltavio.zopservis.update.AppUpdateManifest
import kotlinx.coroutines.CoroutineScope
import app.update.AppUpdateManager
import app.update.UpdateUrls
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Suspend telo koje po [kind] poziva [Callable] ili ucitava i proverava update manifest.
 */
class c_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Each kind other than 0, negative values included, casts target to AppUpdateManager, so a
     * target of the wrong type fails with ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> (target as Callable<*>).call()
        else -> loadManifestInner(target as AppUpdateManager)
    }

    private companion object {
        /**
         * The request is sent with a direct execute() call, and no context switch happens in this
         * method, so the caller's dispatcher carries the blocking network and stream I/O.
         */
        private fun loadManifestInner(me: AppUpdateManager): AppUpdateManifest {
            val context = me.context
            // API 28 and above asks for GET_SIGNING_CERTIFICATES, and older releases use the
            // deprecated GET_SIGNATURES flag; a null packageInfo fails at the !! below.
            val packageInfo = me.packageManager.getPackageInfo(
                context.packageName,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES
                else @Suppress("DEPRECATION") PackageManager.GET_SIGNATURES,
            )
            val expectedDigest = UpdateUrls.normalizeHash("DEFD82CF4178FAA3E1166E76C016B025B305C45C75A78534F0A0254FF02117E7")
            // This check runs before any network request; an empty digest list also matches
            // none(), so it throws as well.
            if (AppUpdateManager.signingCertDigests(packageInfo!!).none { it == expectedDigest }) {
                throw SecurityException("Instalirana aplikacija nema očekivani potpis za ovaj kanal.")
            }
            (UpdateUrls.parseApkUri("https://api.releases.example/mobile-releases/app-demo.json")
                ?: throw SecurityException("Update manifest nije na dozvoljenoj adresi."))
            val builder = RequestBuilder(6)
            builder.url("https://api.releases.example/mobile-releases/app-demo.json")
            builder.method("GET", null)
            val request = builder.build()
            val response = RealCall(me.httpClient, request).execute()
            // use closes the response on both the success and the throwing paths.
            val bytes = response.use { httpResponse ->
                if (!httpResponse.isSuccessful) throw IOException("Provera ažuriranja nije uspela: HTTP ${httpResponse.code}.")
                val body = httpResponse.body ?: throw IOException("Nije primljen odgovor za nadogradnju.")
                // A declared length over 262144 bytes is rejected early; an unknown length (-1)
                // passes, so the read loop enforces the same cap.
                if (body.contentLength() > 256L * 1024) throw IOException("Update manifest je prevelik.")
                body.source().inputStream().use { input ->
                    ByteArrayOutputStream().also { output ->
                        val buffer = ByteArray(8 * 1024)
                        // The running total is checked before each write, so exactly 262144 bytes
                        // are accepted, while 262145 throws and that last chunk is never written.
                        var total = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            total += read
                            if (total > 256L * 1024) throw IOException("Update manifest je prevelik.")
                            output.write(buffer, 0, read)
                        }
                    }.toByteArray()
                }
            }
            // Greska parsiranja postaje IOException.
            val manifest = runCatching {
                // Parser exceptions are wrapped as "not valid JSON"; a null parse result is
                // reported separately as an empty manifest.
                me.installLock.fromJson(AppUpdateManifest::class.java, bytes.toString(Charsets.UTF_8)) as AppUpdateManifest?
            }.getOrElse { parseError ->
                throw IOException("Update manifest nije ispravan JSON.", parseError)
            } ?: throw IOException("Update manifest je prazan.")
            // A null from parseApkUri marks a rejected address; both URIs are checked later in the
            // when, not here.
            val serviceApkUri = UpdateUrls.parseApkUri(manifest.apkUrl)
            val serviceManifestUri = UpdateUrls.parseApkUri("https://api.releases.example/mobile-releases/app-demo.json")
            // The first failing condition decides the message; for example, versionCode 0 together
            // with a malformed sha256 reports only the version error.
            val serviceManagererValidationError = when {
                manifest.schemaVersion != 1 -> "Nepodržana verzija update manifesta."
                manifest.packageName != context.packageName -> "Manifest je namenjen drugoj aplikaciji."
                manifest.versionCode <= 0L || manifest.versionName.isBlank() -> "Manifest nema ispravnu verziju."
                // The expected digest itself must also match hashPattern, so a malformed constant
                // fails here even when the manifest repeats it.
                !UpdateUrls.hashPattern.matches(expectedDigest) ||
                    UpdateUrls.normalizeHash(manifest.certificateSha256) != expectedDigest ->
                    "Manifest nema očekivani sertifikat ove aplikacije."
                !UpdateUrls.hashPattern.matches(UpdateUrls.normalizeHash(manifest.sha256)) ->
                    "Manifest nema ispravan SHA-256 APK-a."
                serviceManifestUri == null ->
                    "Adresa update manifesta nije dozvoljena update adresa."
                serviceApkUri == null ->
                    "Adresa APK-a nije dozvoljena update adresa."
                // Hosts are compared case-insensitively, so two hosts that differ only in letter
                // case pass.
                !serviceManifestUri.host.equals(serviceApkUri.host, ignoreCase = true) ->
                    "APK je na drugom serveru."
                else -> null
            }
            // Every field or address mismatch becomes a SecurityException, unlike the IOExceptions
            // from the fetch and parse steps.
            if (serviceManagererValidationError != null) {
                throw SecurityException(serviceManagererValidationError)
            }
            return manifest
        }
    }
}

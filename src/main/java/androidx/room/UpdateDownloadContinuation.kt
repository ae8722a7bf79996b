/*
 * Holds four unrelated coroutine bodies in one class, with kind choosing which runs over the
 * captured first and second values: run a Callable and resume a waiting continuation, copy a
 * derived checked flag into form state, pass a state's string to a callback, or download and
 * verify an update APK. create rebuilds an instance with the same pair and kind but a new
 * completion, and invoke runs that fresh copy's invokeSuspend once. For the update branch,
 * installApk streams the download into a .part file while hashing it and publishing progress. It
 * then checks the hash, package name, version and signer before renaming the file to its final
 * .apk name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package androidx.room

import android.os.Build
import androidx.compose.runtime.MutableState
import app.ppa.PpaFormState
import app.ppa.PpaMeasurementsDerived
import app.ppa.checked
import app.ppa.isChecked
import app.ppa.isReady
import app.ppa.value
import app.update.AppUpdateManager
import app.update.UpdatePhase
import app.update.UpdateUiState
import app.update.UpdateUrls
import com.veltavio.zopservis.update.AppUpdateManifest
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * Coroutine body shared by several suspend blocks; [kind] selects which one runs.
 */
class UpdateDownloadContinuation(
    val first: Any?,
    val second: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {

    /**
     * Casts the captured pair back to the types each kind expects. Any kind other than 0, 1 or 2
     * falls to the update branch, so a mismatched pair fails here with a ClassCastException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val next = completion as Continuation<Any?>
        return when (kind) {
            0 -> UpdateDownloadContinuation(first as Callable<*>, second as CancellableContinuation<*>, next, 0)
            1 -> UpdateDownloadContinuation(first as PpaMeasurementsDerived, second as PpaFormState, next, 1)
            2 -> UpdateDownloadContinuation(first as Function1<*, *>, second as MutableState<*>, next, 2)
            else -> UpdateDownloadContinuation(first as AppUpdateManager, second as AppUpdateManifest, next, 3)
        }
    }

    /**
     * Kinds 0 to 2 discard the body's return and yield Unit, while the update kind returns the
     * verified File.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        val lambda = create(scope, completion) as UpdateDownloadContinuation
        return when (kind) {
            0, 1, 2 -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Does blocking network and file work on the calling thread, and returns a File only after
     * every check has passed.
     */
    private fun installApk(
        manager: AppUpdateManager,
        manifest: AppUpdateManifest,
    ): File {
        val dir: File = manager.updatesDir
        val apkUri = UpdateUrls.parseApkUri(manifest.apkUrl)
        if (apkUri == null) {
            throw SecurityException("APK nije na dozvoljenoj update adresi.")
        }
        // The result of mkdirs is not read, so the isDirectory test covers both a folder that
        // already existed and a failed creation.
        dir.mkdirs()
        if (!dir.isDirectory) {
            throw IllegalArgumentException("Nije mogu\u0107e napraviti lokalnu update fasciklu.")
        }
        // Clears earlier downloads before starting, old .part and .apk files included. listFiles
        // returns null when the folder cannot be listed, and then nothing is deleted.
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                file.delete()
            }
        }
        // Both names carry the manifest version code, so versionCode 42 downloads to
        // zop-servis-42.apk.part and is renamed to zop-servis-42.apk.
        val partFile = File(dir, "zop-servis-${manifest.versionCode}.apk.part")
        val apkFile = File(dir, "zop-servis-${manifest.versionCode}.apk")
        val httpRequest = Request.Builder().url(manifest.apkUrl).method("GET", null).build()
        // The digest is fed chunk by chunk as bytes arrive, so the file never has to be read back
        // to hash it.
        val md = MessageDigest.getInstance("SHA-256")
        val updateResponse = manager.httpClient.newCall(httpRequest).execute()
        updateResponse.use { rsp ->
            if (!rsp.isSuccessful) {
                throw IOException("Preuzimanje APK-a nije uspelo: HTTP ${rsp.code}.")
            }
            val body = rsp.body ?: throw IOException("Datoteka za nadogradnju je prazna.")
            // contentLength is -1 when the size is unknown. The pre-check then passes and no
            // progress is published, which leaves the running byte count inside the loop to
            // enforce the limit.
            val total = body.contentLength()
            // Upper bound for the downloaded APK (250 MiB).
            if (total > 262144000L) {
                throw IOException("APK je ve\u0107i od dozvoljene granice.")
            }
            var downloaded = 0L
            body.byteStream().use { input ->
                BufferedOutputStream(FileOutputStream(partFile), 0x2000).use { fileStream ->
                    val data = ByteArray(0x2000)
                    while (true) {
                        val read = input.read(data)
                        if (read < 0) {
                            break
                        }
                        downloaded = downloaded + read.toLong()
                        if (downloaded > 262144000L) {
                            throw IOException("APK je ve\u0107i od dozvoljene granice.")
                        }
                        md.update(data, 0, read)
                        fileStream.write(data, 0, read)
                        if (total > 0) {
                            // Capped at 99 so progress never shows 100 during the download. For
                            // example, 50 MiB out of 200 MiB gives 25. The product cannot overflow
                            // a Long, since downloaded stays at or below the limit.
                            val percent = ((downloaded * 100) / total).toInt().coerceIn(0, 0x63)
                            manager.uiStateFlow.value = UpdateUiState(
                                UpdatePhase.DOWNLOADING,
                                manifest,
                                percent,
                                "Preuzimam a\u017euriranje: $percent%.",
                            )
                        }
                    }
                }
            }
        }
        // Each byte becomes two lowercase hex digits and is compared with the normalized manifest
        // hash. On a mismatch the .part file is removed.
        if (md.digest().joinToString("") { "%02x".format(it) } != UpdateUrls.normalizeHash(manifest.sha256)) {
            partFile.delete()
            throw SecurityException("SHA-256 preuzetog APK-a se ne poklapa sa manifestom.")
        }
        val sdk = Build.VERSION.SDK_INT
        // GET_SIGNING_CERTIFICATES on API 28+, GET_SIGNATURES before.
        val flags = if (sdk >= 28) 0x8000000 else 64
        // Reads the package info from the unrenamed .part file. The flag picks the signing data
        // that signingCertDigests receives.
        val packageInfo = manager.packageManager.getPackageArchiveInfo(partFile.absolutePath, flags)
        if (packageInfo == null) {
            throw SecurityException("Preuzeta datoteka nije \u010ditljiv Android APK.")
        }
        val packageName = packageInfo.packageName
        // The APK's package name must equal both the running app's name and the manifest's name.
        if (packageName != manager.context.packageName || packageName != manifest.packageName) {
            throw SecurityException("Preuzeti APK pripada drugoj aplikaciji.")
        }
        val versionCode = if (sdk >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
        if (versionCode != manifest.versionCode.toLong()) {
            throw SecurityException("Verzija preuzetog APK-a se ne poklapa sa manifestom.")
        }
        // Exactly one signer digest is accepted, and it must equal the embedded constant after the
        // same normalization, so APKs with several signers are rejected.
        val digests = manager.signingCertDigests(packageInfo)
        val expectedCertLocal = UpdateUrls.normalizeHash("DEFD82CF4178FAA3E1166E76C016B025B305C45C75A78534F0A0254FF02117E7")
        if (digests.size != 1 || digests.first() != expectedCertLocal) {
            throw SecurityException("Preuzeti APK nije potpisan o\u010dekivanim ZOP klju\u010dem za ovu aplikaciju.")
        }
        // The final name is given only after all checks pass. If the rename fails, the verified
        // .part file is deleted too.
        if (!partFile.renameTo(apkFile)) {
            partFile.delete()
            throw IOException("Provereni APK nije mogu\u0107e pripremiti za instalaciju.")
        }
        return apkFile
    }

    /**
     * The incoming result is never read, and each branch runs to completion without suspending.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // Runs the callable and hands its outcome to the waiting continuation.
                @Suppress("UNCHECKED_CAST")
                val continuation = second as CancellableContinuation<Any?>
                try {
                    // Any Throwable from call, errors included, reaches the waiting continuation
                    // through resumeWithException instead of propagating here.
                    continuation.resume((first as Callable<*>).call())
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
                return Unit
            }
            1 -> {
                val derived = first as PpaMeasurementsDerived
                // Copies the flag only when a value exists and the derived state is ready, and
                // otherwise leaves checked unchanged.
                if (derived.value != null && derived.isReady) {
                    (second as PpaFormState).checked.value = derived.isChecked
                }
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (first as (String) -> Any?).invoke((second as MutableState<*>).value as String)
                return Unit
            }
            else -> {
                // Any exception thrown by installApk propagates out of invokeSuspend to the
                // caller.
                return installApk(first as AppUpdateManager, second as AppUpdateManifest)
            }
        }
    }
}

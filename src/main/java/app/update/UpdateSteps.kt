package app.update

import androidx.room.c_2
import com.veltavio.zopservis.update.AppUpdateManifest
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

/** The callers' name for [AppUpdateUiState]. */
typealias UpdateUiState = AppUpdateUiState

/** Loads and checks the update manifest (the loader body of [c_2]). */
internal class UpdateManifestLoader(private val manager: AppUpdateManager) {
    suspend operator fun invoke(): AppUpdateManifest = coroutineScope { c_2(manager, 1).invoke(this) as AppUpdateManifest }
}

/** Downloads and verifies the APK of [manifest] (the download body of androidx.room.UpdateDownloadContinuation). */
internal class UpdateDownloadContinuation(private val manager: AppUpdateManager, private val manifest: AppUpdateManifest) {
    suspend operator fun invoke(): File = coroutineScope {
        val body = androidx.room.UpdateDownloadContinuation(manager, manifest, null, 3)
        suspendCoroutineUninterceptedOrReturn { continuation -> body.invoke(this, continuation) } as File
    }
}

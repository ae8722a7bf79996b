package app.servis.workflow

import androidx.compose.runtime.MutableState
import com.veltavio.zopservis.update.AppUpdateManifest

/**
 * Zero-argument callback that copies manifest.versionCode into versionState each time it runs.
 */
internal class VersionCodeLambda(
    private val manifest: AppUpdateManifest,
    private val versionState: MutableState<Long?>,
) : Function0<Unit> {
    override fun invoke() {
        versionState.value = manifest.versionCode
    }
}

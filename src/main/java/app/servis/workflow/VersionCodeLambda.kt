/*
 * Each call writes the manifest's version code into the given mutable state. The secondary
 * constructor casts any state to a nullable Long state and ignores its kind argument.
 */
package app.servis.workflow

import androidx.compose.runtime.MutableState
import com.veltavio.zopservis.update.AppUpdateManifest

internal class VersionCodeLambda(
    private val manifest: AppUpdateManifest,
    private val versionState: MutableState<Long?>,
) : Function0<Unit> {
    /** The update dialog's "Kasnije" (ScreenContentLambda kind 11): [kind] 1 postpones this version. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(manifest: AppUpdateManifest, versionState: MutableState<*>, kind: Int) : this(manifest, versionState as MutableState<Long?>)

    override fun invoke() {
        versionState.value = manifest.versionCode
    }
}

package app.update

import com.veltavio.zopservis.update.AppUpdateManifest

/**
 * Defaults mean idle with nothing checked. Null progress means there is none to show.
 */
data class AppUpdateUiState(
    val phase: UpdatePhase = UpdatePhase.IDLE,
    val manifest: AppUpdateManifest? = null,
    val progressPercent: Int? = null,
    val message: String? = null
)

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
) {
    companion object {
        /** [state] in [phase] with [message], as a callback that refuses or resumes an install sets it. */
        fun withStatus(state: AppUpdateUiState, phase: UpdatePhase, message: String?): AppUpdateUiState =
            state.copy(phase = phase, message = message)
    }
}

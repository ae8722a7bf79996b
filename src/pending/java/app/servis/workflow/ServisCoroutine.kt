package app.servis.workflow

import app.update.AppUpdateManager

class ServisCoroutine(
    private val source: AppUpdateManager,
    private val index: Int,
) {
    suspend operator fun invoke() {
        // 0 checks without forcing, 1 forces the check, and 2 or above installs.
        when (index) {
            0 -> source.checkForUpdate(force = false)
            1 -> source.checkForUpdate(force = true)
            2 -> source.installUpdate()
            else -> source.installUpdate()
        }
    }
}

package update

import app.update.AppUpdateManager
import app.update.UpdatePhase

/** The update manager under the name the install-permission callback uses. */
typealias UpdateManager = AppUpdateManager

/** The update phases under the callers' name. */
typealias UpdateStatus = UpdatePhase

/** Whether this app may install packages (asked for before an install starts). */
fun AppUpdateManager.hasInstallPermission(): Boolean = canRequestInstalls()

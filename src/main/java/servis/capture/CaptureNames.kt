package servis.capture

/** The app's update manager (check, download, install). */
typealias CaptureController = app.update.AppUpdateManager

/** The update state the home body hands on to the screens. */
typealias CaptureState = app.update.AppUpdateUiState

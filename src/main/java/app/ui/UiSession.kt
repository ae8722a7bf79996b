package app.ui

/** The phone's sync summary as the sync screen is handed it. */
typealias UiSession = UserSyncSummary

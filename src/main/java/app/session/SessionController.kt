package app.session

/** Runs the change of the user's own password (old, new) and tells its outcome. */
internal typealias SessionController = app.servis.workflow.ChangePasswordCoroutine

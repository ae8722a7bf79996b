package app.servis.actions

/** Saving the measurements of a PP aparat. */
typealias FillAction = () -> Unit

package servis.actions

/** The update check of the body (`SwitchLambda` 18: `checkForUpdate` in the given scope). */
typealias ScopedLaunchAction = app.servis.ui.SwitchLambda

/** The install of a downloaded update (the home screen's `startUpdate`). */
typealias ServisActions = () -> Unit

/** Sets a flag state (`SetFlagAction`; kind 22 sets it to true). */
typealias StateSetter = app.servis.ui.SetFlagAction

/** The switch between the short start and the whole scope of the servis. */
typealias DetailsToggleContent = servis.ui.DetailsToggleContent

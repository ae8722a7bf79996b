package servis.ui

/** The reset of one state of a form (kinds 19 empty text, 20 toggle, 21 none): [app.servis.ui.SetFlagAction]. */
typealias ResetFormAction = app.servis.ui.SetFlagAction

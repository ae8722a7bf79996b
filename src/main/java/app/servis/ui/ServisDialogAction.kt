package app.servis.ui

/** The confirming action of a dialog over a chosen card. */
typealias ServisDialogAction = () -> Unit

package n9

import app.servis.workflow.ThemeDialogContent

/** The sign-out dialog's confirming label ("Odjavi se"), as ScreenContentLambda kind 12 names it. */
typealias CaptureDialogContents = ThemeDialogContent
val CaptureDialogContents.buttonContent get() = content

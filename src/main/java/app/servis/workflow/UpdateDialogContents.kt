package app.servis.workflow

import app.inspection.EmptyDialogContent

/** The update dialog's "Kasnije" label, as ScreenContentLambda kind 11 names it. */
typealias UpdateDialogContents = EmptyDialogContent
val UpdateDialogContents.buttonContent get() = secondaryButtonContent

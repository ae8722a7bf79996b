package app.inspection

import app.servis.workflow.TextButtonContent

/** The button labels of the update dialog: Ažuriraj and Kasnije. */
object EmptyDialogContent {
    val primaryButtonContent: TextButtonContent = TextButtonContent.UPDATE_BUTTON
    val secondaryButtonContent: TextButtonContent = TextButtonContent.LATER_BUTTON
}

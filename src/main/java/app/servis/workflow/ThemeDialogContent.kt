package app.servis.workflow

/** The confirming button label of the sign-out dialog: Odjavi se. */
object ThemeDialogContent {
    val content: TextButtonContent = TextButtonContent.LOGOUT_BUTTON
}

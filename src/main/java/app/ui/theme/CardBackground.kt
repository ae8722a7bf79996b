package app.ui.theme

/** Background of a summary card. */
val CardBackground = app.ui.CardBackground

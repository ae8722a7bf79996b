package app.cardui

/** The app's colours under the package the compiled-form cards import them from. */
typealias AppColors = app.ui.AppColors

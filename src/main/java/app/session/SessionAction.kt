package app.session

/** An action of the settings' data card (refresh, send). */
typealias SessionAction = () -> Unit

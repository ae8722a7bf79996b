package app.navigation

/**
 * What a registry search hands on: a chosen card to link the QR to, or the request to create the
 * equipment and link the QR to it.
 */
typealias SearchResultHandler = app.servis.workflow.QrActionHandler

package app.cards

/** The workshop device card (kind 4) and the card of a serviced device going back (kind 5). */
typealias CardContent = app.servis.ui.ServisScreenLambda

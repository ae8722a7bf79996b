package app.cards

/** The confirmed QR correction ([app.cardlist.CardListState]) as the correction screen's list names it. */
typealias ServisCardController = app.cardlist.CardListState

package app.cards

/** The card of a local work order (ZopServiceContent kind 7: order, kind, open action). */
typealias LocalEntityCard = app.servis.ui.ZopServiceContent

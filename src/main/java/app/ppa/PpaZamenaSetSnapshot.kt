package app.ppa

/** The id of the equipment chosen as the replacement set, while the choice is pending. */
typealias PpaZamenaSetSnapshot = String

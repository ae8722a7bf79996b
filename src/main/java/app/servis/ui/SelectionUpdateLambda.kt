package app.servis.ui

/** The step chosen on the work order's tabs: [SwitchLambda] kind 14 (selected, 14, stage) stores it. */
typealias SelectionUpdateLambda = SwitchLambda

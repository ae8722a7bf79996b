package app.inspection.input

/** The weighing's fill of the measurement step. */
typealias MeasurementInputAction = app.servis.actions.FillAction

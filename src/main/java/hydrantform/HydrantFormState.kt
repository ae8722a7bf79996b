package hydrantform

/** The form of the hydrant inspection: the measurement card's state. */
typealias HydrantFormState = app.hydrant.measure.MeasurementCard

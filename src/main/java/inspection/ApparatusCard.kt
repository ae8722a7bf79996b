package inspection

/** The equipment checklist's card: the hydrant form's state. */
typealias ApparatusCard = app.hydrant.measure.MeasurementCard

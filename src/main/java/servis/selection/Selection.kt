package servis.selection

/** The flow measurement method chosen for the hydrants of the open isprava. */
typealias Selection = app.measurement.FlowMeasurementMethod

package app.cardui

import app.measurement.FlowMeasurementMethod

/** Where the hydrant screen's chosen flow-measurement method is kept (the route saves it for the isprava). */
typealias StateHolder = (FlowMeasurementMethod) -> Unit

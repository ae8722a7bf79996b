package p8

/** The flow method of a hydrant measurement under the package one card imports it from. */
typealias FlowMeasurementMethod = app.measurement.FlowMeasurementMethod

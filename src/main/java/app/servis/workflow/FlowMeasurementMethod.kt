/*
 * Lets workflow code use the measurement type under this package's name; it is the same type.
 */
package app.servis.workflow

typealias FlowMeasurementMethod = app.measurement.FlowMeasurementMethod

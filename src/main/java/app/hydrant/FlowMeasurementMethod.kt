/*
 * Names app.measurement.FlowMeasurementMethod in the app.hydrant package.
 */
package app.hydrant

typealias FlowMeasurementMethod = app.measurement.FlowMeasurementMethod

/*
 * Names app.measurement.FlowMeasurementMethod in the app.hydrant.flow package.
 */
package app.hydrant.flow

typealias FlowMeasurementMethod = app.measurement.FlowMeasurementMethod

/*
 * Exposes app.measurement's FlowMeasurementMethod under this package, as the same type.
 */
package app.servis.measurement

typealias FlowMeasurementMethod = app.measurement.FlowMeasurementMethod

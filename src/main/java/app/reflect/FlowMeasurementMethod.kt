/*
 * Gives app.measurement's FlowMeasurementMethod this package's name, as the same type.
 */
package app.reflect

typealias FlowMeasurementMethod = app.measurement.FlowMeasurementMethod

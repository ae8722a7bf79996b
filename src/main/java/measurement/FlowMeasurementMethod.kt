/*
 * Makes the app's flow measurement method reachable from package measurement.
 */
package measurement

typealias FlowMeasurementMethod = app.measurement.FlowMeasurementMethod

/*
 * Makes the shared measurement method type usable under this package's name.
 */
package hvpmeasurement

typealias FlowMeasurementMethod = app.measurement.FlowMeasurementMethod

/*
 * Gives hydrant code the shared measurement method type under this package's name.
 */
package hydrant

typealias FlowMeasurementMethod = app.measurement.FlowMeasurementMethod

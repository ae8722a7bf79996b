@file:Suppress("ClassName")

// The login screen's registration sender as the compiled restart names its type.
package m8

typealias m0_2 = app.servis.workflow.RegistrationSuspendFunction

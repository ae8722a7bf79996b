/*
 * Gives the servis workflow state and controller other names in package servis.state.
 */
package servis.state

typealias StatusModel = app.servis.workflow.ServisState
typealias ScreenModel = app.servis.workflow.IspravaWorkflow

/** The sign-out (`CaptureLambda` index 0). */
typealias SessionAction = app.servis.workflow.CaptureLambda

/*
 * Names the servis workflow state and controller for package servis.
 */
package servis

typealias ServisViewModel = app.servis.workflow.ServisState
typealias ServisController = app.servis.workflow.IspravaWorkflow

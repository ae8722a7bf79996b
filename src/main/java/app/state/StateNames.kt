/*
 * Names the servis screen state as the kontrola workflow's state type.
 */
package app.state

typealias KontrolaWorkflowState = app.servis.workflow.ServisState

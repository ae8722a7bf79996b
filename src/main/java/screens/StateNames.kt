/*
 * Gives the servis workflow state a second name within package screens.
 */
package screens

typealias AttachmentViewModel = app.servis.workflow.ServisState

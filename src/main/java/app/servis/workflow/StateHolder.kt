/*
 * Gives app.cardui.StateHolder a name inside the servis workflow package.
 */
package app.servis.workflow

typealias StateHolder = app.cardui.StateHolder

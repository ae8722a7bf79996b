@file:Suppress("ClassName")

package b1

/** The row action of the isprava table under its minified name (see app.cardui.ExpandedState). */
typealias o_2 = app.cardui.ExpandedState

@file:Suppress("ClassName")

// The login screen's actions as the compiled restart (MainScreen.mainScreen) names their types.
package b1

/** Signs in: (server address, user name, password). */
typealias f1_2 = (String, String, String) -> Unit

/** Loads the registration choices of a server address. */
typealias h0_2 = app.cardui.ServisSuspendLambda

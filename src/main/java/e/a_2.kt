@file:Suppress("ClassName")

// Shim for the R8 name of androidx.activity.result (package e of the minified build).
package e

typealias a_2 = androidx.activity.result.ActivityResult

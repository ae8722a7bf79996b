@file:Suppress("ClassName")

// Shim for the R8 name of kotlinx.coroutines.internal.ContextScope (package ra of the minified
// build), the CoroutineScope the app holds; typed as the public interface.
package ra

typealias e_2 = kotlinx.coroutines.CoroutineScope

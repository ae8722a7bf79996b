@file:Suppress("ClassName")

// Shim for the R8 name of kotlin.coroutines.Continuation (package u9 of the minified build).
package u9

typealias d_2<T> = kotlin.coroutines.Continuation<T>

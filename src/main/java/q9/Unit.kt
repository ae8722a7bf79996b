@file:Suppress("ClassName")

// Shim for the R8 name of kotlin.Unit (package q9 of the minified build).
package q9

/** `kotlin.Unit`; [a] is its instance. */
object k_2 {
    @JvmField val a: Unit = Unit
}

/** `kotlin.Function`, the supertype of every function type (medium: one use, a slot holding a lambda). */
typealias a_2 = Function<*>

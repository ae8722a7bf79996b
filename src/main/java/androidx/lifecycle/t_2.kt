@file:Suppress("ClassName")

// Shim for the R8 name of androidx.lifecycle.LifecycleOwner (same package in the minified build).
package androidx.lifecycle

typealias t_2 = LifecycleOwner

@file:Suppress("ClassName")

// Shim for the R8 name of kotlin.jvm.internal.Lambda (same package in the minified build). Only a
// type alias: no class of this module may live in a kotlin.* package at run time.
package kotlin.jvm.internal

typealias l_2 = Lambda<Any?>

/** `Intrinsics` (checkNotNullParameter is `f`); the object itself lives outside kotlin.*. */
typealias k_2 = app.intrinsics.Intrinsics

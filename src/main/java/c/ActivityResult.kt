@file:Suppress("UNCHECKED_CAST", "ClassName")

// Shim for the R8 name of activity-compose's launcher (package c of the minified build).
package c

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher

/** `ManagedActivityResultLauncher<I, O>`, what `rememberLauncherForActivityResult` returns. */
typealias f_2<I, O> = ManagedActivityResultLauncher<I, O>

/** `launch(input)`. */
fun ActivityResultLauncher<*>.a(input: Any?) = (this as ActivityResultLauncher<Any?>).launch(input)

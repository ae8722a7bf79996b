@file:Suppress("ClassName")

// Shim for the R8 names of ui-text input (package e3 of the minified build).
package e3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

typealias u_2 = TextFieldValue

/** `TextFieldValue.annotatedString`. */
val TextFieldValue.a: AnnotatedString get() = annotatedString

/** `AnnotatedString.text`. */
val AnnotatedString.L: String get() = text

package r8

import androidx.compose.ui.platform.SoftwareKeyboardController

/** `SoftwareKeyboardController` (package r8 of the minified build). */
typealias d_2 = SoftwareKeyboardController

/** `hide()`: closes the on-screen keyboard. */
fun d_2.d() = hide()

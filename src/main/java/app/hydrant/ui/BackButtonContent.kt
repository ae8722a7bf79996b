/*
 * Holds two reusable Row-scoped composable labels for outlined back buttons: a plain one and one
 * for returning to the correction.
 */
package app.hydrant.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BackButtonContent {
    val BACK_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Nazad")
    }

    val BACK_BUTTON_CORRECTION: @Composable RowScope.() -> Unit = {
        Text("Nazad na ispravu")
    }
}

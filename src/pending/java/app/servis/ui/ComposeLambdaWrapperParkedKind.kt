// Kind 7 of app.servis.ui.ComposeLambdaWrapper, parked out of the build: the restart of a composable taking a
// Modifier and a content lambda, named CardContent in app.inspection4; no file holds it or tells what it draws,
// and its form (Modifier, content) fits library composables as well (the class's kinds 3-5 and 8 are library
// restarts), so it is not written.
package app.servis.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.inspection4.CardContent

class ComposeLambdaWrapperParkedKind(private val first: Any?, private val second: Any?) {
    @Composable
    fun invoke() {
        CardContent(first as Modifier, second as ComposableLambda)
    }
}

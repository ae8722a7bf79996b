package app.inspection4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty room of the size [modifier] gives. */
@Composable
fun ScreenSpacer(modifier: Modifier) {
    Spacer(modifier)
}

package app.inspection4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** Keeps a header's title in place where no icon button stands. */
@Composable
fun HeaderSpacer() {
    Spacer(Modifier.size(48.dp))
}

/** An app drawable as a painter. */
@Composable
fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

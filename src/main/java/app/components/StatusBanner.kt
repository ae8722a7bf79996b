package app.components

import androidx.compose.runtime.Composable
import app.inspection4.WarningBanner

/** A notice in the tone [kind] ("ok", "warn", "bad", else information). */
@Composable
fun StatusBanner(text: String, kind: String) {
    WarningBanner(text, kind)
}

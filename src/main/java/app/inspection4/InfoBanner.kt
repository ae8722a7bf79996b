package app.inspection4

import androidx.compose.runtime.Composable

/** A notice of a form: [WarningBanner]. */
@Composable
fun InfoBanner(text: String, kind: String) = WarningBanner(text, kind)

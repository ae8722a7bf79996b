package app.search

import androidx.compose.runtime.Composable
import app.inspection4.ComposeWidgets
import app.ui.FontSize
import app.ui.badPrimary
import app.ui.badSecondary
import app.ui.okPrimary
import app.ui.okSecondary

/** The action of the device card's header: the card's QR chip, tinted by whether the QR is evidenced ([flag]). */
@Composable
fun ScreenHeaderLambda(@Suppress("UNUSED_PARAMETER") kind: Int, flag: Boolean) {
    ComposeWidgets.TintedText("QR", if (flag) FontSize.okPrimary else FontSize.badPrimary, if (flag) FontSize.okSecondary else FontSize.badSecondary, null)
}

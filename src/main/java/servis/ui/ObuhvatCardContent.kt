package servis.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import j1.B
import j1.O

/** A button's one-line label in compiled form. */
class ButtonTextContent(private val text: String) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (changed and 0x51 != 16 || !composer.B()) {
            g1.z4_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else composer.O()
    }
}

/** The labels of the "Obuhvat pregleda" card's buttons (ZopUiLambdas): the check for newer data and the start. */
object ObuhvatCardContent {
    private val refresh: @Composable RowScope.() -> Unit = { with(ZopUiLambdas) { RefreshButton() } }
    private val start: @Composable RowScope.() -> Unit = { with(ZopUiLambdas) { StartReviewButton() } }
    @JvmField val bootstrapButtonContent: Any = refresh
    @JvmField val launchButtonContent: Any = start
}

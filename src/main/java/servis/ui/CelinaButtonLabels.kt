package servis.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import servis.ui.ZopUiLambdas.RefreshButton
import servis.ui.ZopUiLambdas.ResumeReviewButton
import servis.ui.ZopUiLambdas.BackFallbackButton
import servis.ui.ZopUiLambdas.StartReviewButton

/** The button labels of the celina picker. */
object CelinaButtonLabels {
    @JvmField val refreshLabel: @Composable RowScope.() -> Unit = { with(ZopUiLambdas) { RefreshButton() } }
    @JvmField val startLabel: @Composable RowScope.() -> Unit = { with(ZopUiLambdas) { StartReviewButton() } }
}

/** The button labels of the celina overview card. */
object OverviewScreenSlots {
    @JvmField val summaryButtonContent: @Composable RowScope.() -> Unit = { with(ZopUiLambdas) { ResumeReviewButton() } }
    @JvmField val bottomButtonContent: @Composable RowScope.() -> Unit = { with(ZopUiLambdas) { BackFallbackButton() } }
}

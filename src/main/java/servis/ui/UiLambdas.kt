package servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import j1.asFunction

/**
 * The label and empty-state lambdas of ZopUiLambdas as the values the Specs holders wrap (the item
 * button "Izmeni" of a row in progress is its "Nastavi").
 */
object UiLambdas {
    @JvmField val CardNoItemsText: Any = body<ColumnScope> { with(ZopUiLambdas) { ZopCardNoItemsText() } }
    @JvmField val BackToDraftListButton: Any = body<RowScope> { with(ZopUiLambdas) { BackToDraftListButton() } }
    @JvmField val CardNoServisText: Any = body<ColumnScope> { with(ZopUiLambdas) { ZopCardNoServisText() } }
    @JvmField val BackButton: Any = body<RowScope> { with(ZopUiLambdas) { BackButton() } }
    @JvmField val ViewItemButton: Any = body<RowScope> { with(ZopUiLambdas) { ViewItemButton() } }
    @JvmField val EditItemButton: Any = body<RowScope> { with(ZopUiLambdas) { ContinueItemButton() } }
    @JvmField val ScanOrManualItemButton: Any = body<RowScope> { with(ZopUiLambdas) { ScanOrManualItemButton() } }
    @JvmField val ViewServisButton: Any = body<RowScope> { with(ZopUiLambdas) { ViewServisButton() } }
    @JvmField val ContinueServisButton: Any = body<RowScope> { with(ZopUiLambdas) { ContinueServisButton() } }
    @JvmField val ScanOrManualServisButton: Any = body<RowScope> { with(ZopUiLambdas) { ScanOrManualServisButton() } }
    @JvmField val RefreshButton: Any = body<RowScope> { with(ZopUiLambdas) { RefreshButton() } }
    @JvmField val StartReviewButton: Any = body<RowScope> { with(ZopUiLambdas) { StartReviewButton() } }
    @JvmField val BackToServisButton: Any = body<RowScope> { with(ZopUiLambdas) { BackToServisButton() } }
    @JvmField val RefreshServisButton: Any = body<RowScope> { with(ZopUiLambdas) { RefreshServisButton() } }
    @JvmField val StartServisReviewButton: Any = body<RowScope> { with(ZopUiLambdas) { StartServisReviewButton() } }
    @JvmField val ResumeReviewButton: Any = body<RowScope> { with(ZopUiLambdas) { ResumeReviewButton() } }
    @JvmField val BackFallbackButton: Any = body<RowScope> { with(ZopUiLambdas) { BackFallbackButton() } }
}

/**
 * A composable body as the plain Function3 a ComposableLambda wraps (a composable lambda itself
 * fails the Function3 cast of the runtime).
 */
private fun <S> body(content: @Composable S.() -> Unit): Function3<S, Composer, Int, Unit> = object : Function3<S, Composer, Int, Unit> {
    override fun invoke(scope: S, composer: Composer, changed: Int) {
        content.asFunction<Function3<S, Composer, Int, Unit>>().invoke(scope, composer, changed)
    }
}

/** The empty-list card and the back button of the isprava detail (SpecsA). */
object DetailScreenSlots {
    @JvmField val emptyListContent: Any = SpecsA.specFirst
    @JvmField val bottomButtonContent: Any = SpecsA.specSecond
}

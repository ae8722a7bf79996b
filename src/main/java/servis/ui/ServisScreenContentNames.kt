package servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.paging.CardScope

// The names servis.ui.ServisScreenContent calls that no other file holds.

/** The list of the card takes the height the card leaves (ColumnScope.weight). */
internal fun CardScope.align(modifier: Modifier): Modifier = with(this) { modifier.weight(1f) }

/** The card's fixed contents ([ZopUiLambdas]): the empty list and the back button's label. */
object ServisActions {
    @JvmField val seedServisData: @Composable ColumnScope.() -> Unit = { with(ZopUiLambdas) { ZopCardNoServisText() } }
    @JvmField val openMobileServis: @Composable RowScope.() -> Unit = { with(ZopUiLambdas) { BackButton() } }
}

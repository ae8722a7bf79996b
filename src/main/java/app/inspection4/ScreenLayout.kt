package app.inspection4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.paging.CardScope
import j1.asFunction

/**
 * A screen's column (scrolling when [scrollable], its children centred when [centered]) around a body
 * that [content] hands over in compiled form, a `(CardScope, Composer, Int)` lambda such as
 * servis.ui.ServisScreenContent.
 */
@Composable
fun ScreenLayout(modifier: Modifier, scrollable: Boolean, centered: Boolean, content: CardScope.() -> Any) {
    Column(
        if (scrollable) modifier.verticalScroll(rememberScrollState()) else modifier,
        horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start,
    ) {
        content().asFunction<(CardScope, Composer, Int) -> Unit>()(this, currentComposer, 0)
    }
}

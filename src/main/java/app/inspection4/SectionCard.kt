/*
 * Lays out a full-width column on the card background with fixed padding and 12 dp spacing between
 * children. The other overloads map a border flag, a scroll flag or restart-lambda arguments onto
 * that one composable. Its modifier chain is built in a fixed order: caller modifier, width,
 * background, padding, then optional keyboard padding and highlight.
 */
package app.inspection4

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.CardBackground
import j1.asFunction
import j1.emit

@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    expanded: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier comes first, so the scroll passed by the scrollable overload wraps the
    // whole card. Background comes before padding, so the card colour also fills the padded area.
    var y = modifier
        .fillMaxWidth()
        .background(CardBackground)
        .padding(horizontal = 16.dp, vertical = 12.dp)
    // Applied inside the fixed padding, adding room equal to the soft keyboard's insets so content
    // stays above it.
    if (expanded) y = y.imePadding()
    // The highlight state is remembered only on this branch. When highlighted is false, the chain
    // is used unchanged.
    val styled = if (highlighted) {
        InspectionRowScope.highlight(y, InspectionRowScope.rememberHighlight())
    } else {
        y
    }
    Column(modifier = styled, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        content()
    }
}

/** A section card framed when [border] is set (see [SectionCard]). */
@Composable
fun SectionCard(border: Boolean, content: @Composable ColumnScope.() -> Unit) = SectionCard(highlighted = border, content = content)

/** A section card whose content scrolls when [scrollable] is set (the workshop's CardFlow). */
@Composable
fun SectionCard(scrollable: Boolean, highlighted: Boolean = true, content: @Composable ColumnScope.() -> Unit) =
    SectionCard(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier, highlighted, content = content)

/** [SectionCard] as its restart lambda ([app.ui.SelectableItemContent]) calls it, with the content lambda in compiled form. */
fun SectionCard(modifier: Modifier, highlighted: Boolean, expanded: Boolean, content: r1.ComposableLambda, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer.emit { SectionCard(modifier, highlighted, expanded, content.asFunction<@Composable ColumnScope.() -> Unit>()) }

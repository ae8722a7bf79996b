/*
 * Draws one of several fixed Compose layouts around a single label string, chosen by the integer
 * kind. Kinds 0 to 5 each have a branch, and every other value falls through to a default. Kinds 0
 * and 1 must be invoked from inside a Row, because they cast the untyped scope to RowScope in
 * order to weight the label. All other kinds ignore the scope.
 */
package app.servis.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AccentColor
import theme.SecondaryTextColor

// Content of a button or card; kind selects which one is drawn.
class ComponentContentLambda(val kind: Int, val label: String) {
    /**
     * The invoke operator lets an instance be called like a composable content lambda, receiving
     * whatever scope the calling slot provides.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // A null scope or a non-RowScope receiver, such as one from a Column, makes this
                // cast throw ClassCastException.
                val rowScope = scope as RowScope
                // weight(1f) gives the label all remaining row width, which pushes the trailing
                // glyph to the row's end.
                val modifier = with(rowScope) { Modifier.weight(1f) }
                Text(text = label, modifier = modifier)
                Text(text = "\u25bc")
            }

            // Kind 1 renders exactly the same as kind 0.
            1 -> {
                val rowScope = scope as RowScope
                val modifier = with(rowScope) { Modifier.weight(1f) }
                Text(text = label, modifier = modifier)
                Text(text = "\u25bc")
            }

            // The two Text calls are emitted in sequence, so their arrangement depends on the
            // enclosing layout.
            2 -> {
                Text(
                    text = "Nema zapo\u010detog pregleda",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(text = label, color = SecondaryTextColor, style = MaterialTheme.typography.bodySmall)
            }

            3 -> {
                // Full width with centered alignment centers the label across the whole slot,
                // inset by 8dp on every side.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = label,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }

            4 -> {
                Text(text = label, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            }

            // Same as kind 4, but the label is drawn in AccentColor.
            5 -> {
                Text(
                    text = label,
                    color = AccentColor,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }

            else -> {
                // Any kind outside 0 to 5, including negative values, draws this fixed heading
                // with the label as a caption, styled like kind 2.
                Text(
                    text = "Automatska napomena za zapisnik",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(text = label, color = SecondaryTextColor, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

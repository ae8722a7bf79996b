/*
 * Small Material 3 building blocks sharing one look: full width, 12dp rounded corners, a 1dp
 * border and 12dp text padding, with colors from app.ui.theme. LabeledValue hides itself for empty
 * values, ErrorBox always uses error colors, and ResultBox switches between card and error colors
 * from a nullable pass flag.
 */
package app.inspection.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.CardBackground
import app.ui.theme.CardBorder
import app.ui.theme.ErrorBackground
import app.ui.theme.ErrorBorder
import app.ui.theme.LabelColor

/**
 * Shows [label] above a bordered box with [value]; nothing is shown when [value] is null or blank.
 */
@Composable
fun LabeledValue(label: String, value: String?) {
    // The check also smart-casts value to a non-null String, which the Text inside the box needs.
    if (!value.isNullOrBlank()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text = label, color = LabelColor, style = MaterialTheme.typography.labelMedium)
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = CardBackground,
                border = BorderStroke(1.dp, CardBorder),
            ) {
                Text(text = value, modifier = Modifier.padding(12.dp))
            }
        }
    }
}

@Composable
fun ErrorBox(text: String) {
    // ErrorBorder is used for both the border and contentColor, so text inside takes the border
    // color.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = ErrorBackground,
        contentColor = ErrorBorder,
        border = BorderStroke(1.dp, ErrorBorder),
    ) {
        Text(text = text, modifier = Modifier.padding(12.dp))
    }
}

/**
 * Bordered box for a check result; shown in error colors only when [passed] is false.
 */
@Composable
fun ResultBox(label: String?, passed: Boolean?) {
    // A null passed is treated like a pass; e.g. passed = null gives CardBackground, CardBorder
    // and LabelColor.
    val failed = passed == false
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = if (failed) ErrorBackground else CardBackground,
        border = BorderStroke(1.dp, if (failed) ErrorBorder else CardBorder),
    ) {
        Text(
            text = label.orEmpty(),
            modifier = Modifier.padding(12.dp),
            color = if (failed) ErrorBorder else LabelColor,
        )
    }
}

/*
 * Draws the body of a statistics card inside a column: an IconWithLabel badge beside a text column
 * with a title, a subtitle, a progress bar and a counts line. The bar's fill comes only from
 * weight, while done, total and defective appear only as text, so the caller decides how the two
 * relate.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.inspection4.ComposeWidgets.IconWithLabel

internal class StatCardContent(
    private val title: String,
    private val titleColor: Color,
    private val valueColor: Color,
    onClick: () -> Unit,
    private val primaryText: String,
    private val secondaryText: String,
    private val done: Int,
    private val total: Int,
    private val defective: Int,
    private val weight: Float
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The 14dp padding surrounds the whole row, and the 12dp gap separates the badge from the
        // text column, both centred vertically.
        Row(
            modifier = Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge reuses title and both colors; valueColor also paints the filled part of
            // the progress bar below.
            IconWithLabel(
                title = title,
                titleColor = titleColor,
                valueColor = valueColor,
                fontSize = 46
            )


            // weight(1f) is the RowScope modifier, so this column takes all the width left after
            // the badge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = primaryText,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = secondaryText,
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.bodySmall
                )

                // Progress bar: a full-width track with a filled part sized by [weight]
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(AppColors.ProgressTrack)
                ) {
                    // fillMaxWidth takes a fraction of the track's width, so a weight of 0.25
                    // fills a quarter of it and weight is expected in 0..1. The matching 8dp
                    // height and 20dp rounding keep the fill flush with the track.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(weight)
                            .height(8.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(valueColor)
                    )
                }

                // For example, done 3, total 10 and defective 1 render as "3/10 obrađeno • 1
                // neispravna"; the wording is written into the code.
                Text(
                    text = "$done/$total obrađeno • $defective neispravna",
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.labelSmall
                )
            }

        }
    }

}

/*
 * Provides the card and row pieces of the inspection screens, each a Material 3 Card or Row with
 * fixed radii and elevations and colours taken from FontSize. The extra TitledCard overloads fill
 * in the main TitledCard, while WeightedInfoRow and the tagged card add an IconBadge. The
 * ItemCardsKt object and SwitchBoxCompiled take calls in composer, changed and default form. They
 * resolve defaults from the bits of default, turn untyped lambdas into typed ones and emit the
 * ordinary composables.
 */
@file:JvmName("ItemCards")

package app.inspection4

import j1.emit
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.currentComposer
import j1.Composer
import j1.asFunction
import j1.emit
import app.ui.FontSize

/**
 * The whole card is the click target, and it is at least 118dp tall. The caller's modifier comes
 * before fillMaxWidth, heightIn and clickable in the chain. A null mark or subtitle drops that
 * line. The mark, when present, sits above the title in titleLarge.
 */
@Composable
fun ClickableInfoRow(title: String, subtitle: String?, mark: String?, titleSize: TextUnit, subtitleSize: TextUnit, modifier: Modifier, onClick: () -> Unit) {
    Card(
        modifier = modifier.fillMaxWidth().heightIn(min = 118.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = FontSize.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            mark?.let { Text(text = it, style = MaterialTheme.typography.titleLarge) }
            Text(text = title, fontSize = titleSize, fontWeight = FontWeight.Bold)
            subtitle?.let { Text(text = it, fontSize = subtitleSize, color = FontSize.secondaryText) }
        }
    }
}

/**
 * Only a shell: footer is the card's entire content. It runs inside the card's column with no
 * padding added, so it must space itself.
 */
@Composable
fun ContentBox(modifier: Modifier = Modifier, containerColor: Color = FontSize.cardBackground, footer: @Composable () -> Unit) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
    ) {
        footer()
    }
}

/**
 * A switch with its label; without a change handler it only shows the state.
 */
@Composable
fun SwitchBox(text: String?, modifier: Modifier? = null, checked: Boolean, onCheckedChange: ((Any?) -> Any?)? = null) {
    // A null modifier falls back to a plain Modifier. The label takes all remaining width through
    // weight(1f), which pushes the switch to the end of the row.
    Row(modifier = (modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = text ?: "", modifier = Modifier.weight(1f))
        // The untyped handler is wrapped so the switch passes it the new Boolean, and the
        // handler's return value is dropped. With no handler the switch gets null and is disabled,
        // so it only shows checked.
        Switch(checked = checked, onCheckedChange = onCheckedChange?.let { change -> { value: Boolean -> change(value) } }, enabled = onCheckedChange != null)
    }
}

/**
 * Unlike the other cards, this one uses the accent colour and elevation 5dp. The action sits right
 * of the title column, which fills the remaining width. The value, when present, gets its own line
 * below.
 */
@Composable
fun TitledCard(title: String, subtitle: String, value: String?, modifier: Modifier = Modifier, action: (@Composable () -> Unit)? = null) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = FontSize.accent),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
    ) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    Text(text = subtitle, style = MaterialTheme.typography.bodyMedium)
                }
                action?.invoke()
            }
            value?.let { Text(text = it) }
        }
    }
}

@Composable
fun ProgressRow(title: String?, subtitle: String, value: String, current: Int, total: Int, pending: Int, valueColor: Color, titleColor: Color, onClick: () -> Unit) {
    // Share of completed items, clamped to 0..1; no total means no progress.
    val fraction = if (total > 0) (current.toFloat() / total).coerceIn(0f, 1f) else 0f
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = FontSize.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
    ) {
        Column {
            title?.let { Text(text = it, color = titleColor) }
            Text(text = subtitle)
            Text(text = value, color = valueColor)
            Text(text = "$current / $total ($pending)")
            // For example, current 3 and total 4 give 0.75. Current 5 and total 4 clamp to a full
            // bar, yet the text above still reads "5 / 4 (pending)" with the raw numbers.
            LinearProgressIndicator(progress = fraction, modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun WeightedInfoRow(title: String, subtitle: String, value: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title goes only to the 34dp IconBadge, so the text column shows the subtitle in bold
        // over the value in small grey.
        IconBadge(title, FontSize.badgeBackground, FontSize.badgeContent, 34.dp)
        Column(modifier = Modifier.weight(1f)) {
            Text(text = subtitle, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
            Text(text = value, color = FontSize.secondaryText, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** The same card with a symbol [icon] in the value's place. */
@Composable
fun TitledCard(title: String, subtitle: String, icon: String) {
    // The icon string fills the value slot, so it appears as the text line under the title, and no
    // action is passed.
    TitledCard(title = title, subtitle = subtitle, value = icon, modifier = Modifier)
}

/** A head card with a badge, a title, a line under it and a tag on the right. */
@Composable
fun TitledCard(title: String, body: String, badge: String, tag: @Composable () -> Unit) {
    // The value is null, so no bottom line appears. The trailing lambda becomes the action,
    // placing the tag and then the badge to the right of the title.
    TitledCard(title = title, subtitle = body, value = null) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            tag()
            IconBadge(badge, FontSize.badgeBackground, FontSize.badgeContent, 34.dp)
        }
    }
}

/** Compiled-form [SwitchBox]. */
@JvmName("SwitchBoxCompiled") fun SwitchBox(text: String?, modifier: Modifier?, checked: Boolean, onCheckedChange: Function1<Any?, Any?>?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) {
    // The changed and default parameters are not used here. All four values reach SwitchBox
    // unchanged, so its defaults never apply on this path.
    composer.emit { SwitchBox(text, modifier, checked, onCheckedChange) }
}

/** The cards of this file as compiled-form code calls them; a set bit of `default` takes that parameter's default. */
object ItemCardsKt {
    /** [TitledCard]: bit 3 modifier, bit 4 action. */
    @JvmStatic fun TitledCard(
        title: String, subtitle: String, value: String?, modifier: Modifier?, action: Any?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) {
        // Bit 4 (value 16), or a null action, means there is no action. Otherwise the untyped
        // value becomes a function of composer and changed. For example, default = 24 sets bits 3
        // and 4, so both the modifier and the action fall back.
        val content = if (default and 16 != 0 || action == null) null else action.asFunction<Function2<Composer, Int, kotlin.Unit>>()
        composer.emit {
            app.inspection4.TitledCard(
                title, subtitle, value, if (default and 8 != 0 || modifier == null) Modifier else modifier,
                content?.let { body -> { body(currentComposer, 0) } },
            )
        }
    }

    /** [ContentBox] with a ColumnScope body: bit 0 modifier, bit 1 container colour. */
    @JvmStatic fun ContentBox(
        modifier: Modifier?, containerColor: Long, footer: Any,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) {
        // Unlike the other parameters, footer has no default bit and is always converted. It
        // becomes a function of ColumnScope, composer and changed.
        val body = footer.asFunction<Function3<ColumnScope, Composer, Int, kotlin.Unit>>()
        composer.emit {
            app.inspection4.ContentBox(
                if (default and 1 != 0 || modifier == null) Modifier else modifier,
                if (default and 2 != 0) FontSize.cardBackground else Color(containerColor.toULong()),
            ) {
                // The body gets a Column of its own inside the card and is called with that Column
                // as its scope and 6 for changed.
                Column { body(this, currentComposer, 6) }
            }
        }
    }
}

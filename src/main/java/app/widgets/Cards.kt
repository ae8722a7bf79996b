package app.widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The card widgets of app.inspection4 under the package the workshop screens import them from.

/** Compiled-form titled card: [icon] is shown under the title and subtitle. */
fun TitledCard(title: String, subtitle: String, icon: String?, composer: Composer, changed: Int, mask: Int) =
    app.inspection4.TitledCard(title, subtitle, icon, null, null, composer, changed, mask)

/** Compiled-form card around a column body ([color] packed; see app.inspection4.ZopCard). */
fun ZopCard(modifier: Modifier?, color: Long, content: Any, composer: Composer, changed: Int, default: Int) =
    app.inspection4.ZopCard(modifier, color, content, composer, changed, default)

/** Compiled-form labelled value. */
fun InfoRow(label: String, value: String?, modifier: Modifier?, composer: Composer, changed: Int) =
    app.inspection4.LabelWithDescription(label, value, modifier, composer, changed)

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

/** Compiled-form titled card with its modifier and action slots (app.components.TitledCard). */
fun TitledCard(title: String, subtitle: String, value: String?, modifier: Modifier?, action: Any?, composer: Composer, changed: Int, default: Int) =
    app.components.TitledCard(title, subtitle, value, modifier, action, composer, changed, default)

/** Compiled-form content card (app.components.ContentBox). */
fun ContentBox(modifier: Modifier?, containerColor: Long, content: Any, composer: Composer, changed: Int, default: Int) =
    app.components.ContentBox(modifier, containerColor, content, composer, changed, default)

/** Compiled-form empty box (app.inspection4.ContainerBox). */
fun ContainerBox(composer: Composer, modifier: Modifier) = app.inspection4.ContainerBox(composer, modifier)

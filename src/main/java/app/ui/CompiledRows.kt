package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.inspection4.TabSelector
import app.inspection4.WeightedInfoRow
import j1.emit

// Rows and selectors under the names their restart lambdas (app.lambdas.ComposableDispatcher) call.

/** [WeightedInfoRow]: a title, its subtitle and the value. */
fun InfoRow(title: String, subtitle: String, value: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer.emit { WeightedInfoRow(title, subtitle, value) }

/** [app.inspection4.LabelValueRow]. */
fun LabelValueRow(label: String, value: String, modifier: Modifier, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer.emit { app.inspection4.LabelValueRow(label, value, modifier) }

/** [TabSelector]: the options as chips, [selected] marked, a tap picks an option. */
fun OptionSelector(options: List<*>, selected: String, onSelect: (Any?) -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer.emit { TabSelector(options.map { it.toString() }, selected, onSelect) }

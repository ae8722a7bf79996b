package app.inspection4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import j1.emit

/** The choice of the hydrant type: [SingleSelector]. */
@Composable
fun HydrantTypeSelectionGroup(selectedValue: String, onSelected: (String) -> Unit) = SingleSelector(selectedValue, onSelected)

/** [HydrantTypeSelectionGroup] in compiled form: (selected, onSelected, composer, changed). */
fun HydrantTypeSelector(selectedValue: String, onSelected: (String?) -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer.emit { HydrantTypeSelectionGroup(selectedValue, onSelected) }

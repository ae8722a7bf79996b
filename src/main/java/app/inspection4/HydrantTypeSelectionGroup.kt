package app.inspection4

import androidx.compose.runtime.Composable

/** The choice of the hydrant type: [SingleSelector]. */
@Composable
fun HydrantTypeSelectionGroup(selectedValue: String, onSelected: (String) -> Unit) = SingleSelector(selectedValue, onSelected)

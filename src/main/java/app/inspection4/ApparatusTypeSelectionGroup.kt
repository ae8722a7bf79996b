package app.inspection4

import androidx.compose.runtime.Composable

/** The choice of the extinguisher type: [GroupedSelector]. */
@Composable
fun ApparatusTypeSelectionGroup(selectedValue: String, onSelected: (String) -> Unit) = GroupedSelector(selectedValue, onSelected)

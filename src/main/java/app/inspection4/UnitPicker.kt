/*
 * Shows a read-only dropdown anchored on the title text and reports the chosen unit through
 * onSelected. Expansion lives in local remembered state: the box toggles it, and either a choice
 * or a dismiss resets it.
 */
@file:JvmName("UnitPickerScreen")
package app.inspection4

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * The menu offers kilograms and grams; picking one reports it and closes the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pickUnit(title: String?, selectedUnit: String, onSelected: (String) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it }
    ) {
        // A null title shows as empty text, and the anchor type marks it as non-editable, so
        // tapping it only toggles the menu.
        Text(title.orEmpty(), Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable))
        // Dismissing closes the menu without calling onSelected.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            listOf("kg", "g").forEach { unit -> DropdownMenuItem(
                text = { Text(unit) },
                onClick = {
                    onSelected(unit)
                    expanded = false
                }
            ) }
        }
    }
}

package app.inspection4

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The import card's options menu: which files the import reads. */
@Composable
fun ImportMenuItems(onDismiss: () -> Unit) {
    DropdownMenuItem(text = { Text("Excel/CSV registar opreme i lokacija") }, onClick = onDismiss)
}

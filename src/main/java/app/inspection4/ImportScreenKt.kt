/*
 * Builds the import options screen. ImportOptions remembers a photo flag that starts off and hands
 * it, together with the three callbacks, to ImportOptionsContent inside ScreenScaffold. SwitchRow
 * draws a round overflow button with a dropdown menu, and the caller opens and closes that menu
 * through the expanded flag and its two callbacks.
 */
package app.inspection4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.FontSize

@Composable
fun ImportOptions(onBack: () -> Unit, onImportServis: () -> Unit, onImportObjekti: () -> Unit) {
    // The flag survives recomposition but starts over as false whenever ImportOptions leaves the
    // composition and returns. The content gets the state holder itself, not its value, so it can
    // both read and change the flag.
    val includePhotos = remember { mutableStateOf(false) }
    ScreenScaffold {
        ImportOptionsContent(onBack, onImportServis, onImportObjekti, includePhotos)
    }
}

@Composable
fun SwitchRow(expanded: Boolean, onClick: () -> Unit, onDismiss: () -> Unit) {
    Box {
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.size(44.dp),
            shape = RoundedCornerShape(50),
            border = BorderStroke(1.dp, FontSize.accent),
            contentPadding = PaddingValues(0.dp),
        ) {
            Icon(Icons.Filled.MoreVert, contentDescription = null)
        }
        // The menu keeps no open state of its own. It shows only while expanded is true and asks
        // the caller to close it through onDismiss, and the same onDismiss goes to the menu items
        // so that choosing one can close the menu.
        DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
            ImportMenuItems(onDismiss)
        }
    }
}

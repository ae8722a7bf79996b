package app.inspection4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.forms.ManualEquipmentUiState
import app.servis.ui.ZopServiceContent

/** The previous manual entry, offered as the start of the next one (ZopServiceContent kind 16). */
@Composable
fun ColumnScope.LastEntryCard(lastEntry: ManualEquipmentUiState, onCopyLast: () -> Unit) {
    ZopServiceContent(onCopyLast, 16, lastEntry).invoke(this, currentComposer, 0)
}

package app.inspection4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** The Excel imports of the entry screen (the import card, [ImportOptionsContent]) and the way back. */
@Composable
fun EquipmentActions(onBack: () -> Unit, onImportExcelServis: () -> Unit, onImportExcelObjekti: () -> Unit) =
    ImportOptionsContent(onBack, onImportExcelServis, onImportExcelObjekti, remember { mutableStateOf(false) })

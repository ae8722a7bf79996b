package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import j1.asFunction
import j1.emit

/** A screen's main action, full width. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text(text) }
}

/** A screen's second action, outlined, full width. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    OutlinedButton(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text(text) }
}

/** A section of a form (see app.inspection4.SectionCard). */
@Composable
fun SectionCard(content: @Composable ColumnScope.() -> Unit) = app.inspection4.SectionCard(content = content)

/** A notice in the tone "ok", "warn", "bad" or information (see app.inspection4.WarningBanner). */
@Composable
fun StatusBanner(message: String, tone: String) = app.inspection4.WarningBanner(message, tone)

/** The entry menu (app.inspection4.EquipmentScreen) in compiled form; its restart lambda is app.search.ServisActionLambda variant 4. */
fun ServisMenuScreen(
    onBack: () -> Unit, onManualOprema: workflow.ScreenAction, onManualHidrant: workflow.ScreenAction, onImportExcelServis: () -> Unit,
    onImportExcelObjekti: () -> Unit, onScanOprema: workflow.ScreenAction, onScanHidrant: workflow.ScreenAction,
    composer: androidx.compose.runtime.Composer, changed: Int,
) {
    val restart = composer.startRestartGroup(-330291577)
    restart.emit { app.inspection4.EquipmentScreen(onBack, onManualOprema, onManualHidrant, onImportExcelServis, onImportExcelObjekti, onScanOprema, onScanHidrant) }
    restart.endRestartGroup()?.updateScope(app.search.ServisActionLambda(onBack, onManualOprema, onManualHidrant, onImportExcelServis, onImportExcelObjekti, onScanOprema, onScanHidrant, changed).asFunction())
}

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
import kotlinx.coroutines.launch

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

/**
 * The isprava detail in compiled form: the table of the isprava's items ([app.inspection.ui.renderRows]:
 * a tap reopens an item, the next one by QR or by hand while it is open, [action] back to the list) and,
 * while it is open and holds items, the [text] button that runs [onConfirm]. [editState] is the isprava's
 * workflow. Its restart lambda is app.search.ServisActionLambda variant 2.
 */
fun IspravaDetailScreen(
    text: String, entity: com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity, list: List<*>, onBack: () -> Unit, onConfirm: () -> Unit,
    action: workflow.ScreenAction, editState: workflow.IspravaEditState, composer: androidx.compose.runtime.Composer, changed: Int,
) {
    val restart = composer.startRestartGroup(1893447310)
    restart.emit {
        val open = app.servis.workflow.IspravaWorkflow.isIspravaOpen(entity)
        val onRow: app.cardui.ExpandedState = androidx.compose.runtime.remember(editState) {
            { row -> editState.scope.launch { androidx.room.s_2(editState, row, 3).invoke(null) } }
        }
        app.inspection.ui.renderRows(
            editState.localRepo, entity, list.filterIsInstance<com.veltavio.zopservis.data.local.db.IspravaPrikazRow>(), open, action, onRow,
            app.servis.workflow.EntityTypeLambda(editState.state, editState, 1), app.servis.workflow.EntityTypeLambda(editState.state, editState, 0),
        ) { message -> editState.state.setMessage(message) }
        if (open && list.isNotEmpty()) app.inspection4.ActionButton(text, onConfirm)
    }
    restart.endRestartGroup()?.updateScope(app.search.ServisActionLambda(text, entity, list, onBack, onConfirm, action, editState, changed).asFunction())
}

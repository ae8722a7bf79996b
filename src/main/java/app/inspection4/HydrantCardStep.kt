/*
 * Renders the identification step of a hydrant inspection from a MeasurementCard and the card DTO.
 * Step shows the identification card. While the card state's checked flag is set, it also shows
 * IdentificationEditor. It warns when the hydrant type is unknown or no flow method is chosen, and
 * it always offers the button to the measurements. The editor is created from the CardAction,
 * reloads its option lists as its selections change, and is handed back through onSave.close when
 * editing ends. Content is the entry point that takes a composer and emits Step.
 */
package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.actions.CardAction
import app.hydrant.measure.HydrantIdentificationCard
import app.hydrant.measure.MeasurementCard
import app.measurement.FlowMeasurementMethod
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import j1.asFunction
import j1.emit
import servis.ui.ServisCardContent2

/**
 * Step "1 Kartica" of the hydrant inspection: the hydrant's identification (editable after
 * "Izmeni"), the way its flow is determined, and the way on to the measurements.
 */
object HydrantCardStep {
    @Composable
    fun Step(
        state: MeasurementCard,
        dto: ServisMobileCardDto,
        start: StartKontrolisanjeResponse?,
        entity: ServisIspravaLocalEntity?,
        itemCount: Int,
        flowMethod: FlowMeasurementMethod?,
        onFlowMethodChange: (FlowMeasurementMethod) -> Unit,
        typeKnown: Boolean,
        onSave: CardAction,
        onNext: () -> Unit,
    ) {
        ContentBox {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The returned object is turned into a ColumnScope lambda and invoked with this
                // column as receiver, so its rows follow the 4 dp spacing.
                HydrantIdentificationCard(start, dto, entity, state, itemCount).asFunction<@Composable ColumnScope.() -> Unit>()(this)
            }
        }
        // The editor is part of the composition only while checkedFlag is true. Clearing the flag
        // removes it and drops its remembered editor.
        if (state.checkedFlag.value) IdentificationEditor(dto, onSave)
        if (!typeKnown) WarningBanner("Tip hidranta nije prepoznat. Izmeni karticu i unesi PH, NH ili ZH.", "bad")
        Text("Način određivanja protoka", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        OptionList(flowMethod, onFlowMethodChange)
        // A missing flow method only adds this warning. The next button below stays enabled either
        // way.
        if (flowMethod == null) WarningBanner("Izaberi način određivanja protoka; važi za celu hidrantsku mrežu ove isprave.", "warn")
        PrimaryButton("Dalje: merenja", onNext)
    }

    /** The hydrant ID editor (ServisCardContent2 kind 6); its save or cancel hands the card back to the step. */
    @Composable
    private fun IdentificationEditor(dto: ServisMobileCardDto, onSave: CardAction) {
        // Because remember has no keys, the editor is built once per entry of
        // IdentificationEditor. A new dto passed while the editor is shown does not rebuild it.
        val editor = remember { onSave.editor(dto) }
        // The effect restarts whenever the celina, pogon or objekat selection changes, so
        // dependent option lists follow the parent choice. For example, picking a new pogon
        // cancels the running load and starts one for that pogon.
        LaunchedEffect(editor, editor.selectedCelina(), editor.selectedPogon.value, editor.selectedObjekat.value) { onSave.loadOptions(editor) }
        // This effect also runs on first composition. If isEditing is already false then, close is
        // called at once. After that it runs on each change, so a save or a cancel that ends
        // editing hands the editor back.
        LaunchedEffect(editor.isEditing.value) { if (!editor.isEditing.value) onSave.close(editor) }
        ContentBox {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // The editor content is invoked with the current composer and changed 0, so it
                // composes inside this column.
                ServisCardContent2(editor, true, onSave.save(editor), dto).invoke(null, currentComposer, 0)
            }
        }
    }

    /** Compiled-form call of [Step]. */
    @JvmStatic fun Content(
        state: MeasurementCard,
        dto: ServisMobileCardDto,
        start: StartKontrolisanjeResponse?,
        entity: ServisIspravaLocalEntity?,
        itemCount: Int,
        flowMethod: FlowMeasurementMethod?,
        onFlowMethodChange: (FlowMeasurementMethod) -> Unit,
        typeKnown: Boolean,
        onSave: CardAction,
        onNext: () -> Unit,
        composer: Composer?,
        changed: Int,
    ) {
        // A null composer throws a NullPointerException here instead of composing nothing.
        composer!!.emit { Step(state, dto, start, entity, itemCount, flowMethod, onFlowMethodChange, typeKnown, onSave, onNext) }
    }
}

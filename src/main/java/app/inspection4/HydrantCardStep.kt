package app.inspection4

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.actions.CardAction
import app.hydrant.measure.HydrantIdentificationCard
import app.hydrant.measure.MeasurementCard
import app.hydrant.measure.StepClickAction
import app.measurement.FlowMeasurementMethod
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import j1.asFunction
import j1.emit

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
                HydrantIdentificationCard(start, dto, entity, state, itemCount).asFunction<@Composable ColumnScope.() -> Unit>()(this)
            }
        }
        if (state.checkedFlag.value) IdentificationEditor(state, onSave)
        if (!typeKnown) WarningBanner("Tip hidranta nije prepoznat. Izmeni karticu i unesi PH, NH ili ZH.", "bad")
        Text("Način određivanja protoka", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        OptionList(flowMethod, onFlowMethodChange)
        if (flowMethod == null) WarningBanner("Izaberi način određivanja protoka; važi za celu hidrantsku mrežu ove isprave.", "warn")
        PrimaryButton("Dalje: merenja", onNext)
    }

    @Composable
    private fun IdentificationEditor(state: MeasurementCard, onSave: CardAction) {
        ContentBox {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text("Izmena identifikacije", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                EditField("Oznaka hidranta", state.code.value) { state.code.value = it }
                EditField("Tip hidranta (PH, NH ili ZH)", state.tipInput.value) { state.type.value = it }
                Choices(listOf("PH", "NH", "ZH")) { state.type.value = it }
                EditField("Mreža / instalacija", state.name) { state.name = it }
                EditField("Celina", state.unitName.value) { state.unitName.value = it; state.setDriveName(""); state.setObjectName(""); state.setLocation("") }
                Choices(state.celinaOptions) { state.unitName.value = it; state.setDriveName(""); state.setObjectName(""); state.setLocation("") }
                EditField("Pogon", state.driveName) { state.setDriveName(it); state.setObjectName(""); state.setLocation("") }
                Choices(state.pogonOptions) { state.setDriveName(it); state.setObjectName(""); state.setLocation("") }
                EditField("Objekat", state.objectName) { state.setObjectName(it); state.setLocation("") }
                Choices(state.objekatOptions) { state.setObjectName(it); state.setLocation("") }
                EditField("Mesto / položaj", state.location) { state.setLocation(it) }
                Choices(state.mestoOptions) { state.setLocation(it) }
                (state.result as? String)?.let { WarningBanner(it, "bad") }
                PrimaryButton("Sačuvaj identifikaciju", onSave)
                ActionButton("Odustani", StepClickAction(state, 1))
            }
        }
    }

    @Composable
    private fun EditField(label: String, value: String, onValueChange: (String) -> Unit) {
        OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)
    }

    /** The values the register offers for a field; a tap takes one. */
    @Composable
    private fun Choices(options: List<String>, onPick: (String) -> Unit) {
        if (options.isEmpty()) return
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            options.take(12).forEach { option -> AssistChip(onClick = { onPick(option) }, label = { Text(option) }) }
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
        composer!!.emit { Step(state, dto, start, entity, itemCount, flowMethod, onFlowMethodChange, typeKnown, onSave, onNext) }
    }
}

package app.servis.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ppa.PpaFormState

/**
 * The mass card of the measurement step under the argument names its host passes: the expected
 * total is the bottle (tare) mass plus the nominal charge.
 */
@Composable
fun ColumnScope.InspectionContent(
    isControlInspection: Boolean,
    state: PpaFormState,
    @Suppress("UNUSED_PARAMETER") requiresGauge: Boolean,
    bottleMassKg: Double?,
    nominalChargeKg: Double?,
    isCo2: Boolean,
    effectiveMasaSredstvaKg: Double?,
    hasMasaLimits: Boolean,
    minMassKg: Double?,
    maxMassKg: Double?,
    izmerenaUkupnaMasaKg: Double?,
    calculatedMasaSredstvaOk: Boolean,
) {
    val expectedTotal = if (bottleMassKg != null && nominalChargeKg != null) Math.rint((bottleMassKg + nominalChargeKg) * 100.0) / 100.0 else null
    InspectionContent(
        isControlInspection, state, bottleMassKg, nominalChargeKg, expectedTotal, isCo2, effectiveMasaSredstvaKg,
        hasMasaLimits, minMassKg, maxMassKg, izmerenaUkupnaMasaKg, calculatedMasaSredstvaOk,
    )(this, currentComposer, 0)
}

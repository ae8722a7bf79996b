/*
 * Lays out the measurement form for one PPA device as a column of cards. The profile's flags
 * choose which cards appear, and each card gets values from PpaMeasurementsDerived. Device facts
 * come from profile, results of the entered data come from derived, and every card shares the same
 * form state. The form ends with a warning while measurements are missing and a save switch.
 * MeasurementFormContent wraps the same call in a restart group so it can be redrawn on its own.
 */
package app.inspection.ui

import app.servis.ui2.InspectionContent
import app.device.edit.PressureCardContent
import app.device.edit.GasBottleCardContent
import app.inspection4.WarningBanner
import app.inspection4.SurfaceCard
import app.inspection4.LabeledSwitch
import app.ppa.PpaDeviceProfile
import app.ppa.PpaFormState
import app.ppa.PpaMeasurementsDerived
import app.servis.actions.FillAction
import androidx.compose.runtime.Composable
import app.inspection.input.MeasurementInputAction
import app.inspection.model.MeasurementHint
import app.inspection.model.MeasurementValue
import app.inspection.model.SectionType
import app.servis.ui.IndexedLambda2
import j1.asFunction
import j1.emit

@Composable
internal fun renderMeasurementForm(
    state: PpaFormState,
    profile: PpaDeviceProfile,
    derived: PpaMeasurementsDerived,
    editable: Boolean,
    onChangeJedinicaMasePogonskeBoce: (String) -> Unit,
    onWeighFill: FillAction,
) {
    // Locals are read once per composition and passed unchanged to the cards below; none is
    // computed here.
    val isControlInspection = profile.isControlInspection
    val obnovaInfo = profile.recommendedXiPressure
    val requiresGauge = profile.requiresGauge
    val bottleMassKg = profile.bottleMassKg
    val nominalChargeKg = profile.nominalChargeKg
    val effectiveMasaSredstvaKg = derived.effectiveMasaSredstvaKg
    val isCo2 = profile.isCo2
    val hasMasaLimits = derived.hasMasaLimits
    val minMassKg = profile.minMassKg
    val maxMassKg = profile.maxMassKg
    val izmerenaUkupnaMasaKg = derived.izmerenaUkupnaMasaKg
    val calculatedMasaSredstvaOk = derived.calculatedMasaSredstvaOk
    val isSteelPressure = profile.isSteelPressure
    val radniPritisakValue = derived.radniPritisakValue
    val minPressureForAssessment = profile.minPressureForAssessment
    val maxPressureForAssessment = profile.maxPressureForAssessment
    val calculatedRadniPritisakOk = derived.calculatedRadniPritisakOk
    val isBottle = profile.isBottle
    val propisanaMasaPogonskogGasaKg = derived.propisanaMasaPogonskogGasaKg
    val minMasaPogonskogGasaKg = derived.minMasaPogonskogGasaKg
    val maxMasaPogonskogGasaKg = derived.maxMasaPogonskogGasaKg
    val taraPogonskeBoceKg = derived.taraPogonskeBoceKg
    val minUkupnaMasaPogonskeBoceKg = derived.minUkupnaMasaPogonskeBoceKg
    val maxUkupnaMasaPogonskeBoceKg = derived.maxUkupnaMasaPogonskeBoceKg
    val periodicMeasurementsComplete = derived.periodicMeasurementsComplete
    val measurementsComplete = derived.measurementsComplete

    // Only control inspections get this first card, which shows the profile's
    // recommendedXiPressure next to the form state.
    if (isControlInspection) {
        SurfaceCard {
            measureInfoSection(
                obnovaInfo = obnovaInfo,
                state = state,
            )
        }
    }

    // The mass card has no condition, so every device type shows it, with min and max mass from
    // the profile and the measured totals from derived.
    SurfaceCard {
        InspectionContent(
            isControlInspection = isControlInspection,
            state = state,
            requiresGauge = requiresGauge,
            bottleMassKg = bottleMassKg,
            nominalChargeKg = nominalChargeKg,
            isCo2 = isCo2,
            effectiveMasaSredstvaKg = effectiveMasaSredstvaKg,
            hasMasaLimits = hasMasaLimits,
            minMassKg = minMassKg,
            maxMassKg = maxMassKg,
            izmerenaUkupnaMasaKg = izmerenaUkupnaMasaKg,
            calculatedMasaSredstvaOk = calculatedMasaSredstvaOk,
        )
    }

    if (isSteelPressure) {
        SurfaceCard {
            PressureCardContent(
                state = state,
                minPressureForAssessment = minPressureForAssessment,
                maxPressureForAssessment = maxPressureForAssessment,
                radniPritisakValue = radniPritisakValue,
                calculatedRadniPritisakOk = calculatedRadniPritisakOk,
            )
        }
    }

    // The unit-change callback reaches only this card, so the bottle's mass unit can be changed
    // only for devices where isBottle is true.
    if (isBottle) {
        SurfaceCard {
            GasBottleCardContent(
                state = state,
                propisanaMasaPogonskogGasaKg = propisanaMasaPogonskogGasaKg,
                minMasaPogonskogGasaKg = minMasaPogonskogGasaKg,
                maxMasaPogonskogGasaKg = maxMasaPogonskogGasaKg,
                onChangeJedinicaMasePogonskeBoce = onChangeJedinicaMasePogonskeBoce,
                taraPogonskeBoceKg = taraPogonskeBoceKg,
                minUkupnaMasaPogonskeBoceKg = minUkupnaMasaPogonskeBoceKg,
                maxUkupnaMasaPogonskeBoceKg = maxUkupnaMasaPogonskeBoceKg,
                periodicMeasurementsComplete = periodicMeasurementsComplete,
            )
        }
    }

    // This depends on measurementsComplete only, so the warning also shows in a read-only form.
    if (!measurementsComplete) {
        WarningBanner(
            text = "Popuni sva obavezna polja merenja da bi sačuvao rezultate.",
            kind = "warn",
        )
    }
    // The switch needs both flags: complete measurements in a read-only form, or an editable form
    // with a missing field, leave it disabled.
    LabeledSwitch(
        label = "Sačuvaj merenja",
        onClick = onWeighFill,
        enabled = measurementsComplete && editable,
    )
}

/** [renderMeasurementForm] in compiled form; its restart lambda is [app.servis.ui.IndexedLambda2] kind 1. */
object MeasurementFormContent {
    /**
     * Forwards its arguments to renderMeasurementForm inside a restart group, wrapping onChange in
     * a lambda that passes the chosen unit string through and ignores what it returns.
     */
    @JvmStatic fun content(
        state: SectionType, profile: MeasurementHint, derived: MeasurementValue, editable: Boolean, onChange: (Any?) -> Any?,
        onWeighFill: MeasurementInputAction, composer: j1.Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1873426133)
        restart.emit { renderMeasurementForm(state, profile, derived, editable, { unit -> onChange(unit) }, onWeighFill) }
        // Captures every argument plus changed, so a restart redraws the form with the same
        // inputs; ?. skips this when no scope is returned.
        restart.endRestartGroup()?.updateScope(IndexedLambda2(state, profile, derived, editable, onChange, onWeighFill, changed, 1).asFunction())
    }
}

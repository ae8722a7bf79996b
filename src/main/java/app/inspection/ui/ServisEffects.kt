/*
 * Copies derived extinguisher measurements into form state through keyed effects, and reloads
 * filter lists when location fields change. Each effect reruns only when one of its own keys
 * changes.
 */
package app.inspection.ui

import app.ppa.PpaFormState
import app.ppa.PpaDeviceProfile
import app.ppa.PpaMeasurementsDerived
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

@Composable
fun runEffects(state: PpaFormState, profile: PpaDeviceProfile, derived: PpaMeasurementsDerived) {
    // The keys are the only inputs watched. A change to any other input leaves the copied value
    // unchanged until one of these keys changes.
    LaunchedEffect(
        derived.izmerenaUkupnaMasaKg,
        profile.minMassKg,
        profile.maxMassKg,
    ) {
        state.effectiveMasaSredstvaKg.value = derived.effectiveMasaSredstvaKg
    }

    LaunchedEffect(
        profile.oznakaTip,
        derived.izmerenaUkupnaMasaKg,
        derived.radniPritisakValue,
        profile.maxPressureForAssessment,
        profile.minPressureForAssessment,
    ) {
        state.calculatedMasaSredstvaOk = derived.calculatedMasaSredstvaOk
    }

    LaunchedEffect(
        profile.bottleMassKg,
        derived.taraPogonskeBoceKg,
        derived.izmerenaMasaPogonskeBoceKg,
        derived.propisanaMasaPogonskogGasaKg,
    ) {
        state.calculatedMasaPogonskogGasaOk = derived.calculatedMasaPogonskogGasaOk
    }

}

@Composable
fun runLoadEffect(state: PpaFormState, localRepo: ServisLocalRepository) {
    // When a key changes, LaunchedEffect cancels any load still running and starts a new one with
    // the current state.
    LaunchedEffect(state.celinaNaziv, state.oznaka, state.pogonNaziv, state.objekatNaziv) {
        loadFilterLists(state, localRepo)
    }
}

/*
 * Renders the equipment condition checklist of the PPA form as six labeled switches followed by a
 * button to the measurements step. Each switch reads one flag from PpaFormState and writes the
 * toggled value straight back, so the form state is the only store and the caller keeps it across
 * steps.
 */
@file:JvmName("EquipmentConditionScreen")
package app.inspection.ui

import androidx.compose.runtime.Composable
import app.inspection4.ActionButton
import app.inspection4.LabeledSwitch
import app.ppa.PpaFormState

@Composable
fun EquipmentConditionSection(state: PpaFormState, onNext: () -> Unit) {
    LabeledSwitch(
        "Opšte stanje bez oštećenja",
        "telo aparata i nosač",
        state.opsteStanjeIspravno.value
    ) { state.opsteStanjeIspravno.value = it }
    LabeledSwitch(
        "Nema korozije i mehaničkih oštećenja",
        null,
        checked = state.korozijaOstecenjaOk.value
    ) { state.korozijaOstecenjaOk.value = it }
    LabeledSwitch(
        "Delovi su kompletni",
        "crevo, mlaznica, ručica, osigurač",
        state.deloviKompletni.value
    ) { state.deloviKompletni.value = it }
    LabeledSwitch("Natpis i uputstvo su vidljivi", null, checked = state.natpisUputstvoVidljivo.value) {
        state.natpisUputstvoVidljivo.value = it
    }
    LabeledSwitch("Osigurač i plomba su ispravni", null, checked = state.osiguracPlombaIspravni.value) {
        state.osiguracPlombaIspravni.value = it
    }
    LabeledSwitch(
        "Spojna cev / mlaznica su ispravni",
        null,
        checked = state.spojnaCevMlaznicaIspravni.value
    ) { state.spojnaCevMlaznicaIspravni.value = it }
    // onNext runs whatever the switch values are; nothing here checks them first.
    ActionButton("Dalje: merenja", onNext)
}

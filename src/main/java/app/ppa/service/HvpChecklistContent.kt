package app.ppa.service

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.veltavio.zopservis.data.service.PpaHvpSteps
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

/**
 * The HVP (hydrostatic) test of the cylinder: preparation, pressure and hold time, the result and
 * the safety valve; each answer goes into the request's HVP checklist.
 */
@Composable
fun ColumnScope.HvpChecklistContent(hvp: PpaHvpSteps, onValueChange: (PpaServiceUpdateRequest) -> Unit, request: PpaServiceUpdateRequest) {
    val set = { steps: PpaHvpSteps -> updateHvpSteps(onValueChange, request, steps) }
    Text("Kontrolno HVP ispitivanje", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    CheckboxField("Ispitni medij je voda", hvp.ispitniMedijVoda) { set(hvp.copy(ispitniMedijVoda = it)) }
    CheckboxField("Spoljašnja površina boce je osušena", hvp.spoljasnjaPovrsinaOsusena) { set(hvp.copy(spoljasnjaPovrsinaOsusena = it)) }
    CheckboxField("Zavari su vidljivi", hvp.zavariVidljivi) { set(hvp.copy(zavariVidljivi = it)) }
    CheckboxField("Priključci su bez zarobljenog vazduha", hvp.prikljucciBezZarobljenogVazduha) { set(hvp.copy(prikljucciBezZarobljenogVazduha = it)) }
    CheckboxField("Manometar klase tačnosti 1 ili bolje", hvp.manometarKlasaTacnostiJedanIliBolja) { set(hvp.copy(manometarKlasaTacnostiJedanIliBolja = it)) }
    CheckboxField("Manometar je etaloniran i proveren", hvp.manometarEtaloniranIProveren) { set(hvp.copy(manometarEtaloniranIProveren = it)) }
    CheckboxField("Obezbeđen je uređaj za merenje vremena", hvp.uredjajZaMerenjeVremenaObezbedjen) { set(hvp.copy(uredjajZaMerenjeVremenaObezbedjen = it)) }
    CheckboxField("Uputstvo ispitnog uređaja je istaknuto", hvp.uputstvoIspitnogUredjajaIstaknuto) { set(hvp.copy(uputstvoIspitnogUredjajaIstaknuto = it)) }
    NumericField("Ispitni pritisak (bar)", hvp.ispitniPritisakBar) { set(hvp.copy(ispitniPritisakBar = it)) }
    CheckboxField("Pritisak je postepeno povećan", hvp.pritisakPostepenoPovecan) { set(hvp.copy(pritisakPostepenoPovecan = it)) }
    HoldTimeField(hvp.zadrzavanjeSekundi) { set(hvp.copy(zadrzavanjeSekundi = it)) }
    if (request.status == "RASHODOVAN") {
        CheckboxField("Boca je označena kao neupotrebljiva", hvp.bocaOznacenaNeupotrebljivom) { set(hvp.copy(bocaOznacenaNeupotrebljivom = it)) }
    } else {
        CheckboxField("Bez curenja", hvp.bezCurenja) { set(hvp.copy(bezCurenja = it)) }
        CheckboxField("Bez trajne deformacije", hvp.bezTrajneDeformacije) { set(hvp.copy(bezTrajneDeformacije = it)) }
        CheckboxField("Sigurnosni ventil nije primenljiv", hvp.sigurnosniVentilNijePrimenljivo) { set(hvp.copy(sigurnosniVentilNijePrimenljivo = it)) }
        if (hvp.sigurnosniVentilNijePrimenljivo != true) {
            NumericField("Pritisak otvaranja sigurnosnog ventila (bar)", hvp.maksimalniPritisakOtvaranjaVentilaBar) { set(hvp.copy(maksimalniPritisakOtvaranjaVentilaBar = it)) }
            CheckboxField("Sigurnosni ventil je ispravan", hvp.sigurnosniVentilIspravan) { set(hvp.copy(sigurnosniVentilIspravan = it)) }
        }
    }
}

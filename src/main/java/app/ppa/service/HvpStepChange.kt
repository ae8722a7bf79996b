package app.ppa.service

import com.veltavio.zopservis.data.service.PpaHvpSteps
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

/** One answer of the HVP checklist: [code] picks the step it writes; the steps go into the request. */
class HvpStepChange(
    private val steps: PpaHvpSteps,
    private val onChange: (PpaServiceUpdateRequest) -> Unit,
    private val request: PpaServiceUpdateRequest,
    private val code: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val flag = value as? Boolean
        val number = value as? Double
        updateHvpSteps(onChange, request, when (code) {
            0 -> steps.copy(pritisakUtisnutNaBociBar = number)
            1 -> steps.copy(ispitniPritisakBar = number)
            2 -> steps.copy(pritisakPostepenoPovecan = flag)
            3 -> steps.copy(zadrzavanjeSekundi = value as Int?)
            4 -> steps.copy(bezCurenja = flag)
            5 -> steps.copy(bezTrajneDeformacije = flag)
            6 -> steps.copy(sigurnosniVentilNijePrimenljivo = flag)
            7 -> steps.copy(maksimalniPritisakOtvaranjaVentilaBar = number)
            8 -> steps.copy(sigurnosniVentilIspravan = flag)
            9 -> steps.copy(bocaOznacenaNeupotrebljivom = flag)
            10 -> steps.copy(ispitniMedijVoda = flag)
            11 -> steps.copy(spoljasnjaPovrsinaOsusena = flag)
            12 -> steps.copy(zavariVidljivi = flag)
            13 -> steps.copy(prikljucciBezZarobljenogVazduha = flag)
            14 -> steps.copy(manometarKlasaTacnostiJedanIliBolja = flag)
            15 -> steps.copy(manometarEtaloniranIProveren = flag)
            16 -> steps.copy(uredjajZaMerenjeVremenaObezbedjen = flag)
            17 -> steps.copy(uputstvoIspitnogUredjajaIstaknuto = flag)
            else -> steps.copy(dozvoljeniPritisakPunjenjaBar = number)
        })
    }
}

/*
 * Saves the edited PPA technical data for one card to local storage and shows the result in the
 * shared form state. The one suspend method decides whether to apply the data to matching devices,
 * persists it, and passes the saved card to the action. When measurements are complete, it also
 * hands the saved card to the submit action. Any exception becomes a user-facing message instead
 * of propagating.
 */
package app.servis.ui2

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineStore
import com.veltavio.zopservis.data.session.SessionStore
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.ppa.PpaMeasurementsDerived
import app.ppa.PpaPayloadDerived
import app.servis.ui.ServisActionCoroutine
import app.servis.workflow.CardSubmitAction
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.ServisState

class ServisMobileCardSyncJob(
    private val formState: PpaFormState,
    private val identity: PpaIdentityDerived,
    private val localRepository: ServisLocalRepository,
    private val dto: ServisMobileCardDto,
    private val action: ServisActionCoroutine,
    private val measurements: PpaMeasurementsDerived,
    private val submitAction: CardSubmitAction,
    private val payload: PpaPayloadDerived
) {

    // ── PPA technical data save ──

    suspend fun syncPpaTechnicalData() {
        try {
            val currentCard = dto
            // Apply to matching devices only when the flag is set and no individual mandatory data changed
            val applyNow =
                formState.dodatniFlag.value && !identity.individualMandatoryDataChanged
            // The returned saved card, not the dto, is what the form state, action and submit
            // action receive.
            val saved = localRepository.updatePpaTechnicalData(currentCard, applyNow)
            formState.cardState.value = saved
            action(saved)
            formState.info.value =
                if (applyNow) {
                    "Podaci su primenjeni na odgovarajuće aparate i spremni su za automatsku razmenu."
                } else {
                    "Izmene su trajno sačuvane na telefonu i spremne su za automatsku razmenu."
                }
            // With incomplete measurements the card is only stored locally, not submitted.
            if (measurements.measurementsComplete) {
                submitAction(saved, payload.payload)
            }
            // Reached only when every step above succeeded, so a failure leaves dataPresent
            // unchanged.
            formState.dataPresent.value = false
        } catch (exception: Exception) {
            // A null exception message falls back to the fixed default text.
            formState.setIspitniPritisak(exception.message ?: "Izmene nisu sačuvane.")
        }
    }
}

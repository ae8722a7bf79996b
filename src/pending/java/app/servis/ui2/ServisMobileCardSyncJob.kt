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
            val saved = localRepository.updatePpaTechnicalData(currentCard, applyNow)
            formState.cardState.value = saved
            action(saved)
            formState.effectiveMasaSredstvaKg.value =
                if (applyNow) {
                    "Podaci su primenjeni na odgovarajuće aparate i spremni su za automatsku razmenu."
                } else {
                    "Izmene su trajno sačuvane na telefonu i spremne su za automatsku razmenu."
                }
            // When measurements are incomplete, the card is only saved on the phone and not
            // submitted.
            if (measurements.measurementsComplete) {
                submitAction(saved, payload.payload)
            }
            // Cleared only after the save and any submit succeed; if either throws, the flag stays
            // set and the error text is shown instead.
            formState.dataPresent.value = false
        } catch (exception: Exception) {
            formState.setIspitniPritisak(exception.message ?: "Izmene nisu sačuvane.")
        }
    }

    suspend fun syncIsprava(
        screen: ServisState,
        workflow: IspravaWorkflow,
        sessionStore: SessionStore,
        servisRepository: ServisRepository,
        offlineStore: OfflineStore,
    ) {
        if (!screen.loaded) {
            screen.showConfirm.value = false
            return
        }
        workflow.refreshUi()
        // Restore the previously active isprava if nothing is loaded yet
        if (screen.localIsprava == null) {
            val activeId = sessionStore.getActiveIspravaLocalId()
            if (!activeId.isNullOrBlank()) {
                val saved: ServisIspravaLocalEntity? =
                    runCatching { localRepository.getIsprava(activeId) }.getOrNull()
                if (saved != null && workflow.isIspravaOpen(saved)) {
                    screen.localIsprava = saved
                    // If the rows cannot be read, the isprava is still restored, with an empty
                    // list.
                    screen.items = runCatching { localRepository.rowsForIsprava(activeId) }.getOrDefault(emptyList())
                    // PPA opens on OPREMA and any other oblast on HIDRANT_MESTO; loadedTab copies
                    // the same value.
                    screen.currentScreen.value = if (saved.oblast == "PPA") "OPREMA" else "HIDRANT_MESTO"
                    screen.loadedTab = screen.currentScreen.value
                    screen.confirmed = true
                } else {
                    // A missing, unreadable or closed isprava drops the stored id, so later calls
                    // stop trying to restore it.
                    sessionStore.setActiveIspravaLocalId(null)
                }
            }
        }
        // The demo notice is set only when the confirm first switches on, so repeat calls keep the
        // current query.
        if (!screen.showConfirm.value) {
            screen.showConfirm.value = true
            screen.query = "Lokalni DEMO: podaci ostaju samo na ovom telefonu."
        }
    }

    // ── Startup sync side-effect (not called from syncIsprava) ──

    private suspend fun catchStartUpSync(
        pending: Int,
        screen: ServisState,
        servisRepository: ServisRepository
    ) {
        // A failed count reads as 0, which shows the initial-download message. The count is read
        // before the sync request is made.
        val localCount = runCatching { localRepository.countUredjaji() }.getOrDefault(0)
        servisRepository.requestAuthoritativeStartupSync()
        catchStartUpSync(pending, screen, localCount)
    }

    private suspend fun catchStartUpSync(
        pending: Int,
        screen: ServisState,
        localCount: Int,
    ) {
        // Pending items take precedence over an empty device list; when neither applies, the
        // message is cleared to null.
        screen.query = when {
            pending > 0 ->
                "Sačuvani podaci su pripremljeni za novu verziju ($pending). Dopuna radi automatski u pozadini."
            localCount == 0 ->
                "Početno preuzimanje podataka je pokrenuto. Do završetka su dostupni svi ranije sačuvani podaci."
            else ->
                null
        }
    }
}

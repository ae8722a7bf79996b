/*
 * Lays out the four-step PP inspection. Chips choose a step, and the choice lives in the caller's
 * selectedKey state; PPA_STEPS fixes both the order and the labels of the steps. Each composition
 * first recomputes the form's lock from the local isprava, and every editor below reads that lock
 * to show values read-only. Each step's buttons call the caller's save, next-device and
 * open-isprava callbacks, and the "1 ID" and "2 Vizuelno" steps move forward by writing the next
 * label into selectedKey.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import alnovik.AlnoVikService
import app.inspection4.SectionCard
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.inspection4.ComposeWidgets
import app.inspection4.PhotoPicker
import app.inspection4.WarningBanner
import app.ppa.PpaDeviceProfile
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.ppa.PpaMeasurementsDerived
import app.ppa.PpaPayloadDerived
import app.servis.ui.ServisActionCoroutine
import app.servis.workflow.CardSubmitAction
import app.servis.workflow.IspravaWorkflow
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The four steps of a PP inspection, in order. */
internal val PPA_STEPS = listOf("1 ID", "2 Vizuelno", "3 Merenja", "4 Zaključak")

/**
 * The body of the PP inspection: the step tabs, then the chosen step — "1 ID" the device and its
 * HVP basis and its photos, "2 Vizuelno" the visual check, "3 Merenja" the measurements (saved by "Sačuvaj
 * merenja"), "4 Zaključak" the result with "Sačuvaj i validiraj", the next aparat and the isprava.
 */
@Composable
internal fun ColumnScope.ValidationFormContent(
    updatedCard: ServisMobileCardDto,
    selectedKey: MutableState<String?>,
    identity: PpaIdentityDerived,
    @Suppress("UNUSED_PARAMETER") offlinePayload: OfflinePpaPayload?,
    state: PpaFormState,
    startResponse: StartKontrolisanjeResponse?,
    photoRepo: ServisPhotoRepository,
    loadedCard: ServisMobileCardDto?,
    entity: ServisIspravaLocalEntity?,
    ispravaRows: List<IspravaPrikazRow>,
    profile: PpaDeviceProfile,
    @Suppress("UNUSED_PARAMETER") hasUnsavedData: Boolean,
    onExitWithoutSaving: () -> Unit,
    measurements: PpaMeasurementsDerived,
    canSave: Boolean,
    submission: PpaPayloadDerived,
    submissionValidation: ValidationResponse?,
    validationPassed: Boolean,
    onNextDevice: () -> Unit,
    onOpenIsprava: () -> Unit,
    scope: CoroutineScope,
    localRepo: ServisLocalRepository,
    actionState: ServisActionCoroutine,
    onSaveMeasurements: CardSubmitAction,
    onSaveAndValidate: CardSubmitAction,
) {
    // The lock is recomputed on every composition. With no local isprava the form stays editable;
    // with an isprava, it is locked exactly when IspravaWorkflow reports that the isprava is not
    // open.
    state.locked.value = entity != null && !IspravaWorkflow.isIspravaOpen(entity)
    // A null or unknown key falls back to the first step. For example, both null and "5 Kraj"
    // render "1 ID".
    val step = selectedKey.value?.takeIf { it in PPA_STEPS } ?: PPA_STEPS.first()
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        PPA_STEPS.forEach { name ->
            FilterChip(selected = name == step, onClick = { selectedKey.value = name }, label = { Text(name, style = MaterialTheme.typography.labelSmall) })
        }
    }
    // The banner only informs; the editors below disable their own inputs by reading isLocked.
    if (state.isLocked) WarningBanner("Isprava je zaključena; vrednosti se samo prikazuju.", "warn")
    when (step) {
        "1 ID" -> {
            // The card loaded here is preferred, and the caller's updatedCard is used only when
            // nothing has been loaded.
            val card = loadedCard ?: updatedCard
            SectionCard {
                // The content is rebuilt only when a key changes. Because the rows are keyed by
                // their count, a row edit that keeps the same number of rows reuses the old
                // content.
                val content = remember(card, identity, profile, entity, ispravaRows.size, startResponse, onExitWithoutSaving) {
                    app.device.edit.ServisDeviceCardContent(
                        startResponse, card, profile.tipMob.orEmpty(), AlnoVikService.basisLabel(identity.basis), identity, profile.masaBoceKg, profile,
                        profile.minMasaKg, profile.maxMasaKg, profile.zahtevaManometar, profile.minPritisakZaOcenu, profile.maxPritisakZaOcenu,
                        entity, state, onExitWithoutSaving, ispravaRows.size,
                    )
                }
                with(content) { invoke() }
            }
            // The editor's save (ServiceStartAction case 3) and cancel (SwitchLambda kind 10: the card's data back into the form).
            val onSave = app.ppa.service.ServiceStartAction(state, scope, identity, localRepo, identity.effectiveCard, actionState, measurements, onSaveMeasurements, submission)
            // The cancel action is built on every composition and shared by the editor and the
            // card below.
            val onCancel = app.servis.ui.SwitchLambda(state, 10, card)
            // The identity editor is shown only while the form is in editing mode. Its save is
            // enabled only when the identity and masses can be saved and the form is unlocked.
            if (state.isEditing()) {
                val editor = app.device.edit.DeviceEditScreen(
                    state, profile.tipMob.orEmpty(), identity.yearError, identity.currentYear, identity, AlnoVikService.basisLabel(identity.basis), identity.hvpEvidenceError,
                    identity.editedMinMasaKgValue, identity.editedMaxMasaKgValue, identity.editedNominalnaKolicinaPunjenjaKgValue, identity.editedMasaBoceKgValue, identity.editedMasaKgValue,
                    identity.massInputError, identity.massRangeError, profile.zahtevaManometar, identity.editedMinPritisakManometraBarValue, identity.editedMaxPritisakManometraBarValue,
                    identity.pressureInputError, identity.pressureRangeError, true, !state.isLocked,
                    onSave, identity.canSaveIdentityAndMasses && !state.isLocked, { onCancel() },
                )
                with(editor) { Render() }
            }
            // The card stays visible under any open editor. Its edit action turns editing on, and
            // its next action moves to "2 Vizuelno".
            app.device.edit.ServisCardContent(
                state, card, startResponse, entity, ispravaRows.size, identity, profile, !state.isLocked,
                onSave, onCancel, { state.editingIdentity.value = true }, { selectedKey.value = PPA_STEPS[1] },
            )(androidx.compose.runtime.currentComposer, 0)
            // With no start response, the photos are keyed by an empty kontrolisanje id.
            PhotoPicker(card, startResponse?.kontrolisanjeId.orEmpty(), photoRepo)
        }
        "2 Vizuelno" -> EquipmentConditionSection(state) { selectedKey.value = PPA_STEPS[2] }
        "3 Merenja" -> MeasurementFormContent.content(
            state, profile, measurements, !state.isLocked,
            { unit -> state.jedinicaMase.value = unit as String },
            { onSaveMeasurements(updatedCard, submission.payload) },
            androidx.compose.runtime.currentComposer, 0,
        )
        else -> {
            // Before closing: the QR-linked aparat's last check of its sticker (ZopServiceContent kind 4).
            val card = loadedCard ?: updatedCard
            // The sticker check appears only when the card has a QR payload and the kontrolisanje
            // has an id.
            if (!card.qrPayload.isNullOrBlank() && !startResponse?.kontrolisanjeId.isNullOrBlank()) {
                // Each part of the label falls back in turn. For example, if tipAparata is null,
                // tip is "S6", fabrickiBroj is null and oznaka is "A12", the label reads "S6 • br.
                // A12".
                val aparat = "${card.tipAparata ?: card.tip ?: "PP aparat"} • br. ${card.fabrickiBroj ?: card.oznaka}"
                SectionCard { app.servis.ui.ZopServiceContent(aparat, onExitWithoutSaving, 4)(this, androidx.compose.runtime.currentComposer, 0) }
            }
            // The result counts as validated when either the caller's flag or the submission's
            // check for the current data holds. Its save sends updatedCard, not the loaded card,
            // together with the submission payload.
            ValidationResultSection(
                state, submission, submissionValidation, validationPassed || submission.validationForCurrentData, canSave, null, null,
                { onSaveAndValidate(updatedCard, submission.payload) }, onNextDevice, onOpenIsprava,
            )
        }
    }
}

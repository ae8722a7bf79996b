/*
 * Lays out the hydrant inspection: a toolbar built from the DTO, four step tabs, and a photo
 * toggle with an optional photo picker. Below them it shows the content of whichever tab label
 * stepState.lastSelectedStep holds. Callbacks that change the selection or flags are built against
 * stepState, while the step contents read from state; both are MeasurementCard values supplied
 * separately. Each step branch, like each conditional block, sits between a composer.T call with
 * its own key and a matching composer.r(false). The measurement and conclusion actions are rebuilt
 * on every pass, while the tab, photo, next and conclude callbacks are reused through
 * composer.J().
 */
package app.hydrant.measure

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository

import app.actions.CardAction
import alnovik.PressureFlowResult
import app.measurement.FlowMeasurementMethod
import app.servis.workflow.KontrolaActionLambda
import app.servis.workflow.ReviewStepLambda
import app.servis.workflow.ReviewSyncLambda

import app.inspection4.ComposeWidgets
import app.inspection4.ConclusionStep
import app.inspection4.HydrantCardStep
import app.inspection4.InspectionChecklist
import app.inspection4.MeasurementsStep
import app.inspection4.PhotoPicker
import app.inspection4.ToolbarPanel
import j1.B
import j1.O
import j1.T
import j1.r
import j1.J
import j1.f
import j1.f0

/**
 * Hydrant inspection screen content: header, step tabs, optional photos and the selected step.
 */
class InspectionScreen(
    private val dto: ServisMobileCardDto,
    private val readOnly: Boolean,
    private val stepState: MeasurementCard,
    private val start: StartKontrolisanjeResponse?,
    private val photoRepository: ServisPhotoRepository,
    private val state: MeasurementCard,
    private val entity: ServisIspravaLocalEntity?,
    private val items: List<*>,
    private val flowMethod: FlowMeasurementMethod?,
    private val onFlowMethodChange: (FlowMeasurementMethod) -> Unit,
    private val editLocked: Boolean,
    private val flowText: String?,
    private val flowValue: Double?,
    private val measurementIndex: Int,
    private val pressureFlowResult: PressureFlowResult?,
    private val measurementFlag: Boolean,
    private val busy: Boolean,
    private val status: String,
    private val requiredFlow: Double,
    private val equipmentNote: String?,
    private val equipmentComplete: Boolean,
    private val conclusionText: String?,
    private val validation: ValidationResponse?,
    private val validating: Boolean,
    private val firstReviewStep: ReviewStepLambda,
    private val secondReviewStep: ReviewStepLambda,
    private val scope: ra.e_2,
    private val localRepository: ServisLocalRepository,
    private val measurementSaver: KontrolaActionLambda,
    private val equipmentMissing: String,
    private val equipmentRequiresAttention: String,
    private val workflow: ReviewSyncLambda
) : Function3<v0.q_2, j1.p_2, Int, Unit> {
    override fun invoke(screenScope: v0.q_2, composer: j1.p_2, changed: Int) {
        // Both values are read before the skip check, so they are taken even when the body is
        // skipped.
        val photosShown = stepState.flagD
        val selectedStep = stepState.lastSelectedStep
        // Same skip rule as in the identification card: changed masked by 0x51 must equal 16 and
        // composer.B() must be true.
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            // The title takes the first non-null of place, location and object name, and otherwise
            // a fixed fallback text.
            val title = dto.mestoPolozaj ?: dto.lokacija ?: dto.objekatNaziv ?: "Pregled hidrantskog mesta"
            ToolbarPanel.Content(dto.oznaka, dto.tip, title, readOnly, composer, 0)
            // These labels must match the when branches below character for character; any other
            // selected value falls to the empty else branch.
            val steps = listOf("1 Kartica", "2 Merenja", "3 Oprema", "4 Zaklju\u010dak")
            val current = selectedStep.value
            composer.T(-777481912)
            val empty = j1.k_2.a
            var onSelect = composer.J()
            // A new StepSelectAction is built only when composer.f(stepState) is true or the
            // stored value is j1.k_2.a; otherwise the one from composer.J() is reused.
            if (composer.f(stepState) || onSelect === empty) {
                onSelect = StepSelectAction(stepState, 19)
                composer.f0(onSelect)
            }
            composer.r(false)
            ComposeWidgets.StepTabs(steps, current, onSelect as (String) -> Unit, composer, 6)
            // The label follows photosShown, and StepClickAction code 2 inverts that same flagD
            // value.
            val photoLabel = if (photosShown.value) "Sakrij fotografije" else "\ud83d\udcf7 Fotografije hidranta"
            composer.T(-777477890)
            var onTogglePhotos = composer.J()
            if (composer.f(stepState) || onTogglePhotos === empty) {
                onTogglePhotos = StepClickAction(stepState, 2)
                composer.f0(onTogglePhotos)
            }
            composer.r(false)
            ComposeWidgets.OutlinedActionButton(photoLabel, onTogglePhotos as () -> Unit, null, false, composer, 0, 12)
            composer.T(-777476311)
            // The picker gets a null kontrolisanjeId when no start response exists.
            if (photosShown.value) {
                PhotoPicker.Content(dto, start?.kontrolisanjeId, photoRepository, composer, 520)
            }
            composer.r(false)
            when (selectedStep.value) {
                "1 Kartica" -> {
                    composer.T(-777468924)
                    val itemCount = items.size
                    // This CardAction is created anew on each pass, unlike onNext below.
                    val onBack = CardAction(stepState, scope, localRepository, 21)
                    composer.T(-777430095)
                    var onNext = composer.J()
                    if (composer.f(stepState) || onNext === empty) {
                        // Code 3 sets the status text to "2 Merenja", the next tab's label.
                        onNext = StepClickAction(stepState, 3)
                        composer.f0(onNext)
                    }
                    composer.r(false)
                    HydrantCardStep.Content(
                        state, dto, start, entity, itemCount, flowMethod, onFlowMethodChange, editLocked, onBack,
                        onNext as () -> Unit, composer, 64
                    )
                    composer.r(false)
                }

                "2 Merenja" -> {
                    composer.T(-777427040)
                    // Saving is bound to stepState, the current status and the measurement flag;
                    // after it runs, the status text becomes "3 Oprema".
                    val onSave = StartMeasurementsAction(
                        flowMethod, stepState, measurementSaver, dto, status, measurementFlag
                    )
                    MeasurementsStep.Content(
                        state, dto, flowMethod, onFlowMethodChange, flowText, flowValue, measurementIndex,
                        pressureFlowResult, measurementFlag, busy, status, requiredFlow, onSave, composer, 16777280
                    )
                    composer.r(false)
                }

                "3 Oprema" -> {
                    composer.T(-777394966)
                    composer.T(-777387757)
                    var onConclude = composer.J()
                    if (composer.f(stepState) || onConclude === empty) {
                        // Code 4 reaches StepClickAction's else branch, which sets "4 Zaključak".
                        onConclude = StepClickAction(stepState, 4)
                        composer.f0(onConclude)
                    }
                    composer.r(false)
                    InspectionChecklist.Content(
                        state, editLocked, equipmentNote, equipmentComplete, onConclude as () -> Unit, composer, 0
                    )
                    composer.r(false)
                }

                "4 Zaklju\u010dak" -> {
                    composer.T(-777384595)
                    // readOnly is passed as the action's equipmentFlag, which it forwards into
                    // SaveHydrantCoroutine.
                    val onFinish = ConcludeInspectionAction(
                        flowMethod, stepState, equipmentMissing, equipmentRequiresAttention, workflow, dto, status,
                        readOnly
                    )
                    ConclusionStep.Content(
                        state, readOnly, conclusionText, validation, validating, busy, onFinish, firstReviewStep,
                        secondReviewStep, composer, 4096
                    )
                    composer.r(false)
                }

                else -> {
                    // A selected value that matches no label draws no step content; only the
                    // paired composer calls run.
                    composer.T(1671832072)
                    composer.r(false)
                }
            }
        }
    }
}

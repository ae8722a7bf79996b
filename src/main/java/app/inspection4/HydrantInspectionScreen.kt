/*
 * Builds the hydrant inspection screen from a task card, the start response, an optional
 * validation preview and a remembered HydrantFormState. renderInspection merges typed inputs over
 * the loaded card and derives the flow, either computed from dynamic pressure or typed in. It then
 * checks pressure and equipment and assembles a verdict text, an equipment summary and a signature
 * of all inputs. Side effects run in LaunchedEffect blocks: refreshing the hierarchy, loading the
 * description and equipment requirements from localRepo, and recording the signature when a
 * preview arrives. Derived values are recomputed on every recomposition and handed to
 * HydrantInspectionContent inside InspectionLayout, while Content forwards its arguments into
 * renderInspection through the composer.
 */
package app.inspection4

import actions.AddPhotoAction
import actions.DeletePhotoAction
import actions.RegenerateCardAction
import actions.ScreenAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import hydrantform.HydrantFormState
import measurement.FlowMeasurementMethod
import submission.SubmitAction
import java.util.Locale
import j1.emit
import kotlin.math.sqrt

object HydrantInspectionScreen {

    @Composable
    fun renderInspection(
        task: ServisMobileCardDto?,
        card: StartKontrolisanjeResponse?,
        preview: ValidationResponse?,
        session: ServisIspravaLocalEntity?,
        ispravaRows: List<Any>,
        photoRepo: ServisPhotoRepository,
        localRepo: ServisLocalRepository,
        offlinePayload: OfflineHidrantPayload?,
        fieldMethod: FlowMeasurementMethod?,
        onFlowMethodSelected: (FlowMeasurementMethod) -> Unit,
        addPhoto: AddPhotoAction?,
        deletePhoto: DeletePhotoAction?,
        regenerateCard: RegenerateCardAction?,
        onSubmit: SubmitAction?,
        primaryAction: ScreenAction?,
        secondaryAction: ScreenAction?,
    ) {
        // Keyed on task type, task id and offline payload, so opening a different task or
        // receiving a new payload replaces the form state, and with it every typed input.
        val state = remember(task?.entityType, task?.id, offlinePayload) {
            HydrantFormState(task, offlinePayload)
        }
        val scope = rememberCoroutineScope()

        // Reruns refreshHierarchy whenever selection readiness or any of the three hierarchy
        // inputs changes, so the hierarchy follows the current inputs.
        LaunchedEffect(
            state.selectionReady.value,
            state.celinaNaziv,
            state.pogonInput.value,
            state.objekatInput.value,
        ) {
            state.refreshHierarchy(localRepo)
        }

        // The card loaded into state wins over the passed task; when both are null, a card built
        // from "HIDRANT_MESTO" is used, so the copy below always has a receiver.
        val loadedCard = state.loadedCard.value ?: task
        val baseCard = loadedCard ?: ServisMobileCardDto("HIDRANT_MESTO")
        // A blank typed value falls back to the loaded card: an empty oznakaInput with card oznaka
        // "H-3" gives "H-3", and with no card the result is null.
        val oznaka = state.oznakaInput.value.ifBlank { loadedCard?.oznaka }
        val tip = state.tipInput.value.ifBlank { loadedCard?.tip }
        val naziv = state.nazivInput.value.ifBlank { loadedCard?.naziv }

        // Prazni unosi ne prepisuju podatke kartona.
        val inspectedCard = baseCard.copy(
            oznaka = oznaka,
            naziv = naziv,
            tip = tip,
            celinaNaziv = state.celinaNaziv.ifBlank { null },
            pogonNaziv = state.pogonInput.value.ifBlank { null },
            objekatNaziv = state.objekatInput.value.ifBlank { null },
            mestoPolozaj = state.locationInput.value.ifBlank { null },
            lokacija = state.locationInput.value.ifBlank { null },
        )

        val typeCode = hydrantTypeOf(inspectedCard.tip).code
        // Reloads the stored description whenever a different kontrolisanjeId arrives; a null id
        // is still passed through to loadDescription.
        LaunchedEffect(state, card?.kontrolisanjeId) { state.loadDescription(card?.kontrolisanjeId, localRepo) }
        // Changing the typed tip changes typeCode, which restarts this effect and replaces the
        // requirement list.
        LaunchedEffect(task?.entityType, task?.id, typeCode) {
            state.loadEquipmentRequirements(typeCode, offlinePayload, localRepo)
        }
        // An unrecognised type blocks measurementsValid, whatever numbers are entered.
        val unknownType = typeCode == "NEPOZNAT"
        val typeKnown = !unknownType
        val nominalDiameter = hydrantTypeOf(inspectedCard.tip).nominalDiameter

        // Computed only in dynamic-pressure mode. The input accepts a comma as decimal separator,
        // and NaN, infinite or negative pressure, or a non-positive DN, yields null. Example: DN
        // 50 and "4" bar give k = 0.01098 × 2500 = 27.45 and flow 27.45 × 2 = 54.9.
        val calculatedFlow: Double? = if (fieldMethod == FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION) {
            state.dynamicPressure.trim().replace(',', '.').toDoubleOrNull()?.let { dynamicPressureBar ->
                if (!dynamicPressureBar.isInfinite() && !dynamicPressureBar.isNaN() &&
                    !(dynamicPressureBar < 0.0) && nominalDiameter > 0
                ) {
                    // k = 0,01098 × DN², protok = k × √P
                    val dn = nominalDiameter.toDouble()
                    sqrt(dynamicPressureBar) * (0.01098 * dn * dn)
                } else {
                    null
                }
            }
        } else {
            null
        }
        // Formats to three decimals in Locale.US, then trims trailing zeros and a bare dot: 54.9 →
        // "54.900" → "54.9", and 2.0 → "2.000" → "2". A null flow becomes an empty string.
        val calculatedFlowInput = calculatedFlow?.let { value ->
            String.format(Locale.US, "%.3f", value).trimEnd('0').trimEnd('.')
        }.orEmpty()
        // In calculation mode the typed flow is ignored, so an invalid pressure leaves flowInput
        // empty, and it is later shown as "-".
        val flowInput = if (fieldMethod == FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION) {
            calculatedFlowInput
        } else {
            state.flowInput.value
        }

        val pressureCheck = checkHydrantPressure(
            inspectedCard,
            state.staticPressure,
            state.dynamicPressure,
            flowInput,
            fieldMethod,
        )

        // Za objekte bez podatka o visini ili niže od 22 m važi osnovna vrednost.
        val reachM = if (hydrantTypeOf(inspectedCard.tip).outdoor) {
            // Outdoor hydrants get 5.0 m without looking at building height.
            5.0
        } else {
            // Keys are tried in this order and the first value that parses to a number wins; a key
            // holding text that does not parse falls through to the next key.
            val heightKeys = arrayOf(
                "najvisaVisinskaKotaM",
                "najvisa_visinska_kota_m",
                "visinaObjektaM",
                "visina_objekta_m",
                "visinaM",
            )
            val height = inspectedCard.detalji?.let { details ->
                heightKeys.firstNotNullOfOrNull { key ->
                    when (val value = details[key]) {
                        is Number -> value.toDouble()
                        is String -> value.replace(',', '.').toDoubleOrNull()
                        else -> null
                    }
                }
            }
            when {
                // Upper bounds are inclusive: a height of 22 gives 5.0, 30 or exactly 40 gives
                // 7.5, 60 gives 10.0, and 80 gives 12.5.
                height == null || height <= 22.0 -> 5.0
                height <= 40.0 -> 7.5
                height <= 75.0 -> 10.0
                else -> 12.5
            }
        }

        // Needs a chosen method, a known type, and all three inputs parsing to non-negative
        // numbers. In calculation mode flowInput is the computed value, so a blank dynamic
        // pressure fails both the pressure entry and the flow entry.
        val measurementsValid = fieldMethod != null && !unknownType &&
            listOf(state.staticPressure, state.dynamicPressure, flowInput).all { input ->
                val number = input.trim().replace(',', '.').toDoubleOrNull()
                number != null && number >= 0.0
            }

        val pressureSatisfies = pressureCheck.satisfies
        // An empty requirement list counts as not satisfied. Every listed code must be checked
        // true and the sign must be OK, while the cabinet matters only for ZIDNI.
        val equipmentSatisfies = state.equipmentRequirements.isNotEmpty() &&
            state.equipmentRequirements.all { requirement ->
                state.equipmentChecks[requirement.code] == true
            } &&
            state.signOk &&
            (typeCode != "ZIDNI" || state.cabinetOk)
        val hydrantSatisfies = pressureSatisfies && equipmentSatisfies

        // Flattened to key=value pairs joined by ';'. For example, one checked code X needing 2,
        // on a non-ZIDNI hydrant with a bad sign, gives
        // "OPREMA_X=DA;OPREMA_X_ZAHTEV=2;OPREMA_OZNAKA=NE".
        val equipmentSummary = buildList {
            for (requirement in state.equipmentRequirements) {
                val code = requirement.code
                add("OPREMA_" + code + "=" + (if (state.equipmentChecks[code] == true) "DA" else "NE"))
                add("OPREMA_" + code + "_ZAHTEV=" + requirement.requiredCount)
            }
            if (typeCode == "ZIDNI") {
                add("OPREMA_ORMAN=" + (if (state.cabinetOk) "DA" else "NE"))
            }
            add("OPREMA_OZNAKA=" + (if (state.signOk) "DA" else "NE"))
        }.joinToString(";")

        val staticInput = state.staticPressure
        val dynamicInput = state.dynamicPressure
        val simultaneous = state.simultaneousOperation
        val requirements = state.equipmentRequirements
        val equipmentChecks = state.equipmentChecks
        val cabinetOk = state.cabinetOk
        val signOk = state.signOk

        // Mirrors the equipmentSatisfies checks as readable issues, except that an empty
        // requirement list adds no issue. If pressure reports nothing either, the conclusion falls
        // back to a generic text.
        val equipmentIssues = buildList {
            for (requirement in requirements) {
                if (equipmentChecks[requirement.code] != true) {
                    add("nedostaje/ne zadovoljava: " + requirement.label + " (" + requirement.requiredCount + " kom)")
                }
            }
            if (hydrantTypeOf(inspectedCard.tip).code == "ZIDNI" && !cabinetOk) {
                add("orman/pristup zidnom hidrantu nije ispravan")
            }
            if (!signOk) {
                add("oznaka hidranta nije ispravna/čitljiva")
            }
        }

        val methodText = when (fieldMethod) {
            null -> "način određivanja protoka nije izabran"
            FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION -> "protok je određen proračunom iz dinamičkog pritiska"
            FlowMeasurementMethod.PORTABLE_FLOW_METER -> "protok je očitan prenosivim meračem protoka"
        }
        val staticText = if (staticInput.isBlank()) "-" else staticInput
        val dynamicText = if (dynamicInput.isBlank()) "-" else dynamicInput
        val flowText = if (!flowInput.isBlank()) flowInput else "-"
        val simultaneousText = if (simultaneous) "; hidrant je označen za istovremeni rad" else ""
        val measurementText = "statički pritisak " + staticText + " bar, dinamički pritisak " + dynamicText +
            " bar, protok " + flowText + " l/s; " + methodText + simultaneousText

        // Joins label and place: oznaka "H-3" with place "Hala A" gives "hidrant H-3, Hala A".
        // Place prefers mestoPolozaj, then lokacija, then objekatNaziv, and with neither part the
        // subject is just "hidrant".
        val hydrantLabel = inspectedCard.oznaka?.let { "hidrant $it" }
        val place = inspectedCard.mestoPolozaj ?: inspectedCard.lokacija ?: inspectedCard.objekatNaziv
        val subject = listOfNotNull(hydrantLabel, place).joinToString(", ").ifBlank { "hidrant" }

        val conclusion = if (hydrantSatisfies) {
            "Kontrolom je utvrđeno da " + subject +
                " zadovoljava prema unetim merenjima i stanju opreme. Merenja: " + measurementText + "."
        } else {
            // distinct drops an issue text reported by both checks, so it appears once.
            val issues = (pressureCheck.issues + equipmentIssues).distinct().joinToString("; ")
            "Kontrolom je utvrđeno da " + subject + " ne zadovoljava: " +
                (if (issues.isBlank()) "potrebna je provera merenja, instalacije ili pripadajuće opreme" else issues) +
                ". Merenja: " + measurementText +
                ". Neusaglašenost hidranta se evidentira u ispravi/napomeni, jer uzrok može biti instalacija, pritisak/protok, mreža ili pripadajuća oprema."
        }
        // The signature covers this note-extended text, and it is passed as conclusionWithNote;
        // the conclusion without the note is passed separately.
        val conclusionWithNote = appendNote(conclusion, state.note.value)

        // Potpis unosa: validacija važi samo dok se unos ne promeni.
        val signature = listOf<Any?>(
            inspectedCard.oznaka,
            inspectedCard.tip,
            inspectedCard.naziv,
            inspectedCard.celinaNaziv,
            inspectedCard.pogonNaziv,
            inspectedCard.objekatNaziv,
            inspectedCard.mestoPolozaj,
            state.staticPressure,
            state.dynamicPressure,
            flowInput,
            fieldMethod?.code,
            pressureSatisfies,
            state.simultaneousOperation,
            state.equipmentRequirements.joinToString { "${it.code}:${it.requiredCount}" },
            state.equipmentChecks.toSortedMap().entries.joinToString { "${it.key}=${it.value}" },
            state.cabinetOk,
            state.signOk,
            conclusionWithNote,
        ).joinToString("|")

        // Keyed only on preview, so the signature is recorded once per new non-null preview; later
        // edits change signature but not validatedSignature.
        LaunchedEffect(preview) {
            if (preview != null) {
                state.validatedSignature.value = signature
            }
        }
        // Validation counts as current only while the recomputed signature equals the one recorded
        // when the preview arrived. Any change to a signed field, including the note through
        // conclusionWithNote, makes it stale.
        val validationCurrent = preview != null && state.validatedSignature.value == signature

        InspectionLayout {
            HydrantInspectionContent(
                card = inspectedCard,
                hydrantSatisfies = hydrantSatisfies,
                state = state,
                startResponse = card,
                photoRepo = photoRepo,
                session = session,
                ispravaRows = ispravaRows,
                flowMethod = fieldMethod,
                onFlowMethodSelected = onFlowMethodSelected,
                typeKnown = typeKnown,
                calculatedFlowInput = calculatedFlowInput,
                calculatedFlow = calculatedFlow,
                nominalDiameter = nominalDiameter,
                pressureCheck = pressureCheck,
                pressureSatisfies = pressureSatisfies,
                measurementsValid = measurementsValid,
                flowInput = flowInput,
                reachM = reachM,
                hydrantTypeCode = typeCode,
                equipmentSatisfies = equipmentSatisfies,
                conclusion = conclusion,
                validation = preview,
                validationCurrent = validationCurrent,
                primaryAction = primaryAction,
                secondaryAction = secondaryAction,
                scope = scope,
                localRepo = localRepo,
                deletePhoto = deletePhoto,
                conclusionWithNote = conclusionWithNote,
                equipmentSummary = equipmentSummary,
                regenerateCard = regenerateCard,
            )
        }
    }

    /** Compiled-form call of [renderInspection], as the screen's restart lambda makes it. */
    @JvmStatic fun Content(
        task: ServisMobileCardDto?,
        card: StartKontrolisanjeResponse?,
        preview: ValidationResponse?,
        session: ServisIspravaLocalEntity?,
        ispravaRows: List<*>,
        photoRepo: ServisPhotoRepository,
        localRepo: ServisLocalRepository,
        offlinePayload: OfflineHidrantPayload?,
        fieldMethod: FlowMeasurementMethod?,
        onFlowMethodSelected: (FlowMeasurementMethod) -> Unit,
        addPhoto: AddPhotoAction?,
        deletePhoto: DeletePhotoAction?,
        regenerateCard: RegenerateCardAction?,
        onSubmit: SubmitAction?,
        primaryAction: ScreenAction?,
        secondaryAction: ScreenAction?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
    ) {
        // Throws if composer is null; null entries in ispravaRows are dropped because
        // renderInspection takes List<Any>.
        composer!!.emit {
            renderInspection(
                task, card, preview, session, ispravaRows.filterNotNull(), photoRepo, localRepo, offlinePayload, fieldMethod,
                onFlowMethodSelected, addPhoto, deletePhoto, regenerateCard, onSubmit, primaryAction, secondaryAction,
            )
        }
    }
}

/*
 * Renders the body of one of three service cards: a started-inspection notice with continue and
 * new-subsystem buttons, a spare-part search and selection list, or a read-only summary of entered
 * hydrant measurements. The private constructor stores every argument in shared generic slots, and
 * each public constructor fixes the mode and the order in which its arguments fill those slots.
 * invoke casts the slots back for the chosen mode, so a constructor's slot order and the casts in
 * the matching branch must be changed together. Click lambdas are kept in the composer's
 * remembered slots so they are rebuilt only when their inputs change.
 */
package servis.ui

import app.inspection.ui.EntityInspectionScreens
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.db.ServisPpaSparePartLocalEntity
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import app.ppa.service.ServiceScreenKt
import app.servis.workflow.LocalEntityCallback
import p8.FlowMeasurementMethod
import alnovik.HydrantMeasurementPreview
import alnovik.PressureFlowResult
import app.ui.NoticeTextColor
import app.inspection4.ComposeWidgets
import app.inspection4.CyrillicTransliterator
import model.defaultDiameter
import model.highPressure
import app.inspection4.InfoRow
import app.inspection4.formatDecimal
import app.inspection4.withUnit
import j1.skipping

/**
 * Content of the service cards; [mode] selects the card:
 * 0 - started inspection, 1 - spare parts, 2 - entered hydrant measurements.
 */
@Suppress("UNCHECKED_CAST")
class ServisCardContent private constructor(
    val mode: Int,
    val primaryText: String,
    val secondaryText: String,
    val firstValue: Any?,
    val secondValue: Any?,
    val thirdValue: Any?,
    val fourthValue: Any?,
    val fifthValue: Any?,
    val sixthValue: Any?,
    val seventhValue: Any?
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Mode 0 slots: subsystemName and inspectionLabel go to the two texts, coverage to firstValue,
     * continueLabel to secondValue, summary to thirdValue, onContinue to fourthValue, and the
     * three states to the fifth, sixth and seventh values in that order.
     */
    constructor(
        subsystemName: String,
        inspectionLabel: String,
        coverage: String,
        summary: IspravaSummaryLocal,
        continueLabel: String,
        onContinue: LocalEntityCallback,
        subsystemInput: MutableState<Any?>,
        newSubsystemRequested: MutableState<Any?>,
        busy: MutableState<Any?>
    ) : this(0, subsystemName, inspectionLabel, coverage, continueLabel, summary, onContinue, subsystemInput, newSubsystemRequested, busy)

    /**
     * Mode 1 slots: query and quantity go to the two texts, then onScan, onQueryChange,
     * onQuantityChange, spareParts, request, onAddSparePart and onRemoveSparePart fill firstValue
     * through seventhValue.
     */
    constructor(
        onScan: () -> Unit,
        query: String,
        onQueryChange: (String) -> Unit,
        quantity: String,
        onQuantityChange: (String) -> Unit,
        spareParts: List<ServisPpaSparePartLocalEntity>,
        request: PpaServiceUpdateRequest,
        onAddSparePart: Function3<*, *, *, *>,
        onRemoveSparePart: Function1<*, *>
    ) : this(1, query, quantity, onScan, onQueryChange, onQuantityChange, spareParts, request, onAddSparePart, onRemoveSparePart)

    /**
     * Mode 2 slots: staticPressure and dynamicPressure go to the two texts, and flow,
     * measurementMethod, preview, row, card, payload and result fill firstValue through
     * seventhValue.
     */
    constructor(
        measurementMethod: FlowMeasurementMethod?,
        staticPressure: String,
        dynamicPressure: String,
        flow: String,
        preview: HydrantMeasurementPreview,
        row: IspravaPrikazRow,
        card: ServisMobileCardDto,
        payload: OfflineHidrantPayload?,
        result: PressureFlowResult
    ) : this(2, staticPressure, dynamicPressure, flow, measurementMethod, preview, row, card, payload, result)

    /**
     * Called with the column scope, the composer and the change flags; every branch either draws
     * all of its content or skips the whole group, so nothing is left half-emitted.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val newSubsystemRequested = sixthValue as MutableState<Any?>
                val subsystemInput = fifthValue as MutableState<Any?>
                val busy = seventhValue as MutableState<Any?>
                val onContinue = fourthValue as LocalEntityCallback
                val summary = thirdValue as IspravaSummaryLocal
                // When the masked change flags equal 16 and the composer allows skipping, the
                // previous output is reused and nothing below runs.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val titleStyle = composer.consume(LocalTypography).titleMedium
                    Text("Započeti pregled", null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        196614, 0, 65502)
                    val subsystemName = primaryText
                    val inspectionLabel = secondaryText
                    // A blank name, including one made only of spaces, gives the message without a
                    // subsystem; otherwise the name is quoted, for example "Postoji započeti
                    // pregled X u celini \"Hala 2\".".
                    val message = if (!subsystemName.isBlank()) {
                        "Postoji započeti pregled $inspectionLabel u celini \"$subsystemName\"."
                    } else {
                        "Postoji započeti pregled $inspectionLabel bez posebno upisane celine."
                    }
                    val messageStyle = composer.consume(LocalTypography).bodySmall
                    Text(message, null, NoticeTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 384, 0, 65530)
                    ComposeWidgets.LabelWithDescription("Obuhvat", firstValue as String, null, composer, 6)
                    // Shows done over total, so 3 done of 10 items reads "3/10".
                    ComposeWidgets.LabelWithDescription("Urađeno", "${summary.brojUradjeno}/${summary.brojStavki}", null, composer, 6)
                    // The optional defect row sits in its own replace group so that showing or
                    // hiding it does not shift the slots read after it.
                    composer.startReplaceGroup(-1817601608)
                    if (summary.brojNeispravno > 0) {
                        ComposeWidgets.LabelWithDescription("Neispravno", summary.brojNeispravno.toString(), null, composer, 6)
                    }
                    composer.endReplaceGroup()
                    val continueLabel = secondValue as String
                    composer.startReplaceGroup(-1817595331)
                    // The continue lambda is rebuilt only when onContinue or summary changes, or
                    // when no value is stored yet; it always passes summary.localId to the
                    // callback.
                    val continueChanged = composer.changed(onContinue) or composer.changed(summary)
                    var onContinueClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (continueChanged || onContinueClick === empty) {
                        onContinueClick = { onContinue.invoke(summary.localId) }
                        composer.updateRememberedValue(onContinueClick)
                    }
                    composer.endReplaceGroup()
                    // Enabled state is the negation of what
                    // EntityInspectionScreens.getBooleanState returns for busy.
                    ComposeWidgets.ActionButton(continueLabel, onContinueClick as () -> Unit, null,
                        !EntityInspectionScreens.getBooleanState(busy), composer, 0, 4)
                    composer.startReplaceGroup(-1817588382)
                    val statesChanged = composer.changed(subsystemInput) or composer.changed(newSubsystemRequested)
                    var onNewSubsystemClick = composer.rememberedValue()
                    if (statesChanged || onNewSubsystemClick === empty) {
                        // On click this sets subsystemInput to an empty string and
                        // newSubsystemRequested to true; it is rebuilt only when either state
                        // object changes.
                        onNewSubsystemClick = StateUpdateAction(subsystemInput, newSubsystemRequested, 0)
                        composer.updateRememberedValue(onNewSubsystemClick)
                    }
                    composer.endReplaceGroup()
                    // Enabled only while busy.value, read as a Boolean, is false.
                    ComposeWidgets.OutlinedActionButton("Započni pregled u novoj celini", onNewSubsystemClick as () -> Unit, null,
                        !(busy.value as Boolean), composer, 6, 4)
                }
            }
            1 -> {
                // Same skip test as the other modes with the condition inverted, so the content is
                // drawn unless the flags equal 16 and skipping is allowed.
                if ((changed and 0x51) != 16 || !composer.skipping) {
                    val titleStyle = composer.consume(LocalTypography).titleMedium
                    Text("Rezervni delovi", null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        196614, 0, 65502)
                    ComposeWidgets.ActionButton("Skeniraj QR rezervnog dela", firstValue as () -> Unit, null, false, composer, 6, 12)
                    val onQueryChange = secondValue as (String) -> Unit
                    val query = primaryText
                    ServiceScreenKt.TextInputField("Pretraga rezervnog dela (najmanje 2 znaka)", query, onQueryChange, composer, 6)
                    val onQuantityChange = thirdValue as (String) -> Unit
                    ServiceScreenKt.TextInputField("Količina", secondaryText, onQuantityChange, composer, 6)
                    composer.startReplaceGroup(758331428)
                    // The hint depends on the trimmed query: " a " trims to "a", length 1, so the
                    // hint shows, while "ab" hides it; the parts list below is drawn either way.
                    if (query.trim().length < 2) {
                        ComposeWidgets.LabelWithDescription("Izbor dela",
                            "Unesi najmanje dva znaka naziva ili šifre; lista odgovarajućih delova se prikazuje odmah.",
                            null, composer, 54)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(758337681)
                    val spareParts = fourthValue as List<ServisPpaSparePartLocalEntity>
                    val onAddSparePart = sixthValue as Function3<*, *, *, *>
                    val empty = Composer.Empty
                    // Each part gets a label, a description and an add button; a missing code
                    // shows "Deo", a missing stock shows "-", and a missing unit is left blank.
                    for (sparePart in spareParts) {
                        ComposeWidgets.LabelWithDescription(
                            sparePart.sifra ?: "Deo",
                            "${sparePart.naziv} • stanje ${sparePart.trenutnoStanje ?: "-"} ${sparePart.jedinicaMere ?: ""}",
                            null, composer, 0
                        )
                        val addLabel = "Dodaj ${sparePart.naziv}"
                        composer.startReplaceGroup(-1981845901)
                        // Remembered values inside the loop are matched by position, so each
                        // item's lambda is also rebuilt when the part at that position changes.
                        val addChanged = composer.changed(onAddSparePart) or composer.changed(sparePart)
                        var onAddClick = composer.rememberedValue()
                        if (addChanged || onAddClick === empty) {
                            // The add callback gets the part's serverId, naziv and jedinicaMere in
                            // that order; the quantity text is not passed here.
                            onAddClick = { (onAddSparePart as Function3<Any?, Any?, Any?, Any?>).invoke(sparePart.serverId, sparePart.naziv, sparePart.jedinicaMere) }
                            composer.updateRememberedValue(onAddClick)
                        }
                        composer.endReplaceGroup()
                        ComposeWidgets.OutlinedActionButton(addLabel, onAddClick as () -> Unit, null, false, composer, 0, 12)
                    }
                    composer.endReplaceGroup()
                    // The selected list comes from the request's rezervniDelovi, not from the
                    // search results, so chosen parts stay visible whatever the query is.
                    val selectedSpareParts = (fifthValue as PpaServiceUpdateRequest).rezervniDelovi
                    val onRemoveSparePart = seventhValue as Function1<*, *>
                    for (selection in selectedSpareParts) {
                        // A missing quantity is shown as 1.0, and a missing name falls back to a
                        // generic label.
                        ComposeWidgets.LabelWithDescription(
                            selection.naziv ?: "Rezervni deo",
                            "${selection.kolicina ?: 1.0} ${selection.jedinicaMere ?: ""}",
                            null, composer, 0
                        )
                        val removeLabel = "Ukloni ${selection.naziv ?: "deo"}"
                        composer.startReplaceGroup(-1981836260)
                        val removeChanged = composer.changed(onRemoveSparePart) or composer.changed(selection)
                        var onRemoveClick = composer.rememberedValue()
                        if (removeChanged || onRemoveClick === empty) {
                            // Removal passes only rezervniDeoId, so the callback identifies the
                            // entry by that id alone.
                            onRemoveClick = { (onRemoveSparePart as Function1<Any?, Any?>).invoke(selection.rezervniDeoId) }
                            composer.updateRememberedValue(onRemoveClick)
                        }
                        composer.endReplaceGroup()
                        ComposeWidgets.OutlinedActionButton(removeLabel, onRemoveClick as () -> Unit, null, false, composer, 0, 12)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // result is cast before the skip check, so a wrong type in the seventh slot fails
                // even when the group is skipped.
                val result = seventhValue as PressureFlowResult
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val titleStyle = composer.consume(LocalTypography).titleMedium
                    Text("Unete merne vrednosti", null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        196614, 0, 65502)
                    val measurementMethod = secondValue as FlowMeasurementMethod?
                    val methodLabel = when (measurementMethod) {
                        // A null method shows a "not recorded" label instead of failing.
                        null -> "Nije evidentirano"
                        FlowMeasurementMethod.PORTABLE_FLOW_METER -> "Prenosivi merač protoka"
                        FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION -> "Proračun iz dinamičkog pritiska"
                    }
                    ComposeWidgets.LabelWithDescription("Način određivanja protoka", methodLabel, null, composer, 6)
                    // Pressures and flow are shown as the raw entered text with a unit added by
                    // withUnit; no parsing or range check happens here.
                    ComposeWidgets.LabelWithDescription("Statički pritisak", withUnit(primaryText, "bar"), null, composer, 6)
                    ComposeWidgets.LabelWithDescription("Dinamički pritisak", withUnit(secondaryText, "bar"), null, composer, 6)
                    ComposeWidgets.LabelWithDescription("Protok", withUnit(firstValue as String, "l/s"), null, composer, 6)
                    val nozzleMm = (thirdValue as HydrantMeasurementPreview).nozzleMm
                    // The nozzle size from the preview wins; only when it is null is the default
                    // diameter for the classified row tip used.
                    val diameter = nozzleMm ?: CyrillicTransliterator.classifyLocation((fourthValue as IspravaPrikazRow).tip).defaultDiameter
                    ComposeWidgets.LabelWithDescription("Prečnik usnika", "Ø$diameter mm", null, composer, 6)
                    // The minimum pressure is fixed display text; pass or fail comes only from
                    // result.pressureOk.
                    ComposeWidgets.LabelWithDescription("Zahtevani min. pritisak", "2,5 bar", null, composer, 54)
                    // The required flow follows the card's tip rather than the row's tip: a
                    // high-pressure classification gives 5.0, anything else 2.5, shown through
                    // formatDecimal plus " l/s".
                    val requiredFlow = if (CyrillicTransliterator.classifyLocation((fifthValue as ServisMobileCardDto).tip).highPressure) 5.0 else 2.5
                    ComposeWidgets.LabelWithDescription("Zahtevani min. protok", formatDecimal(requiredFlow) + " l/s", null, composer, 6)
                    // "DA" appears only when a payload exists and its flag is true; a null payload
                    // shows "NE".
                    val payload = sixthValue as OfflineHidrantPayload?
                    ComposeWidgets.LabelWithDescription("Istovremeni rad hidranata",
                        if (payload != null && payload.istovremeniRadHidranata) "DA" else "NE", null, composer, 6)
                    // Both verdict rows show the flags exactly as computed in result, without
                    // rechecking them against the minimums above.
                    InfoRow("Pritisak zadovoljava", result.pressureOk, composer, 6)
                    InfoRow("Protok zadovoljava", result.flowOk, composer, 6)
                }
            }
        }
    }
}

/*
 * Draws one of two form cards inside a CardScope, picked by kind when the instance is built. The
 * kind-0 constructor wires a PpaFormState and the CO2 and mass limits. The kind-1 constructor
 * wires the equipment lists and a ManualEquipmentUiState. Both constructors fill the same ten
 * generic slots, and invoke casts each slot back to the type its kind stored there. Every edit
 * callback is cached in the composer's remembered slots and is rebuilt only when the state or
 * equipment it captures changes. All writes leave through those callbacks, and the card itself
 * holds only immutable fields.
 */
package app.device.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.forms.ApparatusFieldCallback
import app.forms.FormFieldDefaults
import app.forms.ManualEquipmentUiState
import app.forms.PassThroughStringLambda
import app.inspection.ui.FormFieldsKt
import app.inspection4.CarbonUnits
import app.inspection4.ComposeWidgets
import app.inspection4.SearchDropdown
import app.inspection4.UnitPickerKt
import app.inspection4.WarningBanner
import app.paging.CardScope
import app.ppa.PpaFormState
import app.ui.AppText
import app.ui.AppTypography
import app.ui.Composer
import app.ui.ComposerEmptyKey
import app.ui.FontWeights
import app.ui.FormTextField
import app.ui.TextColor
import app.ui.ThemeKey
import j1.endGroup
import j1.isSkipping

// Card content: kind 0 shows the driving-gas bottle check, kind 1 the internal records and location fields.
class GasBottleCardContent private constructor(
    val kind: Int,
    val stateOrCelinaItems: Any?,
    val prescribedCo2OrEquipment: Any?,
    val minCo2OrDropdownState: Any?,
    val maxCo2OrOnDropdownStateChange: Any?,
    val onChange: Function1<*, *>,
    val calculatedCo2OrPogonItems: Any?,
    val minTotalMassOrObjekatItems: Any?,
    val maxTotalMassOrLokacijaItems: Any?,
    val massOkOrShowPositionName: Boolean,
) : Function3<CardScope, Composer, Int, Unit> {

    /**
     * Kind-0 constructor for the driving-gas bottle card. onUnitChange lands in the onChange slot
     * and is handed to the unit picker. massOk lands in the shared Boolean slot, where it sets
     * both the banner tone and the checked value of the mass-ok checkbox.
     */
    constructor(
        state: PpaFormState,
        prescribedCo2: Double?,
        minCo2: Double?,
        maxCo2: Double?,
        onUnitChange: Function1<*, *>,
        calculatedCo2: Double?,
        minTotalMass: Double?,
        maxTotalMass: Double?,
        massOk: Boolean,
    ) : this(0, state, prescribedCo2, minCo2, maxCo2, onUnitChange, calculatedCo2, minTotalMass, maxTotalMass, massOk)

    /**
     * Kind-1 constructor. The slot order differs from the parameter order: dropdownState and
     * onDropdownStateChange fill the fourth and fifth slots, and onEquipmentChange fills onChange.
     * showPositionName decides whether the position-name field is drawn.
     */
    constructor(
        celinaItems: List<*>,
        equipment: ManualEquipmentUiState,
        onEquipmentChange: Function1<*, *>,
        dropdownState: String?,
        onDropdownStateChange: Function1<*, *>,
        pogonItems: List<*>,
        objekatItems: List<*>,
        lokacijaItems: List<*>,
        showPositionName: Boolean,
    ) : this(
        1, celinaItems, equipment, dropdownState, onDropdownStateChange, onEquipmentChange, pogonItems,
        objekatItems, lokacijaItems, showPositionName,
    )

    /**
     * Dispatches on kind, and any value other than 0 takes the equipment branch. Each branch opens
     * its replace groups in a fixed order and closes each one, including groups whose content is
     * conditional, so the composer sees the same group structure on every pass.
     */
    override operator fun invoke(scope: CardScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Slots are cast back to the types the kind-0 constructor stored. minTotalMass and
                // maxTotalMass are cast later, only inside the prescribed-CO2 branch that uses
                // them.
                val prescribedCo2 = prescribedCo2OrEquipment as Double?
                val calculatedCo2 = calculatedCo2OrPogonItems as Double?
                val maxCo2 = maxCo2OrOnDropdownStateChange as Double?
                val minCo2 = minCo2OrDropdownState as Double?
                val state = stateOrCelinaItems as PpaFormState
                // Skip when the inputs are unchanged.
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    // Skipping leaves the previously emitted card in place, and none of the
                    // remembered-callback checks below run.
                    composer.skipToGroupEnd()
                } else {
                    // Typography comes from the theme composition local, and the kind-0 heading
                    // uses titleMedium.
                    val titleStyle = (composer.consume(ThemeKey.LOCAL_TYPOGRAPHY) as AppTypography).titleMedium
                    AppText.text(
                        "Bo\u010dica pogonskog gasa", null, 0L, 0L, FontWeights.HEADING, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196614, 0, 65502,
                    )
                    // Each checkbox reads its current value from a field of state and gets an
                    // updater remembered inside its own replace group. The updater is rebuilt only
                    // when composer.changed(state) reports that state differs from the last pass,
                    // or when the slot is still EMPTY on first composition. Otherwise the cached
                    // updater is reused, so the checkbox receives the same callback object across
                    // passes.
                    val mechanismOk = state.drivingMechanismOk.value
                    composer.startReplaceGroup(1085866438)
                    val mechanismChanged = composer.changed(state)
                    var onMechanismChange = composer.rememberedValue()
                    val empty = ComposerEmptyKey.EMPTY
                    if (mechanismChanged || onMechanismChange === empty) {
                        // The number passed with state is this field's tag. Tags 10 through 17 are
                        // each used exactly once in this card, one per edited field.
                        onMechanismChange = PpaFormFieldUpdater(state, 10)
                        composer.updateRememberedValue(onMechanismChange)
                    }
                    composer.endGroup(false)
                    ComposeWidgets.checkboxRow(
                        "Mehanizam za aktiviranje je ispravan", null, mechanismOk,
                        onMechanismChange as Function1<*, *>, composer, 54, 0,
                    )
                    // The seals and push-tube checkboxes follow the same remember pattern, and
                    // each captures state with its own tag.
                    val sealsOk = state.drivingSealsOk.value
                    composer.startReplaceGroup(1085869637)
                    val sealsChanged = composer.changed(state)
                    var onSealsChange = composer.rememberedValue()
                    if (sealsChanged || onSealsChange === empty) {
                        onSealsChange = PpaFormFieldUpdater(state, 11)
                        composer.updateRememberedValue(onSealsChange)
                    }
                    composer.endGroup(false)
                    ComposeWidgets.checkboxRow(
                        "Zaptivke su ispravne", null, sealsOk, onSealsChange as Function1<*, *>, composer, 54, 0,
                    )
                    val pushTubeOk = state.drivingPushTubeOk.value
                    composer.startReplaceGroup(1085873223)
                    val pushTubeChanged = composer.changed(state)
                    var onPushTubeChange = composer.rememberedValue()
                    if (pushTubeChanged || onPushTubeChange === empty) {
                        onPushTubeChange = PpaFormFieldUpdater(state, 12)
                        composer.updateRememberedValue(onPushTubeChange)
                    }
                    composer.endGroup(false)
                    ComposeWidgets.checkboxRow(
                        "Potisna/pobudna cev je ispravna", null, pushTubeOk, onPushTubeChange as Function1<*, *>,
                        composer, 54, 0,
                    )
                    // The prescribed CO2 value decides the layout. When it is present, the card
                    // shows the limits, the unit picker, the TARA and measured-mass inputs, the
                    // computed CO2 and a verdict. When it is absent, the card falls back to manual
                    // gas-mass entry. Each branch opens a group with its own key and closes it at
                    // the branch's end.
                    if (prescribedCo2 != null) {
                        composer.startReplaceGroup(-697527589)
                        ComposeWidgets.infoRow(
                            "Propisana koli\u010dina CO\u2082 u bo\u010dici", CarbonUnits.formatCo2(prescribedCo2), null,
                            composer, 6,
                        )
                        // The limit is shown as a range when both bounds exist and as a one-sided
                        // bound otherwise. For example, min 0.9 and max 1.0 give both formatted
                        // values joined by a dash, min alone gives the "najmanje" form, and with
                        // neither bound the row receives null.
                        ComposeWidgets.infoRow(
                            "Dozvoljena masa CO\u2082 u bo\u010dici",
                            when {
                                minCo2 != null && maxCo2 != null ->
                                    "${CarbonUnits.formatCo2(minCo2)} \u2013 ${CarbonUnits.formatCo2(maxCo2)}"
                                minCo2 != null -> "najmanje ${CarbonUnits.formatCo2(minCo2)}"
                                maxCo2 != null -> "najvi\u0161e ${CarbonUnits.formatCo2(maxCo2)}"
                                else -> null
                            },
                            null, composer, 6,
                        )
                        // The picker shows the state's current mass unit and reports picks through
                        // the constructor's onChange. The unit is read again for each label below,
                        // so a newly picked unit appears in the TARA and mass labels on the next
                        // pass.
                        UnitPickerKt.unitPicker(
                            "Jedinica mere za TARA i masu bo\u010dice", state.drivingGasMassUnit(), onChange, composer, 6,
                        )
                        // The TARA text comes straight from state.bottleTaraInput, and edits go
                        // back through the tag-13 updater.
                        val taraLabel = "Utisnuta TARA bo\u010dice / ${state.drivingGasMassUnit()} *"
                        val taraValue = state.bottleTaraInput.value
                        composer.startReplaceGroup(1085894117)
                        val taraChanged = composer.changed(state)
                        var onTaraChange = composer.rememberedValue()
                        if (taraChanged || onTaraChange === empty) {
                            onTaraChange = PpaFormFieldUpdater(state, 13)
                            composer.updateRememberedValue(onTaraChange)
                        }
                        composer.endGroup(false)
                        FormFieldsKt.textField(taraLabel, taraValue, null, onTaraChange as Function1<*, *>, composer, 0)
                        // The measured total mass uses the same pattern, with
                        // state.bottleMassInput as its value and the tag-14 updater for edits.
                        val massLabel = "Izmerena ukupna masa bo\u010dice / ${state.drivingGasMassUnit()} *"
                        val massValue = state.bottleMassInput.value
                        composer.startReplaceGroup(1085898637)
                        val massChanged = composer.changed(state)
                        var onMassChange = composer.rememberedValue()
                        if (massChanged || onMassChange === empty) {
                            onMassChange = PpaFormFieldUpdater(state, 14)
                            composer.updateRememberedValue(onMassChange)
                        }
                        composer.endGroup(false)
                        FormFieldsKt.textField(massLabel, massValue, null, onMassChange as Function1<*, *>, composer, 0)
                        // The computed CO2 is only displayed here. It comes from the constructor,
                        // and the row receives null when the value is absent.
                        ComposeWidgets.infoRow(
                            "Izra\u010dunata masa CO\u2082 u bo\u010dici",
                            if (calculatedCo2 != null) CarbonUnits.formatCo2(calculatedCo2) else null,
                            null, composer, 6,
                        )
                        // These casts run only in this branch. Each bound is formatted with
                        // formatMass in the state's current unit rather than with formatCo2.
                        val minTotalMass = minTotalMassOrObjekatItems as Double?
                        val maxTotalMass = maxTotalMassOrLokacijaItems as Double?
                        val unit = state.drivingGasMassUnit()
                        ComposeWidgets.infoRow(
                            "Dozvoljena ukupna masa bo\u010dice",
                            when {
                                minTotalMass != null && maxTotalMass != null ->
                                    "${CarbonUnits.formatMass(minTotalMass, unit)} \u2013 ${CarbonUnits.formatMass(maxTotalMass, unit)}"
                                minTotalMass != null -> "najmanje ${CarbonUnits.formatMass(minTotalMass, unit)}"
                                maxTotalMass != null -> "najvi\u0161e ${CarbonUnits.formatMass(maxTotalMass, unit)}"
                                else -> null
                            },
                            null, composer, 6,
                        )
                        // This group is opened whether or not the banner shows, which keeps the
                        // structure the same across passes. The banner needs all three values.
                        // With min 0.9 and max 1.0, a calculated 0.85 gets the below-limit text,
                        // 1.05 gets the above-limit text and 0.95 gets the in-range text. The tone
                        // passed with the text comes from the massOk constructor flag, not from
                        // this comparison.
                        composer.startReplaceGroup(1085909859)
                        if (calculatedCo2 != null && minCo2 != null && maxCo2 != null) {
                            WarningBanner.banner(
                                when {
                                    calculatedCo2 < minCo2 -> "Masa CO\u2082 u bo\u010dici je ispod dozvoljene granice. Bo\u010dicu treba zameniti ili dopuniti."
                                    calculatedCo2 > maxCo2 -> "Masa CO\u2082 u bo\u010dici je ve\u0107a od propisane. Proveri utisnutu TARA masu, merenje ili odgovaraju\u0107u bo\u010dicu."
                                    else -> "Masa bo\u010dice je u dozvoljenoj granici: CO\u2082 je izme\u0111u 90% i 100% propisane koli\u010dine."
                                },
                                if (massOkOrShowPositionName) "ok" else "bad",
                                composer, 0,
                            )
                        }
                        composer.endGroup(false)
                        // Unlike the other checkboxes, this one takes its checked value from the
                        // massOk constructor argument and not from a field of state. Toggles still
                        // go through the tag-15 updater on state.
                        composer.startReplaceGroup(1085936808)
                        val massOkChanged = composer.changed(state)
                        var onMassOkChange = composer.rememberedValue()
                        if (massOkChanged || onMassOkChange === empty) {
                            onMassOkChange = PpaFormFieldUpdater(state, 15)
                            composer.updateRememberedValue(onMassOkChange)
                        }
                        composer.endGroup(false)
                        ComposeWidgets.checkboxRow(
                            "Masa bo\u010dice pogonskog gasa odgovara", null, massOkOrShowPositionName,
                            onMassOkChange as Function1<*, *>, composer, 54, 0,
                        )
                        // Closes the group opened at the start of the prescribed-CO2 branch.
                        composer.endGroup(false)
                    } else {
                        // With no prescribed CO2 there is nothing to compare against. The card
                        // instead shows a warning, a gas-mass input whose label is fixed to kg
                        // rather than the picked unit, and a checkbox read from
                        // state.drivingGasMassOk.
                        composer.startReplaceGroup(-695637984)
                        WarningBanner.banner(
                            "Za ovaj tip aparata nema upisan fabri\u010dki standard za bo\u010dicu. Unesi izmerenu masu pogonskog gasa ru\u010dno i ozna\u010di da li odgovara.",
                            "warn", composer, 54,
                        )
                        val gasMassValue = state.drivingGasMassInput.value
                        composer.startReplaceGroup(1085946310)
                        val gasMassChanged = composer.changed(state)
                        var onGasMassChange = composer.rememberedValue()
                        if (gasMassChanged || onGasMassChange === empty) {
                            onGasMassChange = PpaFormFieldUpdater(state, 16)
                            composer.updateRememberedValue(onGasMassChange)
                        }
                        composer.endGroup(false)
                        FormFieldsKt.textField(
                            "Masa pogonskog gasa / kg *", gasMassValue, null, onGasMassChange as Function1<*, *>,
                            composer, 6,
                        )
                        val gasMassOk = state.drivingGasMassOk.value
                        composer.startReplaceGroup(1085949992)
                        val gasMassOkChanged = composer.changed(state)
                        var onGasMassOkChange = composer.rememberedValue()
                        if (gasMassOkChanged || onGasMassOkChange === empty) {
                            onGasMassOkChange = PpaFormFieldUpdater(state, 17)
                            composer.updateRememberedValue(onGasMassOkChange)
                        }
                        composer.endGroup(false)
                        ComposeWidgets.checkboxRow(
                            "Masa pogonskog gasa odgovara", null, gasMassOk, onGasMassOkChange as Function1<*, *>,
                            composer, 54, 0,
                        )
                        // Closes the group opened at the start of the manual-entry branch.
                        composer.endGroup(false)
                    }
                }
            }
            else -> {
                // Kind 1 casts equipment before the skip check. The other slots are cast just
                // before the dropdown or field that uses them.
                val equipment = prescribedCo2OrEquipment as ManualEquipmentUiState
                // Skip when the inputs are unchanged.
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The typography local is read twice: titleSmall for the heading and bodySmall
                    // for the muted hint below it.
                    val typographyLocal = ThemeKey.LOCAL_TYPOGRAPHY
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).titleSmall
                    AppText.text(
                        "Interna evidencija i lokacija", null, 0L, 0L, FontWeights.HEADING, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196614, 0, 65502,
                    )
                    val hintStyle = (composer.consume(typographyLocal) as AppTypography).bodySmall
                    AppText.text(
                        "Ovi podaci poma\u017eu kasnije uskla\u0111ivanje sa internim registrom. Nisu razlog za prekid servisa na terenu.",
                        null, TextColor.MUTED, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 390, 0, 65530,
                    )
                    // Each dropdown follows one pattern. Its items come from a constructor list
                    // and its current text from a field of equipment. Two callbacks are built from
                    // onEquipmentChange and equipment with distinct tags, one passed as the change
                    // handler and one as the pick handler. Celina shows equipment.label and uses
                    // tags 12 and 17.
                    val celinaItems = stateOrCelinaItems as List<*>
                    val celina = equipment.label
                    composer.startReplaceGroup(1455141405)
                    val onEquipmentChange = onChange
                    // Using or instead of || makes both changed calls run on every pass, so the
                    // composer's comparison slots are consumed the same way each time. The
                    // callback is rebuilt when either the handler or the equipment differs,
                    // because it captures both.
                    val celinaChanged = composer.changed(onEquipmentChange) or composer.changed(equipment)
                    var onCelinaChange = composer.rememberedValue()
                    val empty = ComposerEmptyKey.EMPTY
                    if (celinaChanged || onCelinaChange === empty) {
                        onCelinaChange = ApparatusFieldCallback(onEquipmentChange, equipment, 12)
                        composer.updateRememberedValue(onCelinaChange)
                    }
                    composer.endGroup(false)
                    // The PassThroughStringLambda value differs per dropdown: SECOND here, THIRD
                    // for pogon, FOURTH for objekat and FIRST for lokacija.
                    val celinaKind = PassThroughStringLambda.SECOND
                    composer.startReplaceGroup(1455149021)
                    val celinaPickChanged = composer.changed(onEquipmentChange) or composer.changed(equipment)
                    var onCelinaPick = composer.rememberedValue()
                    if (celinaPickChanged || onCelinaPick === empty) {
                        onCelinaPick = ApparatusFieldCallback(onEquipmentChange, equipment, 17)
                        composer.updateRememberedValue(onCelinaPick)
                    }
                    composer.endGroup(false)
                    // All four dropdowns receive the same dropdownState string and
                    // onDropdownStateChange callback. They differ in their items, their current
                    // text, their callbacks and their key string, such as manual_equipment_celina
                    // here.
                    SearchDropdown.dropdown(
                        "Celina (opciono)", celinaItems, celina, onCelinaChange as Function1<*, *>, celinaKind, 40,
                        onCelinaPick as Function1<*, *>, "manual_equipment_celina", minCo2OrDropdownState as String?,
                        maxCo2OrOnDropdownStateChange as Function1<*, *>, composer, 14180422, 6,
                    )
                    // Pogon shows equipment.manufacturer and uses tags 18 and 19.
                    val pogonItems = calculatedCo2OrPogonItems as List<*>
                    val pogon = equipment.manufacturer
                    composer.startReplaceGroup(1455164971)
                    val pogonChanged = composer.changed(onEquipmentChange) or composer.changed(equipment)
                    var onPogonChange = composer.rememberedValue()
                    if (pogonChanged || onPogonChange === empty) {
                        onPogonChange = ApparatusFieldCallback(onEquipmentChange, equipment, 18)
                        composer.updateRememberedValue(onPogonChange)
                    }
                    composer.endGroup(false)
                    val pogonKind = PassThroughStringLambda.THIRD
                    composer.startReplaceGroup(1455172011)
                    val pogonPickChanged = composer.changed(onEquipmentChange) or composer.changed(equipment)
                    var onPogonPick = composer.rememberedValue()
                    if (pogonPickChanged || onPogonPick === empty) {
                        onPogonPick = ApparatusFieldCallback(onEquipmentChange, equipment, 19)
                        composer.updateRememberedValue(onPogonPick)
                    }
                    composer.endGroup(false)
                    SearchDropdown.dropdown(
                        "Pogon / radna jedinica (opciono)", pogonItems, pogon, onPogonChange as Function1<*, *>,
                        pogonKind, 40, onPogonPick as Function1<*, *>, "manual_equipment_pogon",
                        minCo2OrDropdownState as String?, maxCo2OrOnDropdownStateChange as Function1<*, *>, composer,
                        14180422, 6,
                    )
                    // Objekat shows equipment.objectName and uses tags 20 and 21.
                    val objekatItems = minTotalMassOrObjekatItems as List<*>
                    val objekat = equipment.objectName
                    composer.startReplaceGroup(1455187770)
                    val objekatChanged = composer.changed(onEquipmentChange) or composer.changed(equipment)
                    var onObjekatChange = composer.rememberedValue()
                    if (objekatChanged || onObjekatChange === empty) {
                        onObjekatChange = ApparatusFieldCallback(onEquipmentChange, equipment, 20)
                        composer.updateRememberedValue(onObjekatChange)
                    }
                    composer.endGroup(false)
                    val objekatKind = PassThroughStringLambda.FOURTH
                    composer.startReplaceGroup(1455194266)
                    val objekatPickChanged = composer.changed(onEquipmentChange) or composer.changed(equipment)
                    var onObjekatPick = composer.rememberedValue()
                    if (objekatPickChanged || onObjekatPick === empty) {
                        onObjekatPick = ApparatusFieldCallback(onEquipmentChange, equipment, 21)
                        composer.updateRememberedValue(onObjekatPick)
                    }
                    composer.endGroup(false)
                    SearchDropdown.dropdown(
                        "Objekat / predmet kontrolisanja (opciono)", objekatItems, objekat,
                        onObjekatChange as Function1<*, *>, objekatKind, 40, onObjekatPick as Function1<*, *>,
                        "manual_equipment_objekat", minCo2OrDropdownState as String?,
                        maxCo2OrOnDropdownStateChange as Function1<*, *>, composer, 14180422, 6,
                    )
                    // Lokacija shows equipment.location and uses tags 13 and 14. Across the ten
                    // equipment callbacks in this branch, each tag from 12 to 21 appears once.
                    val lokacijaItems = maxTotalMassOrLokacijaItems as List<*>
                    val lokacija = equipment.location
                    composer.startReplaceGroup(1455209255)
                    val lokacijaChanged = composer.changed(onEquipmentChange) or composer.changed(equipment)
                    var onLokacijaChange = composer.rememberedValue()
                    if (lokacijaChanged || onLokacijaChange === empty) {
                        onLokacijaChange = ApparatusFieldCallback(onEquipmentChange, equipment, 13)
                        composer.updateRememberedValue(onLokacijaChange)
                    }
                    composer.endGroup(false)
                    val lokacijaKind = PassThroughStringLambda.FIRST
                    composer.startReplaceGroup(1455215143)
                    val lokacijaPickChanged = composer.changed(onEquipmentChange) or composer.changed(equipment)
                    var onLokacijaPick = composer.rememberedValue()
                    if (lokacijaPickChanged || onLokacijaPick === empty) {
                        onLokacijaPick = ApparatusFieldCallback(onEquipmentChange, equipment, 14)
                        composer.updateRememberedValue(onLokacijaPick)
                    }
                    composer.endGroup(false)
                    SearchDropdown.dropdown(
                        "Lokacija / mesto polo\u017eaja (opciono)", lokacijaItems, lokacija,
                        onLokacijaChange as Function1<*, *>, lokacijaKind, 40, onLokacijaPick as Function1<*, *>,
                        "manual_equipment_lokacija", minCo2OrDropdownState as String?,
                        maxCo2OrOnDropdownStateChange as Function1<*, *>, composer, 14180422, 6,
                    )
                    // The group around the optional position-name field is always opened and
                    // closed, so hiding the field does not change the slot layout around it.
                    // Modifier here is the empty companion, and each text field extends it with
                    // fillMaxWidth(1.0f).
                    composer.startReplaceGroup(1455223444)
                    val showPositionName = massOkOrShowPositionName
                    val modifier = Modifier
                    if (showPositionName) {
                        // The position name is read from equipment, and edits go through tag 15.
                        // The field exists only when showPositionName was true at construction.
                        val positionName = equipment.positionName
                        val positionModifier = modifier.fillMaxWidth(1.0f)
                        composer.startReplaceGroup(1455227499)
                        val positionChanged = composer.changed(onEquipmentChange) or composer.changed(equipment)
                        var onPositionChange = composer.rememberedValue()
                        if (positionChanged || onPositionChange === empty) {
                            onPositionChange = ApparatusFieldCallback(onEquipmentChange, equipment, 15)
                            composer.updateRememberedValue(onPositionChange)
                        }
                        composer.endGroup(false)
                        FormTextField.field(
                            positionName, onPositionChange as Function1<*, *>, positionModifier, false, false, null,
                            FormFieldDefaults.positionNameLabel, null, null, null, false, null, null, null, false, 0, 0,
                            null, null, null, composer, 1573248, 0, 8388536,
                        )
                    }
                    composer.endGroup(false)
                    // The field note is always shown, is read from equipment.fieldNote, and its
                    // edits go through tag 16.
                    val fieldNote = equipment.fieldNote
                    val noteModifier = modifier.fillMaxWidth(1.0f)
                    composer.startReplaceGroup(1455237775)
                    val noteChanged = composer.changed(onEquipmentChange) or composer.changed(equipment)
                    var onNoteChange = composer.rememberedValue()
                    if (noteChanged || onNoteChange === empty) {
                        onNoteChange = ApparatusFieldCallback(onEquipmentChange, equipment, 16)
                        composer.updateRememberedValue(onNoteChange)
                    }
                    composer.endGroup(false)
                    FormTextField.field(
                        fieldNote, onNoteChange as Function1<*, *>, noteModifier, false, false, null,
                        FormFieldDefaults.fieldNoteLabel, null, null, null, false, null, null, null, false, 0, 2, null,
                        null, null, composer, 1573248, 805306368, 7864248,
                    )
                }
            }
        }
    }
}

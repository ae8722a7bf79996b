/*
 * Renders the service screen's cards and dropdown items, plus one state-update action, through a
 * single three-argument function object whose branch is chosen by switchId. Each instance carries
 * three payload slots (content, callback, data) whose types depend on the branch, and invoke casts
 * them back before use. Composable branches take a UiComposer in p2 and change flags in p3. They
 * skip their whole body when nothing changed, and otherwise emit text, info lines, banners and
 * buttons, caching click lambdas in the composer's remembered slots. Branch 7 is not composable:
 * it reads p1 to p3 as strings and writes new values into StateHolder instances.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.servis.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.cardui.CardWidgets
import app.cardui.ImportOptions
import app.cardui.NoteFlags
import app.cardui.SwitchRow
import app.cardui.VersionFormat
import app.inspection4.WarningBanner
import app.composable.ComposableLambdas
import app.filter.IntPairMapper
import app.filter.ModifierCompanion
import app.forms.ResettableStateAction
import app.helpers.ComposeHelpers
import app.lambdas.ActionButtonRenderer
import app.lambdas.AppText
import app.lambdas.ProgressIndicator
import app.lambdas.TextStyles
import app.lambdas.TypographyLocal
import app.layout.LayoutMaterializer
import app.node.ComposeNodeSetters
import app.paging.ArrangementSpec
import app.paging.RowHelper
import app.paging.SpacingArrangement
import app.ppa.service.CardClickAction
import app.ppa.service.HvpStepChange
import app.ppa.service.LocalIdClickAction
import app.ppa.service.ServiceScreenKt
import app.runtime.ComposeRuntime
import app.runtime.ComposerEmpty
import app.runtime.ComposerScope
import app.runtime.NodeUpdateBlock
import app.runtime.StateHolder
import app.runtime.UiComposer
import app.servis.workflow.EntityTypeLambda
import app.text.FontWeights
import app.ui.AppColors
import app.update.UpdatePhase
import app.update.UpdateUiState

import com.veltavio.zopservis.data.RegistrationAuthorizationOptionDto
import com.veltavio.zopservis.data.RegistrationOptionDto
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.veltavio.zopservis.data.service.PpaHvpSteps
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import com.veltavio.zopservis.update.AppUpdateManifest

import kotlin.jvm.internal.Lambda

/**
 * Arity-3 function object whose behaviour depends entirely on switchId and the three untyped
 * payload fields. Callers must pass payloads whose runtime types match the casts in the chosen
 * branch, or invoke throws ClassCastException.
 */
class ServisScreenLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Branch selector. Values 0 to 10 each have their own branch, and any other value, including
     * negatives, falls through to the hydrant accessory branch at the end of invoke.
     */
    val switchId: Int
    /**
     * Main payload, whose type depends on the branch: an option list for 0 and 1, the entity type
     * string for 2, an IspravaPrikazRow for 3, a ServisMobileCardDto for 4 and 5, a PpaHvpSteps
     * for 6, a StateHolder for 7, a () -> Unit for 8 and 10, an UpdateUiState for 9, and a
     * String-to-Boolean map otherwise.
     */
    val content: Any?
    val callback: Any?
    val data: Any?

    constructor(content: Any?, callback: Function1<*, *>, data: Any?, switchId: Int) : super(3) {
        // Overload for callers whose callback is statically a Function1. The fields are vals, so
        // they are fixed once assigned here.
        this.switchId = switchId
        this.content = content
        this.callback = callback
        this.data = data
    }

    /**
     * Same four fields with data and callback swapped in the parameter order. Callback is untyped
     * here because branches 9 and 10 store a ClickAction or a StateHolder in it.
     */
    constructor(content: Any?, data: Any?, callback: Any?, switchId: Int) : super(3) {
        this.switchId = switchId
        this.content = content
        this.data = data
        this.callback = callback
    }

    /**
     * The casts to generic function and list types are unchecked, so a wrong element type only
     * fails later, when an element or the lambda is actually used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The Modifier companion is the starting point for the full-width modifiers built in
        // branches 8, 9 and 10.
        val modifierCompanion = ModifierCompanion.instance
        // Sentinel that rememberedValue returns for a slot that has never been filled. Comparing
        // against it by identity tells a first composition apart from a cached null.
        val emptyValue = ComposerEmpty.EMPTY
        // Registration authorization dropdown: one button per option, each with a label lambda and
        // a trailing-content lambda that also receives the data list.
        if (switchId == 0) {
            // Dropdown items for registration authorization options
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            // When the change flags in p3 report no relevant change and the composer allows
            // skipping, the previous output is kept and the body is not run at all. Every
            // composable branch below starts with this same guard.
            if ((changed and 0x51) == 16 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                // An empty options list emits nothing. Duplicate options each get their own
                // button, because the loop does not deduplicate.
                val options: List<RegistrationAuthorizationOptionDto> = content as List<RegistrationAuthorizationOptionDto>
                val onSelect = callback as (RegistrationAuthorizationOptionDto) -> Unit
                val isSubmitting: List<*> = data as List<*>
                for (option in options) {
                    // The label lambda is remembered under a fixed key on every iteration, with
                    // the option captured in OptionLabelContent, so each button's label shows its
                    // own option.
                    val label = ComposableLambdas.rememberLambda(composer, 2103486708, OptionLabelContent(1, option))
                    // The replaceable group brackets the remember block, so its slots stay
                    // separate for each loop iteration. It must be closed by the end(false) below.
                    composer.startReplaceableGroup(-134459952)
                    // Non-short-circuit `or` makes both changed() calls run every time, which
                    // keeps the number of slots read constant between compositions.
                    val invalid = composer.changed(onSelect) or composer.changed(option)
                    var remembered: Any? = composer.rememberedValue()
                    // The click lambda is rebuilt only when the callback or the option differs
                    // from the last composition. Otherwise the cached instance is reused, so the
                    // button sees a stable lambda.
                    if (invalid || remembered === emptyValue) {
                        remembered = ClickAction(onSelect, 0, option)
                        composer.updateRememberedValue(remembered)
                    }
                    // The cast is unchecked. ClickAction must implement () -> Unit for the render
                    // call to work.
                    val onClick = remembered as () -> Unit
                    composer.end(false)
                    // The trailing content receives the data list together with the option. The
                    // two integer arguments after composer are passed through unchanged to the
                    // renderer.
                    ActionButtonRenderer.render(label, onClick, null,
                        ComposableLambdas.rememberLambda(composer, -2021040265, OptionTrailingContent(isSubmitting, 0, option)),
                        false, null, null, null, composer, 3078, 500)
                }
            }
            return Unit
        } else if (switchId == 1) {
            // Dropdown items for registration options
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x51) == 16 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val options: List<RegistrationOptionDto> = content as List<RegistrationOptionDto>
                val onSelect = callback as (RegistrationOptionDto) -> Unit
                // The holder is handed to the click action rather than read here, so this
                // composable does not recompose when its value changes.
                val isSubmitting: StateHolder<*> = data as StateHolder<*>
                for (option in options) {
                    val label = ComposableLambdas.rememberLambda(composer, 1764759149, OptionLabelContent(2, option))
                    composer.startReplaceableGroup(1824201632)
                    val invalid = composer.changed(onSelect) or composer.changed(option)
                    var remembered: Any? = composer.rememberedValue()
                    if (invalid || remembered === emptyValue) {
                        // The cached action captures onSelect, the option and the holder. It is
                        // rebuilt only when onSelect or the option changes, and never because of
                        // the holder.
                        remembered = ScreenDialogState(onSelect, option, isSubmitting, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.end(false)
                    ActionButtonRenderer.render(label, onClick, null, null, false, null, null, null, composer, 6, 508)
                }
            }
            return Unit
        } else if (switchId == 2) {
            // Card offering QR scan or manual entry for the next inspection
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            val onManualEntry: EntityTypeLambda = callback as EntityTypeLambda
            val onScan: EntityTypeLambda = data as EntityTypeLambda
            val entityType: String = content as String
            if ((changed and 0x51) == 16 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val typographyKey = TypographyLocal.key
                // The typography comes from a composition local, so the title follows whatever
                // TextStyles the surrounding theme provides.
                val titleStyle = (composer.consume(typographyKey) as TextStyles).title
                AppText.text("Nastavak pregleda", null, 0L, 0L, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
                // For example, entityType "OPREMA" yields the extinguisher sentence, while
                // "HIDRANT" or an empty string both yield the hydrant sentence.
                val description = if (entityType == "OPREMA") "Pregledaj sledeći PP aparat QR skeniranjem ili ručnim unosom broja/tipa." else "Pregledaj sledeći hidrant QR skeniranjem ili ručnim unosom oznake/lokacije."
                val bodyStyle = (composer.consume(typographyKey) as TextStyles).body
                AppText.text(description, null, AppColors.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0, 65530)
                composer.startReplaceableGroup(1004895509)
                // The scan action is cached separately from the manual one, in its own group,
                // keyed on the scan callback and the entity type.
                val scanInvalid = composer.changed(onScan) or composer.changed(entityType)
                var scanAction: Any? = composer.rememberedValue()
                if (scanInvalid || scanAction === emptyValue) {
                    scanAction = ClickAction(onScan, 5, entityType)
                    composer.updateRememberedValue(scanAction)
                }
                val onScanClick = scanAction as () -> Unit
                composer.end(false)
                CardWidgets.primaryButton("Skeniraj QR", onScanClick, null, false, composer, 6, 12)
                // The manual-entry button label also switches on the same "OPREMA" check, so the
                // label and the description always agree.
                val label: String = if (entityType == "OPREMA") "Ručni unos PP aparata" else "Ručni unos hidranta"
                composer.startReplaceableGroup(1004901335)
                val manualInvalid = composer.changed(onManualEntry) or composer.changed(entityType)
                var manualAction: Any? = composer.rememberedValue()
                // The manual action is built with the onManualEntry callback and a different
                // integer from the scan action. It is rebuilt when that callback or entityType
                // changes.
                if (manualInvalid || manualAction === emptyValue) {
                    manualAction = ClickAction(onManualEntry, 6, entityType)
                    composer.updateRememberedValue(manualAction)
                }
                val onManualClick = manualAction as () -> Unit
                composer.end(false)
                CardWidgets.secondaryButton(label, onManualClick, null, false, composer, 0, 12)
            }
            return Unit
        } else if (switchId == 3) {
            // Extinguisher identification details
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            // The entity may be null. In that case the location fallbacks below simply yield null.
            val entity: ServisIspravaLocalEntity? = callback as ServisIspravaLocalEntity?
            val row: IspravaPrikazRow = content as IspravaPrikazRow
            if ((changed and 0x51) == 16 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val titleStyle = (composer.consume(TypographyLocal.key) as TextStyles).title
                AppText.text("Identifikacija aparata", null, 0L, 0L, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
                // For example, tipAparata null and tip "S9" shows "S9". When both are null,
                // infoLine receives null.
                CardWidgets.infoLine("Tip aparata", row.tipAparata ?: row.tip, null, composer, 6)
                // A null data payload short-circuits through the safe call, so a missing payload
                // gives null instead of throwing.
                CardWidgets.infoLine("Tip uređaja", row.tipMobilnogUredjaja ?: (data as OfflinePpaPayload?)?.tipMobilnogUredjaja, null, composer, 6)
                CardWidgets.infoLine("Proizvođač", row.proizvodjac, null, composer, 6)
                CardWidgets.infoLine("Fabrički broj", row.fabrickiBroj ?: row.oznaka, null, composer, 6)
                // The year is formatted from its number when present. Otherwise the raw production
                // date string is shown.
                CardWidgets.infoLine("Godina proizvodnje", row.godinaProizvodnje?.toString() ?: row.datumProizvodnje, null, composer, 6)
                CardWidgets.infoLine("Celina", row.celinaNaziv ?: entity?.celinaNaziv, null, composer, 6)
                CardWidgets.infoLine("Pogon", row.pogonNaziv ?: entity?.pogonNaziv, null, composer, 6)
                CardWidgets.infoLine("Objekat", row.objekatNaziv ?: entity?.objekatNaziv, null, composer, 6)
                // A three-step fallback: the row's lokacija, then its mestoPolozaj, then the
                // entity's lokacija.
                CardWidgets.infoLine("Lokacija", row.lokacija ?: row.mestoPolozaj ?: entity?.lokacija, null, composer, 6)
            }
            return Unit
        } else if (switchId == 4) {
            // Service card summary with open or link-QR action
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            val card: ServisMobileCardDto = content as ServisMobileCardDto
            if ((changed and 0x51) == 16 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                // Missing identification fields are replaced with "-", so the joined heading
                // always has four parts.
                val fabricki = card.fabrickiBroj ?: "-"
                val tip = card.tipAparata ?: card.tip ?: "-"
                val proizvodjac = card.proizvodjac ?: "-"
                var godina = "-"
                val godinaProizvodnje = card.godinaProizvodnje
                if (godinaProizvodnje != null) godina = godinaProizvodnje.toString()
                // For example, fabrickiBroj "A1" with every other field null renders "A1 / - / - /
                // -".
                AppText.text(listOf(fabricki, tip, proizvodjac, godina).joinToString(" / "), null, 0L, 0L, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                // Reads untyped entries from the card's detalji map. A missing key gives null,
                // which is passed straight to infoLine.
                CardWidgets.infoLine("Razlog servisa", card.detalji["razlogDopremanjaUServis"]?.toString(), null, composer, 6)
                CardWidgets.infoLine("Status", card.detalji["servisiranjeStatus"]?.toString(), null, composer, 6)
                val qrPayload = card.qrPayload
                // A payload made only of whitespace counts as missing, so it leads to the warning
                // and link branch.
                if (qrPayload != null && !qrPayload.isBlank()) {
                    // The two branches use different group keys, so switching between them
                    // replaces the emitted content instead of reusing the other branch's slots.
                    composer.startReplaceableGroup(-1963745213)
                    // The open action uses the data callback. A new CardClickAction is created on
                    // each composition because it is not remembered.
                    CardWidgets.secondaryButton("Otvori karticu", CardClickAction(data as (ServisMobileCardDto) -> Unit, card, 1), null, false, composer, 6, 12)
                    composer.end(false)
                } else {
                    composer.startReplaceableGroup(-1963998607)
                    // Shown only when there is no QR, together with a primary button whose action
                    // uses the callback slot instead of data.
                    WarningBanner.render("Aparat nema povezanu QR oznaku. Pre početka servisa obavezno skeniraj i poveži nalepnicu.", "warn", composer, 54)
                    CardWidgets.primaryButton("Skeniraj i poveži QR", CardClickAction(callback as (ServisMobileCardDto) -> Unit, card, 0), null, false, composer, 6, 12)
                    composer.end(false)
                }
            }
            return Unit
        } else if (switchId == 5) {
            // Work order card with QR scan on return
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            val onWorkOrderQr = callback as (ServisPpaWorkOrderLocalEntity) -> Unit
            val workOrder: ServisPpaWorkOrderLocalEntity = data as ServisPpaWorkOrderLocalEntity
            val card: ServisMobileCardDto = content as ServisMobileCardDto
            if ((changed and 0x51) == 16 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                // Null parts are dropped before joining. For example, fabrickiBroj "7", tip "S6"
                // and proizvodjac null render "br. 7 • S6".
                AppText.text(listOfNotNull(card.fabrickiBroj?.let { "br. $it" }, card.tipAparata ?: card.tip, card.proizvodjac).joinToString(" • "), null, 0L, 0L, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                CardWidgets.infoLine("Pogon", card.pogonNaziv, null, composer, 6)
                CardWidgets.infoLine("Objekat", card.objekatNaziv, null, composer, 6)
                CardWidgets.infoLine("Lokacija za vraćanje", card.lokacija, null, composer, 6)
                CardWidgets.infoLine("Radni nalog", workOrder.brojRadnogNaloga, null, composer, 6)
                composer.startReplaceableGroup(-1310227916)
                // The scan action is rebuilt when the callback or the work order entity changes,
                // so a new order never reuses a stale capture.
                val invalid = composer.changed(onWorkOrderQr) or composer.changed(workOrder)
                var remembered: Any? = composer.rememberedValue()
                if (invalid || remembered === emptyValue) {
                    remembered = LocalIdClickAction(onWorkOrderQr, workOrder, 0)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.end(false)
                CardWidgets.primaryButton("Skeniraj QR pri vraćanju", onClick, null, false, composer, 6, 12)
            }
            return Unit
        } else if (switchId == 6) {
            // HVP pressure test checklist
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            val current: PpaServiceUpdateRequest = data as PpaServiceUpdateRequest
            val onChange = callback as (PpaServiceUpdateRequest) -> Unit
            val steps: PpaHvpSteps = content as PpaHvpSteps
            // The skip guard also compares p3's flags, so the steps and request captured below are
            // only refreshed when the body actually runs.
            if ((changed and 0x51) == 16 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val titleStyle = (composer.consume(TypographyLocal.key) as TextStyles).title
                AppText.text("Kontrolno HVP ispitivanje", null, 0L, 0L, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
                // The two banners use different levels, "bad" and "info", and their text is fixed.
                WarningBanner.render("Pritisak se povećava postepeno, zadržava najmanje 30 sekundi i proverava se curenje i trajna deformacija.", "bad", composer, 54)
                WarningBanner.render("Minimalni pritisak: S-aparati 24 bar, CO2 aparati 190 bar; ostale boce prema utisnutom/dozvoljenom pritisku (1,5× i najmanje +5 bar). Unosi se stvarno dostignuta vrednost.", "info", composer, 54)
                // Every check and number row gets its own integer, which is passed to
                // HvpStepChange unchanged. Because a fresh HvpStepChange is built on each
                // composition, it always captures the latest steps and request.
                ServiceScreenKt.checkRow("Ispitni medij je voda", steps.ispitniMedijVoda, HvpStepChange(steps, onChange, current, 10), composer, 6)
                ServiceScreenKt.checkRow("Spoljašnja površina je osušena", steps.spoljasnjaPovrsinaOsusena, HvpStepChange(steps, onChange, current, 11), composer, 6)
                ServiceScreenKt.checkRow("Zavari su vidljivi", steps.zavariVidljivi, HvpStepChange(steps, onChange, current, 12), composer, 6)
                ServiceScreenKt.checkRow("Nema zarobljenog vazduha u priključcima", steps.prikljucciBezZarobljenogVazduha, HvpStepChange(steps, onChange, current, 13), composer, 6)
                ServiceScreenKt.checkRow("Manometar je klase 1,0 ili bolje", steps.manometarKlasaTacnostiJedanIliBolja, HvpStepChange(steps, onChange, current, 14), composer, 6)
                ServiceScreenKt.checkRow("Manometar je etaloniran i proveren", steps.manometarEtaloniranIProveren, HvpStepChange(steps, onChange, current, 15), composer, 6)
                ServiceScreenKt.checkRow("Obezbeđen je uređaj za merenje vremena", steps.uredjajZaMerenjeVremenaObezbedjen, HvpStepChange(steps, onChange, current, 16), composer, 6)
                ServiceScreenKt.checkRow("Uputstvo ispitnog uređaja je istaknuto", steps.uputstvoIspitnogUredjajaIstaknuto, HvpStepChange(steps, onChange, current, 17), composer, 6)
                ServiceScreenKt.numberRow("Dozvoljeni pritisak punjenja (bar)", steps.dozvoljeniPritisakPunjenjaBar, HvpStepChange(steps, onChange, current, 18), composer, 6)
                ServiceScreenKt.numberRow("Pritisak utisnut na boci (bar)", steps.pritisakUtisnutNaBociBar, HvpStepChange(steps, onChange, current, 0), composer, 6)
                ServiceScreenKt.numberRow("Dostignuti ispitni pritisak (bar)", steps.ispitniPritisakBar, HvpStepChange(steps, onChange, current, 1), composer, 6)
                ServiceScreenKt.checkRow("Pritisak je postepeno povećan", steps.pritisakPostepenoPovecan, HvpStepChange(steps, onChange, current, 2), composer, 6)
                // The hold-duration row has its own helper instead of the generic numberRow.
                ServiceScreenKt.holdSecondsRow(steps.zadrzavanjeSekundi, HvpStepChange(steps, onChange, current, 3), composer, 6)
                ServiceScreenKt.checkRow("Nema curenja", steps.bezCurenja, HvpStepChange(steps, onChange, current, 4), composer, 6)
                ServiceScreenKt.checkRow("Nema trajne deformacije", steps.bezTrajneDeformacije, HvpStepChange(steps, onChange, current, 5), composer, 6)
                ServiceScreenKt.checkRow("Sigurnosni ventil nije primenljiv", steps.sigurnosniVentilNijePrimenljivo, HvpStepChange(steps, onChange, current, 6), composer, 6)
                composer.startReplaceableGroup(68464335)
                // Comparing with != true means that both null and false show the valve rows. Only
                // an explicit true hides them.
                if (steps.sigurnosniVentilNijePrimenljivo != true) {
                    ServiceScreenKt.numberRow("Maksimalni pritisak otvaranja ventila (bar)", steps.maksimalniPritisakOtvaranjaVentilaBar, HvpStepChange(steps, onChange, current, 7), composer, 6)
                    ServiceScreenKt.checkRow("Sigurnosni ventil je ispravan", steps.sigurnosniVentilIspravan, HvpStepChange(steps, onChange, current, 8), composer, 6)
                }
                // The group around the conditional rows keeps the slots of the later row aligned
                // whether the valve rows are present or not.
                composer.end(false)
                ServiceScreenKt.checkRow("Boca je označena neupotrebljivom (samo negativan HVP)", steps.bocaOznacenaNeupotrebljivom, HvpStepChange(steps, onChange, current, 9), composer, 6)
            }
            return Unit
        } else if (switchId == 7) {
            // Applies the selected type to the request, using the entered capacity (defaults to 1.0)
            val id: String = p1 as String
            val name: String = p2 as String
            val stepsValue: String? = p3 as String?
            val current: StateHolder<PpaServiceUpdateRequest?> = content as StateHolder<PpaServiceUpdateRequest?>
            val numberPattern = ServiceScreenKt.numberPattern
            val value: PpaServiceUpdateRequest? = current.value
            // When the held request is null, nothing is computed and null is written back.
            val request: PpaServiceUpdateRequest? = if (value != null) {
                val capacityText = (data as StateHolder<String>).value
                // Comma decimals are accepted: " 2,5 " becomes 2.5. Text that does not parse, such
                // as "" or "abc", gives null, and 1.0 is then used.
                val capacity: Double? = capacityText.trim().replace(',', '.').toDoubleOrNull()
                ServiceScreenKt.updateRequest(value, id, name, capacity ?: 1.0, stepsValue)
            } else {
                null
            }
            // The result is written even when it is null, replacing the holder's value.
            current.value = request
            (callback as StateHolder<List<*>>).value = emptyList<Any?>()
            return Unit
        } else if (switchId == 8) {
            // "Show all" filter entry
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            val activeQuery: String = data as String
            val clear = callback as (String) -> Unit
            val value = content as () -> Unit
            if ((changed and 0x51) == 16 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                composer.startReplaceableGroup(-29760967)
                // The click action is cached and keyed on both the value lambda and the clear
                // callback, so a change to either rebuilds it.
                val invalid = composer.changed(value) or composer.changed(clear)
                var remembered: Any? = composer.rememberedValue()
                if (invalid || remembered === emptyValue) {
                    // This two-argument ClickAction captures the value lambda and the clear
                    // function. How it combines them is defined in ClickAction.
                    remembered = ClickAction(value, clear)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.end(false)
                // onClick is attached to the full-width modifier before further layout is applied,
                // so the whole row is the click target.
                val itemModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.d(fullWidth, false, onClick, 7), 0.0f, 9, 1)
                val labelStyle = (composer.consume(TypographyLocal.key) as TextStyles).label
                // For example, an empty or whitespace-only query gives emphasized weight in the
                // accent colour. Any other query gives regular weight in the inactive colour.
                val weight = if (activeQuery.isBlank()) FontWeights.emphasized else FontWeights.regular
                AppText.text("Svi / bez filtera", itemModifier, if (activeQuery.isBlank()) AppColors.accent else AppColors.inactiveText, 0L, weight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 65496)
            }
            return Unit
        } else if (switchId == 9) {
            // App update card
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            val state: UpdateUiState = content as UpdateUiState
            if ((changed and 0x51) == 16 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val typographyKey = TypographyLocal.key
                val titleStyle = (composer.consume(typographyKey) as TextStyles).title
                AppText.text("Ažuriranje aplikacije", null, 0L, 0L, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
                CardWidgets.infoLine("Instalirana verzija", VersionFormat.display("28.9.07-local-only-demo-7-public-demo-local-only-v5"), null, composer, 6)
                val manifest: AppUpdateManifest? = state.manifest
                val progress: Int? = state.progressPercent
                val phase: UpdatePhase = state.phase
                composer.startReplaceableGroup(-1227979521)
                // The nested groups keep the slot layout stable whether or not the manifest exists
                // and whether or not its version is newer.
                if (manifest != null) {
                    composer.startReplaceableGroup(-1227978853)
                    // The available version is shown only when the manifest's versionCode is
                    // strictly greater than the constant here. An equal or lower code shows
                    // nothing.
                    if (manifest.versionCode > 2809077L) {
                        CardWidgets.infoLine("Dostupna verzija", VersionFormat.display(manifest.versionName), null, composer, 6)
                    }
                    composer.end(false)
                }
                composer.end(false)
                // The status text is chosen by UpdatePhase ordinal, so reordering the enum changes
                // which message each phase shows. The failure phase, ordinal 8, prefers the
                // state's own message.
                val text: String = when (phase.ordinal) {
                    0 -> "Provera će se izvršiti automatski pri pokretanju aplikacije."
                    1 -> "Centralno ažuriranje nije aktivno u ovoj varijanti aplikacije."
                    2 -> "Proveravam da li postoji novija verzija..."
                    3 -> "Instalirana je najnovija verzija."
                    4 -> "Dostupno je novo ažuriranje."
                    5 -> "Potrebna je Android dozvola za instaliranje ažuriranja."
                    6 -> "Preuzimam ažuriranje..."
                    7 -> "Android pokreće instalaciju."
                    8 -> state.message ?: "Poslednja provera nije uspela."
                    else -> throw NoWhenBranchMatchedException()
                }
                // Only ordinal 3 (up to date) is "ok", ordinals 5 and 8 are "warn", and every
                // other phase is "info".
                val level: String = when (phase.ordinal) {
                    3 -> "ok"
                    5, 8 -> "warn"
                    else -> "info"
                }
                WarningBanner.render(text, level, composer, 0)
                composer.startReplaceableGroup(-1227932601)
                // The percentage becomes a fraction for the indicator. For example, 45 gives
                // 0.45f, and null hides the bar entirely.
                if (progress != null) {
                    ProgressIndicator.linear(progress / 100.0f, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 0L, 0L, composer, 48)
                }
                composer.end(false)
                val notesRaw: String? = state.manifest?.notes
                // Blank release notes are treated as absent, so no empty text line is emitted.
                val notes: String? = if (notesRaw != null && !notesRaw.isBlank()) notesRaw else null
                composer.startReplaceableGroup(-1227924168)
                if (notes != null) {
                    val bodyStyle = (composer.consume(typographyKey) as TextStyles).body
                    AppText.text(notes, null, AppColors.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0, 65530)
                }
                composer.end(false)
                // While downloading, the label includes the percentage, shown as 0 when progress
                // is null. For example, "Preuzimanje 45%".
                val label: String = when (phase.ordinal) {
                    6 -> "Preuzimanje ${progress ?: 0}%"
                    7 -> "Instalacija je pokrenuta"
                    else -> "Instaliraj ažuriranje"
                }
                val install: ScreenDialogState = data as ScreenDialogState
                // Install is enabled only in the AVAILABLE and PERMISSION_REQUIRED phases.
                val enabled: Boolean = setOf(UpdatePhase.AVAILABLE, UpdatePhase.PERMISSION_REQUIRED).contains(phase)
                CardWidgets.primaryButton(label, install, null, enabled, composer, 0, 4)
                val check: ClickAction = callback as ClickAction
                // Checking is disabled while a check, download or install is running.
                val busy: Boolean = setOf(UpdatePhase.CHECKING, UpdatePhase.DOWNLOADING, UpdatePhase.INSTALLING).contains(phase)
                CardWidgets.secondaryButton("Proveri novu verziju", check, null, !busy, composer, 6, 4)
                val bodyStyle = (composer.consume(typographyKey) as TextStyles).body
                AppText.text("Ažuriranje čuva lokalne DEMO podatke na telefonu.", null, AppColors.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0, 65530)
            }
            return Unit
        } else if (switchId == 10) {
            // Data import card: title row with options toggle, description and import buttons
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x51) == 16 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val rowModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                val verticalAlignment = IntPairMapper.centerVertically
                val start = ArrangementSpec.start
                val arrangement = SpacingArrangement(12)
                val isImporting: StateHolder<Boolean> = callback as StateHolder<Boolean>
                // Opens the Row's group structure by hand. Every start below must be matched by
                // the closing calls in endRowGroups further down.
                composer.startReplaceableGroup(693286680)
                val measurePolicy = RowHelper.measurePolicy(arrangement, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalScope()
                val factory = ComposeNodeSetters.constructor
                val rowContent = LayoutMaterializer.materializerOf(rowModifier)
                // A new layout node is created on first insertion. On recomposition the existing
                // node is reused instead.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy and the composition-local map are written to the node on each
                // pass.
                ComposeRuntime.set(ComposeNodeSetters.measurePolicySetter, composer, measurePolicy)
                ComposeRuntime.set(ComposeNodeSetters.localMapSetter, composer, localMap)
                val keySetter = ComposeNodeSetters.compositeKeySetter
                // The compound key is updated only on insertion or when the stored value differs,
                // which avoids redundant writes.
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    ComposerScope.updateCompoundKey(compoundKey, composer, compoundKey, keySetter)
                }
                // Materializes the row modifier's content before the row's children are emitted.
                ComposeHelpers.materializeContent(0, rowContent, NodeUpdateBlock(composer), composer, 2058660585)
                val typographyKey = TypographyLocal.key
                val titleStyle = (composer.consume(typographyKey) as TextStyles).title
                val weight = 1.0f
                // The weight must be positive. The fixed 1.0f passes, so the title fills the space
                // that the toggle leaves free.
                if (!(weight > 0.0)) {
                    throw IllegalArgumentException("invalid weight $weight; must be greater than zero".toString())
                }
                // Weights above Float.MAX_VALUE are clamped, and true fills the allotted width.
                AppText.text("Uvoz podataka", LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), 0L, 0L, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65500)
                val importing: Boolean = isImporting.value
                composer.startReplaceableGroup(850459035)
                // This action is keyed on nothing but the empty sentinel, so it is created once
                // and keeps the first isImporting holder for the life of this slot.
                var openAction: Any? = composer.rememberedValue()
                if (openAction === emptyValue) {
                    openAction = ResettableStateAction(isImporting, 3)
                    composer.updateRememberedValue(openAction)
                }
                val onOpen = openAction as () -> Unit
                // The second action is fetched through endGroupAndRemember under its own key and,
                // like the first, is created only when its slot is empty.
                var dismissAction: Any? = ComposeHelpers.endGroupAndRemember(850460924, composer, false)
                if (dismissAction === emptyValue) {
                    dismissAction = ResettableStateAction(isImporting, 4)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.end(false)
                // The toggle receives the current value of isImporting and both actions. Reading
                // value here makes this composable recompose when the value changes.
                ImportOptions.toggle(importing, onOpen, onDismiss, composer, 432)
                // Closes the row's node and groups that were opened above. It must run before the
                // next sibling content is emitted.
                ComposerScope.endRowGroups(composer, false, true, false, false)
                val bodyStyle = (composer.consume(typographyKey) as TextStyles).body
                AppText.text("Uvezi postojeći Excel/CSV registar opreme i lokacija. Za veće sisteme dostupan je integracioni paket za API ili ERP povezivanje.", null, AppColors.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 390, 0, 65530)
                val onImport = content as () -> Unit
                // Both import buttons take their lambdas straight from content and data, without
                // caching them.
                CardWidgets.primaryButton("Uvezi PP aparate/hidrante", onImport, null, false, composer, 6, 12)
                val onImportStructure = data as () -> Unit
                CardWidgets.secondaryButton("Uvezi celine/objekte/pogone/lokacije", onImportStructure, null, false, composer, 6, 12)
            }
            return Unit
        } else {
            // Hydrant accessory equipment
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            val row: IspravaPrikazRow = callback as IspravaPrikazRow
            val hydrant: OfflineHidrantPayload? = data as OfflineHidrantPayload?
            if ((changed and 0x51) == 16 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val titleStyle = (composer.consume(TypographyLocal.key) as TextStyles).title
                AppText.text("Pripadajuća oprema", null, 0L, 0L, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
                composer.startReplaceableGroup(-283220997)
                // One switch row per map entry, in the map's iteration order. An empty map shows
                // only the title.
                for (entry in (content as Map<String, Boolean>).entries) {
                    val key = entry.key
                    val value = entry.value
                    SwitchRow.row(SwitchRow.labelFor(key), value, composer, 0)
                }
                composer.end(false)
                // Notes come from the hydrant payload when it has them. Otherwise, or when there
                // is no payload at all, the row's napomena is used.
                val accessoryNotes: String? = if (hydrant == null) row.napomena else (hydrant.napomena ?: row.napomena)
                // A null result means the flag is absent from the notes, and then the row is not
                // shown at all.
                val hasOrman: Boolean? = NoteFlags.parse(accessoryNotes, "OPREMA_ORMAN")
                composer.startReplaceableGroup(-283215996)
                if (hasOrman != null) {
                    SwitchRow.row("Orman i pristup", hasOrman, composer, 6)
                }
                composer.end(false)
                // The same note source is worked out again for the second flag, so both flags read
                // the same text.
                val accessoryNotes2: String? = if (hydrant == null) row.napomena else (hydrant.napomena ?: row.napomena)
                val hasOznaka: Boolean? = NoteFlags.parse(accessoryNotes2, "OPREMA_OZNAKA")
                // This conditional row sits outside any replaceable group, unlike the cabinet row
                // above.
                if (hasOznaka != null) {
                    SwitchRow.row("Oznaka hidranta", hasOznaka, composer, 6)
                }
            }
            return Unit
        }
    }
}

/*
 * Renders two Compose bodies from one three-argument lambda class, and the variant field picks the
 * branch in invoke. The two secondary constructors pack their arguments into the same generic
 * fields, so a field name does not say what it holds. In variant 0, periodic and isCo2 carry the
 * ok and failed verdict flags, massOk carries editable, and extra and extraTwo carry the edit and
 * back actions. Variant 0 draws a header card with a VerdictLabel, the detail screens, then either
 * the stored row or the offline payload with its failure reasons, and then the buttons. Variant 1
 * draws mass fields, registry values, limit checks and switches bound to a PpaFormState through
 * remembered setter lambdas.
 */
package app.servis.ui2

import androidx.compose.runtime.Composer
import app.inspection.ui.FormFieldsKt
import app.inspection.ui.OfflinePpaScreens
import app.inspection.ui.addIfFalse
import app.inspection.ui.ukupnaMasaKg
import app.inspection.ui.formatNumber
import app.inspection.ui.formatWeightRange
import app.inspection4.CarbonUnits
import app.inspection4.ComposeWidgets
import app.inspection4.HeaderCards
import app.inspection4.WarningBanner
import app.device.edit.FieldSetterLambda
import app.device.edit.ValueWriterLambda
import app.ppa.PpaFormState
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import j1.h
import j1.k
import j1.skipping
import g1.a
import g1.b
import g1.c
import g1.h
import g1.j
import g1.k

// Variant 0 renders the inspection screen body, variant 1 the mass measurement card.
class InspectionContent private constructor(
    val variant: Int,
    val row: Any?,
    val extraValue: Any?,
    val payload: Any?,
    val entity: Any?,
    val mode: Any?,
    val periodic: Boolean,
    val isCo2: Boolean,
    val notes: Any?,
    val hasLimits: Boolean,
    val massOk: Boolean,
    val extra: Any?,
    val extraTwo: Any?,
) : Lambda<Unit>(3), Function3<v0.q_2, Composer, Int, Unit> {

    /**
     * Screen-body constructor that stores variant 0. It maps status to extraValue, isOk to
     * periodic, isFailed to isCo2, editable to massOk, navAction to extra and onBack to extraTwo,
     * and invoke casts them back in that layout.
     */
    constructor(
        row: IspravaPrikazRow,
        status: String,
        payload: OfflinePpaPayload?,
        entity: ServisIspravaLocalEntity?,
        mode: String?,
        isOk: Boolean,
        isFailed: Boolean,
        notes: String?,
        hasLimits: Boolean,
        editable: Boolean,
        navAction: NavActionLambda,
        onBack: () -> Unit,
    ) : this(0, row, status, payload, entity, mode, isOk, isFailed, notes, hasLimits, editable, navAction, onBack)

    /**
     * Mass-card constructor that stores variant 1. It puts state in row, bottleMass in extraValue,
     * computedFill in payload, lowerLimit in entity, nominalFill in mode, expectedTotal in notes,
     * upperLimit in extra and measuredTotal in extraTwo, and invoke's casts depend on this exact
     * order.
     */
    constructor(
        periodic: Boolean,
        state: PpaFormState,
        bottleMass: Double?,
        nominalFill: Double?,
        expectedTotal: Double?,
        isCo2: Boolean,
        computedFill: Double?,
        hasLimits: Boolean,
        lowerLimit: Double?,
        upperLimit: Double?,
        measuredTotal: Double?,
        massOk: Boolean,
    ) : this(
        1, state, bottleMass, computedFill, lowerLimit, nominalFill, periodic, isCo2, expectedTotal, hasLimits, massOk,
        upperLimit, measuredTotal
    )

    /**
     * Compose calls this with the scope, the composer and the change flags. Any variant other than
     * 0 takes the mass-card branch.
     */
    override fun invoke(scope: v0.q_2, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val payload = this.payload as OfflinePpaPayload?
                val row: IspravaPrikazRow = this.row as IspravaPrikazRow
                // When the change flags report no new input and the composer allows skipping, the
                // whole body is skipped and nothing below runs on that recomposition.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each part falls back in order: with tipAparata null and tip "S9" the title
                    // begins "S9", and with both null it uses "PP aparat". The number takes
                    // fabrickiBroj, then oznaka, then redniBroj.
                    val tipAparata = row.tipAparata ?: row.tip ?: "PP aparat"
                    val fabrickiBroj = row.fabrickiBroj ?: row.oznaka ?: row.redniBroj
                    // A blank or whitespace-only status is replaced by a fixed placeholder in the
                    // card subtitle.
                    val status = this.extraValue as String

                    // Gives the verdict names back to the reused fields. VerdictLabel gives isOk
                    // precedence over isFailed, so the header shows the ok badge whenever isOk is
                    // true.
                    val isOk: Boolean = periodic
                    val isFailed: Boolean = isCo2
                    HeaderCards.TitledCard(
                        "${tipAparata} • br. ${fabrickiBroj}",
                        if (status.isBlank()) "status pregleda iz isprave" else status,
                        "🧯",
                        null,
                        r1.f_2.b(composer, 1721743409, VerdictLabel(0, isOk, isFailed)),
                        composer,
                        24960,
                        8
                    )
                    // The entity and the payload may both be null, and they go to the detail
                    // screens as they are.
                    val entity = this.entity as ServisIspravaLocalEntity?
                    OfflinePpaScreens.ShowDetails(
                        row,
                        payload,
                        entity,
                        mode as String?,
                        periodic,
                        isCo2,
                        notes as String?,
                        hasLimits,
                        composer,
                        0
                    )
                    OfflinePpaScreens.showServisIsprava(row, payload, entity, composer, 0)
                    // Without an offline payload only the stored row is shown. The two branches
                    // use distinct group keys, so Compose keeps their slots apart when the payload
                    // appears or disappears between recompositions.
                    if (payload == null) {
                        composer.startReplaceableGroup(-327418661)
                        OfflinePpaScreens.showPrikazRowItem(row, composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-327349345)
                        OfflinePpaScreens.showOfflinePpaSummary(payload, composer, 0)
                        OfflinePpaScreens.showOfflinePpaPayload(payload, composer, 0)
                        // Collects messages through addIfFalse for fifteen payload checks, in the
                        // fixed order below, and the resulting list goes to showPrikazRow.
                        val reasons: List<String> = if (payload == null) emptyList() else {
                            val list = ArrayList<String>()
                            list.addIfFalse(payload.opsteStanjeIspravno, "Opšte stanje aparata nije ispravno.")
                            list.addIfFalse(payload.korozijaOstecenjaOk, "Utvrđena su korozija ili fizička oštećenja.")
                            list.addIfFalse(payload.deloviKompletni, "Delovi aparata nisu kompletni.")
                            list.addIfFalse(payload.natpisUputstvoVidljivo, "Natpis ili uputstvo nisu čitljivi/vidljivi.")
                            list.addIfFalse(payload.osiguracPlombaIspravni, "Osigurač ili plomba nisu ispravni.")
                            list.addIfFalse(payload.spojnaCevMlaznicaIspravni, "Spojna cev ili mlaznica nisu ispravni.")
                            list.addIfFalse(payload.masaSredstvaOk, "Masa sredstva nije u dozvoljenim granicama.")
                            list.addIfFalse(payload.prahRastresit, "Prah nije rastresit ili je uočeno zgrudvavanje.")
                            list.addIfFalse(payload.kontrolaStanjaSredstvaOk, "Stanje sredstva za gašenje nije zadovoljavajuće.")
                            list.addIfFalse(payload.radniPritisakOk, "Radni pritisak nije u dozvoljenom opsegu.")
                            list.addIfFalse(payload.manometarIspravan, "Manometar nije ispravan.")
                            list.addIfFalse(payload.mehanizamAktiviranjeIspravan, "Mehanizam za aktiviranje nije ispravan.")
                            list.addIfFalse(payload.zaptivkeIspravne, "Zaptivke nisu ispravne.")
                            list.addIfFalse(payload.potisnaPobudnaCevIspravna, "Potisna/pobudna cev nije ispravna.")
                            list.addIfFalse(payload.masaPogonskogGasaOk, "Masa pogonskog gasa nije u dozvoljenim granicama.")
                            list
                        }
                        // The third argument is the isFailed flag, which the constructor stored in
                        // isCo2, and it travels together with the reasons list.
                        OfflinePpaScreens.showPrikazRow(
                            row,
                            payload,
                            isCo2,
                            reasons,
                            composer,
                            4096
                        )
                        composer.endReplaceableGroup()
                    }
                    // The edit button sits in its own group, so toggling editable (stored in
                    // massOk) shows or hides it without shifting the slots of the button that
                    // follows.
                    composer.startReplaceableGroup(-703286384)
                    if (massOk) {
                        ComposeWidgets.LabelButton("Izmeni pregled", extra as NavActionLambda, null, false, composer, 6, 12)
                    }
                    composer.endReplaceableGroup()

                    // A full-width button that invokes onBack (held in extraTwo). Its label
                    // content comes from InspectionSingletons.buttonContent.
                    g1.f1_2.k(
                        extraTwo as () -> Unit,
                        androidx.compose.foundation.layout.c_2.c(v1.m_2.a, 1.0f),
                        false, null, null, null, null, null,
                        InspectionSingletons.buttonContent,
                        composer,
                        805306416,
                        508
                    )
                }
            }

            else -> {
                // In the mass-card branch, a null bottleMass means the registry has no bottle
                // mass, and that switches the card to manual entry below.
                val bottleMass = extraValue as Double?
                val state = row as PpaFormState
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title depends only on periodic. The text style is read from a
                    // composition local through consume.
                    val title = if (periodic) "Periodična merenja / po potrebi" else "Osnovna merenja"
                    val titleStyle = (composer.consume(g1.e5_2.a) as g1.d5_2).h
                    g1.z4_2.b(
                        title, null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 196608, 0, 65502
                    )

                    // Shows the current total-mass text from the form state. The cast expects the
                    // state to hold a String there.
                    val value = state.ukupnaMasaKg.value as String
                    composer.startReplaceableGroup(1085765369)
                    // The setter is remembered and keyed on state. Recompositions reuse the same
                    // lambda instance, and a new one is built only when state changes or nothing
                    // is stored yet.
                    val stateChanged = composer.changed(state)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === Composer.Empty) {
                        onValueChange = FieldSetterLambda(state, 3)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceableGroup()
                    FormFieldsKt.renderLabeledField(
                        "Izmerena ukupna masa aparata / kg",
                        value,
                        null,
                        onValueChange as (String) -> Unit,
                        composer,
                        6
                    )
                    // When the registry has a bottle mass, the card only displays values. Any
                    // optional figure that is null gives a null description instead of text; for
                    // example, a null nominalFill passes null.
                    if (bottleMass != null) {
                        composer.startReplaceableGroup(-700951973)
                        val isCo2: Boolean = isCo2
                        ComposeWidgets.LabelWithDescription(
                            "Masa boce iz registra",
                            j1.l_2.j(CarbonUnits.formatNumber(bottleMass), " kg"),
                            null,
                            composer,
                            6
                        )
                        ComposeWidgets.LabelWithDescription(
                            "Nominalna količina punjenja",
                            (mode as Double?)?.let {
                                j1.l_2.j(
                                    CarbonUnits.formatNumber(
                                        it
                                    ), " kg"
                                )
                            },
                            null,
                            composer,
                            6
                        )
                        ComposeWidgets.LabelWithDescription(
                            "Očekivana ukupna masa",
                            (notes as Double?)?.let {
                                j1.l_2.j(
                                    CarbonUnits.formatNumber(
                                        it
                                    ), " kg"
                                )
                            },
                            null,
                            composer,
                            6
                        )
                        // The label depends on isCo2. The value is computedFill, which the
                        // constructor stored in payload.
                        ComposeWidgets.LabelWithDescription(
                            if (isCo2) "Izračunata masa CO₂ punjenja" else "Izračunata masa sredstva za gašenje",
                            (payload as Double?)?.let {
                                j1.l_2.j(
                                    CarbonUnits.formatNumber(
                                        it
                                    ), " kg"
                                )
                            },
                            null,
                            composer,
                            0
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-700480122)
                        // Without a bottle mass the user sees a warning and gets a field for the
                        // fill mass. The field is bound to masaSredstvaKg with the same
                        // remembered-setter pattern.
                        WarningBanner.Notice(
                            "Masa boce nije uneta u registar. Unesi masu sredstva za gašenje ručno, a opremu kasnije dopuni u internim evidencijama.",
                            "warn",
                            composer,
                            54
                        )
                        val label = if (isCo2) "Masa CO₂ punjenja / kg" else "Masa sredstva za gašenje / kg"
                        val value1 = state.masaSredstvaKg.value as String
                        composer.startReplaceableGroup(1085790977)
                        val stateChanged1 = composer.changed(state)
                        var onValueChange1 = composer.rememberedValue()
                        if (stateChanged1 || onValueChange1 === Composer.Empty) {
                            onValueChange1 = FieldSetterLambda(state, 4)
                            composer.updateRememberedValue(onValueChange1)
                        }
                        composer.endReplaceableGroup()
                        FormFieldsKt.renderLabeledField(
                            label,
                            value1,
                            null,
                            onValueChange1 as (String) -> Unit,
                            composer,
                            0
                        )
                        // Closes the manual-entry group opened above. The nested setter group is
                        // already closed, so the start and end calls stay balanced.
                        composer.endReplaceableGroup()
                    }
                    // The limits come from entity and extra, and formatWeightRange receives them
                    // even when one is null.
                    val limitsLower = entity as Double?
                    val limitsUpper = extra as Double?
                    composer.startReplaceableGroup(1085792744)
                    // The range row and the verdict banner appear only when limits exist. The
                    // banner also needs a measured total (extraTwo), and massOk picks the ok or
                    // the bad message.
                    if (hasLimits) {
                        ComposeWidgets.LabelWithDescription(
                            "Granične vrednosti ukupne mase aparata",
                            CarbonUnits.formatWeightRange(limitsLower, limitsUpper),
                            null,
                            composer,
                            6
                        )
                        if (extraTwo as Double? != null) {
                            WarningBanner.Notice(
                                if (massOk) "Ukupna masa aparata je u dozvoljenom opsegu. Izračunata masa punjenja se upisuje u ček-listu."
                                else "Ukupna masa aparata nije u dozvoljenom opsegu.",
                                if (massOk) "ok" else "bad",
                                composer,
                                0
                            )
                        }
                    }
                    composer.endReplaceableGroup()
                    val isCo2: Boolean = isCo2
                    val hasLimits: Boolean = hasLimits
                    val totalLabel = if (isCo2) "Ukupna masa / CO₂ punjenje odgovara" else "Ukupna masa / sredstvo odgovara"
                    composer.startReplaceableGroup(1085813111)
                    // Both inputs key the cache, because the writer captures hasLimits as well as
                    // state. Using `or` instead of `||` makes both changed() calls run every time,
                    // so the composer consumes the same slots on each pass.
                    val totalInputsChanged = composer.changed(hasLimits) or composer.changed(state)
                    var onTotalChange = composer.rememberedValue()
                    if (totalInputsChanged || onTotalChange === Composer.Empty) {
                        onTotalChange = ValueWriterLambda(
                            0,
                            state,
                            hasLimits
                        )
                        composer.updateRememberedValue(onTotalChange)
                    }
                    composer.endReplaceableGroup()
                    // The checked state is massOk as passed by the caller, not a value read from
                    // state, while toggles go to the remembered writer.
                    ComposeWidgets.LabeledSwitch(
                        totalLabel,
                        null,
                        massOk,
                        onTotalChange as (Boolean) -> Unit,
                        composer,
                        48,
                        0
                    )
                    val gasLabel = if (isCo2) "CO₂ gas / punjenje je u ispravnom stanju" else "Sredstvo/prah je u ispravnom stanju"
                    // This switch reads kontrolaStanjaSredstvaOk directly from state, and only its
                    // label depends on isCo2.
                    val checked1 = state.kontrolaStanjaSredstvaOk.value as Boolean
                    composer.startReplaceableGroup(1085819077)
                    val stateChanged2 = composer.changed(state)
                    var onCheckedChange1 = composer.rememberedValue()
                    if (stateChanged2 || onCheckedChange1 === Composer.Empty) {
                        onCheckedChange1 = FieldSetterLambda(state, 5)
                        composer.updateRememberedValue(onCheckedChange1)
                    }
                    composer.endReplaceableGroup()
                    ComposeWidgets.LabeledSwitch(
                        gasLabel,
                        null,
                        checked1,
                        onCheckedChange1 as (Boolean) -> Unit,
                        composer,
                        48,
                        0
                    )
                    // The loose-powder switch and its remembered setter are added only for units
                    // that are not CO₂.
                    if (!isCo2) {
                        val checked2 = state.prahRastresit.value as Boolean
                        composer.startReplaceableGroup(1085822754)
                        val stateChanged3 = composer.changed(state)
                        var onCheckedChange2 = composer.rememberedValue()
                        if (stateChanged3 || onCheckedChange2 === Composer.Empty) {
                            onCheckedChange2 = FieldSetterLambda(state, 6)
                            composer.updateRememberedValue(onCheckedChange2)
                        }
                        composer.endReplaceableGroup()
                        ComposeWidgets.LabeledSwitch(
                            "Prah je rastresit",
                            null,
                            checked2,
                            onCheckedChange2 as (Boolean) -> Unit,
                            composer,
                            54,
                            0
                        )
                    }
                }
            }
        }
    }
}

/*
 * Draws the pressure-and-flow part of a hydrant card: a heading, two pressure fields bound to the
 * MeasurementCard, a flow input picked by the measurement method, a status banner built from the
 * PressureFlowResult, the simultaneous-use switch and a row of chips. Each card-bound input gets
 * its setter from a CardFieldSetter that is cached in a composer slot. Every startGroup is closed
 * by an endGroup in the same branch, so the group nesting stays balanced whichever method branch
 * runs.
 */
package app.hydrant.measure

import com.veltavio.zopservis.data.ServisMobileCardDto
import material.FontWeights
import forms.renderLabeledField
import app.inspection4.ComposeWidgets
import app.inspection4.InspectionRowScope
import app.inspection4.WarningBanner
import inspection.classifyHydrant
import kotlin.jvm.internal.Lambda
import app.paging.ArrangementSpec
import app.paging.CardScope
import app.paging.RowHelper
import app.paging.SpacingArrangement
import material.AppText
import material.FormTextField
import material.ThemeKey
import material.ThemeTypography
import measurement.FlowMeasurementMethod
import nodes.LayoutNodeFactory
import runtime.ComposerEmpty
import runtime.NodeUpdater
import runtime.SlotComposer
import runtime.updateCompositeKeyHash
import runtime.updateNode
import theme.Palette
import ui.Alignments
import ui.EmptyModifier
import uinode.NodeOps
import alnovik.PressureFlowResult
import j1.isSkipping
import j1.startGroup
import j1.nextSlot
import j1.updateValue
import j1.endGroup
import j1.currentLocalMap
import material.titleStyle
import material.noteStyle

class MeasurementSection(
    private val card: MeasurementCard,
    private val method: FlowMeasurementMethod?,
    private val flowText: String,
    private val diameter: Int,
    private val flowValue: Double?,
    private val meetsRequirement: Boolean,
    private val result: PressureFlowResult,
    private val cardDto: ServisMobileCardDto,
    private val totalFlow: Double,
) : Lambda<Unit>(3), Function3<CardScope, SlotComposer, Int, Unit> {
    override fun invoke(scope: CardScope, composer: SlotComposer, changed: Int) {
        // The nozzle diameter and required flow are read once here and used by both the status
        // message and the chips.
        val nozzleDiameter = result.nozzleDiameter
        val requiredFlow = result.requiredFlow
        // Skipped when nothing changed and the composer allows skipping.
        if ((changed and 81) != 16 || !composer.isSkipping()) {
            // The heading style comes from the theme typography that the composer supplies.
            val titleStyle = (composer.consume(ThemeKey.typography) as ThemeTypography).titleStyle
            AppText("Pritisak i protok", null, 0L, 0L, FontWeights.heading, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
            val staticPressure = card.staticPressure
            // The setter object is kept in this group's slot. It is rebuilt and stored only when
            // the composer reports that card changed or the slot is still empty, so an unchanged
            // recomposition passes the same callback instance.
            composer.startGroup(-195521687)
            val staticPressureChanged = composer.changed(card)
            var staticPressureRow = composer.nextSlot()
            if (staticPressureChanged || staticPressureRow === ComposerEmpty.VALUE) {
                staticPressureRow = CardFieldSetter(card, 20)
                composer.updateValue(staticPressureRow)
            }
            // The slot value is used as a String callback. On every path it holds what updateValue
            // stored above.
            val onStaticPressure = staticPressureRow as (String) -> Unit
            composer.endGroup(false)
            // The field shows the card's current text, and each edit goes to onStaticPressure.
            renderLabeledField("Statički pritisak / bar *", staticPressure, null, onStaticPressure, composer, 6)
            val dynamicPressure = card.dynamicPressure
            // This uses the same cached-setter pattern as the static pressure, in its own group
            // with its own slot.
            composer.startGroup(-195519480)
            val dynamicPressureChanged = composer.changed(card)
            var dynamicPressureRow = composer.nextSlot()
            if (dynamicPressureChanged || dynamicPressureRow === ComposerEmpty.VALUE) {
                dynamicPressureRow = CardFieldSetter(card, 21)
                composer.updateValue(dynamicPressureRow)
            }
            val onDynamicPressure = dynamicPressureRow as (String) -> Unit
            composer.endGroup(false)
            renderLabeledField("Dinamički pritisak / bar *", dynamicPressure, null, onDynamicPressure, composer, 6)
            // This empty modifier is the base for the flow field in both method branches and for
            // the chip row.
            val measureModifier = EmptyModifier
            // A null method gives a read-only placeholder field. The calculation method shows the
            // derived flow and its formula. Any other method takes flow typed from a portable
            // meter into card.flowRate.
            when (method) {
                null -> {
                    composer.startGroup(-1765093432)
                    val fullWidthModifier = androidx.compose.foundation.layout.c_2.c(measureModifier, 1.0f)
                    // The text is empty and edits go to FieldCallbacks.noMethod, not to the card.
                    FormTextField("", FieldCallbacks.noMethod, fullWidthModifier, false, false, null, MeasurementLambdas.noMethodLabel, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1576374, 0, 8388528)
                    composer.endGroup(false)
                }
                FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION -> {
                    composer.startGroup(-1765852529)
                    val fullWidthModifier = androidx.compose.foundation.layout.c_2.c(measureModifier, 1.0f)
                    val onFlowChange = FieldCallbacks.calculatedFlow
                    val flowLabel = MeasurementLambdas.calculatedFlowLabel
                    val flowIcon = MeasurementLambdas.calculatedFlowIcon
                    // The calculated flow is displayed from flowText. Its change callback is
                    // FieldCallbacks.calculatedFlow rather than a card setter.
                    FormTextField(flowText, onFlowChange, fullWidthModifier, false, true, null, flowLabel, null, null, flowIcon, false, null, null, null, false, 0, 0, null, null, null, composer, 1597872, 384, 8384424)
                    // A null flowValue means there is no flow to show yet, so the note asks for
                    // the dynamic pressure.
                    val fluxText = if (flowValue == null) "Unesi dinamički pritisak." else "Q = $flowText l/s."
                    // Example: diameter 52 and flowText "5,1" give "Q = 0,0122 × 0,9 × 52² × √p,
                    // gde je p u bar. Q = 5,1 l/s."
                    val formulaText = "Q = 0,0122 × 0,9 × " + diameter + "² × √p, gde je p u bar. " + fluxText
                    val noteStyle = (composer.consume(ThemeKey.typography) as ThemeTypography).noteStyle
                    AppText(formulaText, null, Palette.hintText, 0L, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 384, 0, 65530)
                    composer.endGroup(false)
                }
                else -> {
                    composer.startGroup(-1766040420)
                    val flowRate = card.flowRate
                    // A nested group holds the flow setter's slot, and the endGroup after the
                    // field closes the branch group.
                    composer.startGroup(-195514005)
                    val flowRateChanged = composer.changed(card)
                    var flowRateRow = composer.nextSlot()
                    if (flowRateChanged || flowRateRow === ComposerEmpty.VALUE) {
                        flowRateRow = CardFieldSetter(card, 22)
                        composer.updateValue(flowRateRow)
                    }
                    val onFlowRate = flowRateRow as (String) -> Unit
                    composer.endGroup(false)
                    renderLabeledField("Protok sa prenosivog merača / l/s *", flowRate, null, onFlowRate, composer, 6)
                    composer.endGroup(false)
                }
            }
            val statusMessage = if (meetsRequirement) {
                // Only the calculation method reads "izračunati". A null method also falls into
                // "izmereni".
                val methodLabel = if (method == FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION) "izračunati" else "izmereni"
                "Merenje zadovoljava: pritisak ≥ 2,5 bar i " + methodLabel + " protok ≥ " + requiredFlow + " l/s. Usnik: Ø" + nozzleDiameter + " mm."
            } else {
                // Errors are shown one per line. When the list is empty or blank, a prompt for
                // complete measurements is shown instead.
                var errors = result.errors.joinToString("\n")
                if (errors.isBlank()) {
                    errors = "Unesite kompletna merenja."
                }
                errors
            }
            // The banner tone follows meetsRequirement: "ok" when met and "bad" otherwise.
            WarningBanner(statusMessage, if (meetsRequirement) "ok" else "bad", composer, 0)
            // The switch shows the card's simultaneous value, and its setter is cached the same
            // way as the text fields.
            val simultaneous = card.simultaneous.value
            composer.startGroup(-195457005)
            val simultaneousChanged = composer.changed(card)
            var simultaneousRow = composer.nextSlot()
            if (simultaneousChanged || simultaneousRow === ComposerEmpty.VALUE) {
                simultaneousRow = CardFieldSetter(card, 23)
                composer.updateValue(simultaneousRow)
            }
            val onSimultaneous = simultaneousRow as (Boolean) -> Unit
            composer.endGroup(false)
            ComposeWidgets.LabeledSwitch("Označi za istovremeni rad", "koristi se za zbir protoka i minimalni dinamički pritisak u finalnoj validaciji", simultaneous, onSimultaneous, composer, 54, 0)
            // The row state is obtained through the composer and attached to the row modifier,
            // which is what makes the chip row scrollable.
            val rowState = InspectionRowScope.rememberState(composer)
            val rowModifier = InspectionRowScope.scrollable(measureModifier, rowState)
            val defaultArrangement = ArrangementSpec.start
            // Chips are separated by 6 units of spacing.
            val arrangementSpacing = SpacingArrangement(6)
            composer.startGroup(693286680)
            val rowMeasurePolicy = RowHelper.measurePolicy(arrangementSpacing, Alignments.rowVertical, composer)
            composer.startGroup(-1323940314)
            val rowKey = composer.compoundKeyHash
            val rowLocalMap = composer.currentLocalMap()
            val nodeFactory = NodeOps.constructor
            val rowContent = LayoutNodeFactory.materializer(rowModifier)
            // The row's layout node is created when the composer is inserting and reused
            // otherwise. After that, its measure policy and local map are applied.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            updateNode(NodeOps.setMeasurePolicy, composer, rowMeasurePolicy)
            updateNode(NodeOps.setLocalMap, composer, rowLocalMap)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only when inserting or when the stored slot value differs
            // from the current compound key.
            if (composer.inserting || composer.nextSlot() != rowKey) {
                updateCompositeKeyHash(rowKey, composer, rowKey, setKeyHash)
            }
            // The materialized modifier content is invoked on the new or reused node before the
            // chips are emitted into it.
            rowContent.invoke(NodeUpdater(composer), composer, 0)
            composer.startGroup(2058660585)
            val diameterText = "usnik Ø$nozzleDiameter"
            ComposeWidgets.TintedText(diameterText, Palette.chipText, Palette.chipBackground, null, composer, 432, 8)
            // Types with a single requirement label the flow as "zahtev", and other types label it
            // "po hidrantu".
            val singleRequirement = classifyHydrant(cardDto.tip).singleRequirement
            val limitText = (if (singleRequirement) StringBuilder("zahtev ") else StringBuilder("po hidrantu "))
                .append(requiredFlow).append(" l/s").toString()
            ComposeWidgets.TintedText(limitText, Palette.chipText, Palette.chipBackground, null, composer, 432, 8)
            composer.startGroup(1960059352)
            // The sum chip appears only for types without a single requirement. This is the same
            // test as the label above, evaluated again.
            if (!classifyHydrant(cardDto.tip).singleRequirement) {
                ComposeWidgets.TintedText("zbir " + totalFlow + " l/s", Palette.chipText, Palette.chipBackground, null, composer, 432, 8)
            }
            composer.endGroup(false)
            // Example: the calculation method gives the chip "proračun", null gives "metod nije
            // izabran", and any other method gives "merač protoka".
            val methodText = when (method) {
                null -> "metod nije izabran"
                FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION -> "proračun"
                else -> "merač protoka"
            }
            ComposeWidgets.TintedText(methodText, Palette.methodChipText, Palette.methodChipBackground, null, composer, 432, 8)
            // The groups close innermost first: the chip group, then the node opened by
            // startReusableNode (the call with true), then the two layout groups.
            composer.endGroup(false)
            composer.endGroup(true)
            composer.endGroup(false)
            composer.endGroup(false)
        } else {
            // Skipping leaves every emitted child exactly as the last composition produced it.
            composer.skipToGroupEnd()
        }
    }
}

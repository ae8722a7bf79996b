package app.device.edit

import app.access.ServisAccessPolicy
import app.collect.InteractionSource
import app.filter.ModifierElement
import app.inspection.ui.OfflinePpaScreens
import app.inspection4.ToolbarPanel
import app.inspection4.showHome
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.NavActionLambda
import app.servis.workflow.NavLambda
import app.servis.workflow.ServisState
import b2.ButtonShape
import b2.Color
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import da.OneArgFunction
import g1.AlertDialogRenderer
import g1.ButtonColors
import g1.SwitchColors
import g1.SwitchIconLambda
import g1.SwitchSlotLambda
import g1.ZopButton
import g1.ZopTheme
import j1.Composer
import j1.ComposeRuntime
import j1.ComposerEmpty
import j1.ComposerEmptyKey
import j1.CompositionLocal
import j1.StateValue
import r1.ComposableLambda
import r1.ComposableLambdas

/**
 * One composable body per switchId, picked by the constructor used. first, second and third hold
 * that body's arguments untyped, and invoke casts them back. The argument order in each
 * constructor must match the casts in its branch, or invoke throws ClassCastException.
 */
class InspectionContentLambda private constructor(
    private val switchId: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * switchId 0: the list is stored as third. The changed argument is not kept.
     */
    constructor(row: IspravaPrikazRow, payload: OfflinePpaPayload, flag: Boolean, list: List<*>, changed: Int) :
        this(0, flag, row, payload, list)

    constructor(
        flag: Boolean,
        onChange: OneArgFunction<*>,
        modifier: ModifierElement,
        content: ComposableLambda,
        changed: Int,
    ) : this(1, flag, onChange, modifier, content)

    constructor(
        content: Function2<Composer, Int, Unit>?,
        colors: SwitchColors,
        flag: Boolean,
        icon: ComposableLambda,
    ) : this(2, flag, content, colors, icon)

    constructor(
        flag: Boolean,
        interactionSource: InteractionSource,
        colors: ButtonColors,
        shape: ButtonShape,
    ) : this(3, flag, interactionSource, colors, shape)

    constructor(
        state: ServisState,
        flag: Boolean,
        policy: ServisAccessPolicy,
        workflow: IspravaWorkflow,
    ) : this(4, flag, state, policy, workflow)

    /**
     * Stored as switchId 5. Any id outside 0–4 reaches the ToolbarPanel branch.
     */
    constructor(title: String, subtitle: String, extra: String, flag: Boolean, changed: Int) :
        this(5, flag, title, subtitle, extra)

    override fun invoke(composer: Composer, changed: Int) {
        when (switchId) {
            0 -> OfflinePpaScreens.showPrikazRow(
                first as IspravaPrikazRow,
                second as OfflinePpaPayload,
                flag,
                third as List<*>,
                composer,
                ComposeRuntime.updateChangedFlags(4097),
            )
            1 -> AlertDialogRenderer.show(
                flag,
                first as OneArgFunction<*>,
                second as ModifierElement,
                third as ComposableLambda,
                composer,
                ComposeRuntime.updateChangedFlags(3121),
            )
            2 -> {
                val e = first as Function2<Composer, Int, Unit>?
                val e2 = second as SwitchColors
                // The body runs unless the low changed bits equal 2 and the composer allows
                // skipping. skipToGroupEnd keeps the slot table aligned when it is skipped.
                if ((changed and 0x3) != 2 || !composer.skipping) {
                    // This group is opened and closed whether or not e is null, so the group
                    // layout stays the same when the slot appears or disappears.
                    composer.startReplaceableGroup(1426260804)
                    val z = flag
                    // With no slot content, no background color is provided and only the icon part
                    // below is emitted.
                    if (e != null) {
                        val a: CompositionLocal<Color> = ZopTheme.contentColor
                        composer.startReplaceableGroup(-395881771)
                        // The background color switches immediately with flag. The content color
                        // below goes through animateColor, so it transitions instead.
                        val l = if (z) e2.checkedBackground else e2.uncheckedBackground
                        composer.endGroup(false)
                        ComposeRuntime.provideLocals(
                            a.provides<Color>(Color(l)),
                            ComposableLambdas.composableLambda(composer, 2035552199, SwitchSlotLambda(e, 2)),
                            composer,
                            48,
                        )
                    }
                    composer.endGroup(false)
                    val a2: CompositionLocal<Color> = ZopTheme.contentColor
                    composer.startReplaceableGroup(-1023108655)
                    val l2 = if (z) e2.checkedContent else e2.uncheckedContent
                    val value: StateValue<Color> = ComposeRuntime.animateColor(Color(l2), composer)
                    composer.endGroup(false)
                    ComposeRuntime.provideLocals(
                        a2.provides<Color>(value.value),
                        ComposableLambdas.composableLambda(
                            composer,
                            -1728894036,
                            SwitchIconLambda(e, third as ComposableLambda, 2),
                        ),
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same skip rule as branch 2. The button is always rendered with the second argument
            // false and both float arguments 0.
            3 -> if ((changed and 0x3) != 2 || !composer.skipping) {
                ZopButton.render(
                    flag,
                    false,
                    first as InteractionSource,
                    second as ButtonColors,
                    third as ButtonShape,
                    0.0f,
                    0.0f,
                    composer,
                    12582912,
                    96,
                )
            } else {
                composer.skipToGroupEnd()
            }
            4 -> {
                val e0 = first as ServisState
                // Uses a wider mask than the other branches, so two changed bits must match before
                // this body can be skipped.
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    // Nothing is emitted until the state reports loaded, and never while flag is
                    // set.
                    if (e0.loaded && !flag) {
                        // Navigation tab that belongs to the current screen
                        val label = when (e0.screen) {
                            "isprave_list", "isprava_detail", "isprava_new", "ppa_status", "hidrant_status" -> "Isprave"
                            "home", "urgent_inspections", "oprema_menu" -> "Početna"
                            "pregled_menu", "ppa_hvp_required", "ppa_celina_start" -> if (e0.localIsprava != null) "Isprave" else "Pregledi"
                            "servis_status", "ppa_workshop_order" -> "Servis"
                            "scan", "link", "card", "manual", "oprema_unos", "ppa", "hidrant", "next_device" -> "Skeniraj"
                            else -> "Početna"
                        }
                        // Callbacks are remembered and recreated only when the state object changes
                        composer.startReplaceableGroup(-793630272)
                        val homeChanged = composer.changed(e0)
                        var homeAction = composer.rememberedValue()
                        val empty: ComposerEmptyKey = ComposerEmpty.Empty
                        // rememberedValue returns the Empty sentinel on first composition, so the
                        // lambda is created then, and again whenever e0 changes.
                        if (homeChanged || homeAction === empty) {
                            homeAction = NavLambda(e0, 1)
                            composer.updateRememberedValue(homeAction)
                        }
                        val onHome = homeAction as () -> Unit
                        composer.endGroup(false)
                        val workflow = third as IspravaWorkflow
                        // These two actions are not remembered, so new instances are built on
                        // every recomposition.
                        val firstWorkflowAction = NavActionLambda(workflow, 1)
                        val secondWorkflowAction = NavActionLambda(workflow, 2)
                        composer.startReplaceableGroup(-793623254)
                        val scanChanged = composer.changed(e0)
                        var scanAction = composer.rememberedValue()
                        if (scanChanged || scanAction === empty) {
                            scanAction = NavLambda(e0, 2)
                            composer.updateRememberedValue(scanAction)
                        }
                        val onScanAgain = scanAction as () -> Unit
                        composer.endGroup(false)
                        composer.startReplaceableGroup(-793621333)
                        val scheduledChanged = composer.changed(e0)
                        var scheduledAction = composer.rememberedValue()
                        if (scheduledChanged || scheduledAction === empty) {
                            scheduledAction = NavLambda(e0, 3)
                            composer.updateRememberedValue(scheduledAction)
                        }
                        val onScheduled = scheduledAction as () -> Unit
                        composer.endGroup(false)
                        val e3 = second as ServisAccessPolicy
                        // Scanning is offered only when QR scanning and some inspection access are
                        // both granted.
                        showHome(
                            label,
                            onHome,
                            firstWorkflowAction,
                            secondWorkflowAction,
                            onScanAgain,
                            onScheduled,
                            e3.canScanQr && e3.anyInspectionAccess,
                            e3.anyInspectionAccess,
                            e3.documentAccess,
                            e3.ppaWorkshopAccess,
                            composer,
                            0,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> ToolbarPanel.show(
                first as String,
                second as String,
                third as String,
                flag,
                composer,
                ComposeRuntime.updateChangedFlags(1),
            )
        }
    }
}

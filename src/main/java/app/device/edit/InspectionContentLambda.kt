/*
 * Renders one of three Compose bodies, picked by the switchId that each secondary constructor
 * fixes: an offline inspection row, a home screen with navigation callbacks, or a toolbar panel.
 * The constructors store their arguments untyped in first, second and third, and invoke casts them
 * back for its branch. The home branch works out a tab label from ServisState.screen and keeps
 * three NavLambda callbacks in remembered slots. It shows the home content only after the state is
 * loaded and while flag is false.
 */
package app.device.edit

import app.access.ServisAccessPolicy
import app.inspection.ui.OfflinePpaScreens
import app.inspection4.ToolbarPanel
import app.inspection4.showHome
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.NavActionLambda
import app.servis.workflow.NavLambda
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import j1.Composer
import j1.ComposeRuntime
import j1.ComposerEmpty
import j1.ComposerEmptyKey
import j1.endGroup

/**
 * Only the secondary constructors call this, so each switchId always comes with the argument types
 * that invoke casts to. A mismatched pairing would throw ClassCastException inside invoke.
 */
class InspectionContentLambda private constructor(
    private val switchId: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes switchId 0 and stores row, payload and list as first, second and third in that order,
     * which is the order the 0 branch casts them back.
     */
    constructor(row: IspravaPrikazRow, payload: OfflinePpaPayload, flag: Boolean, list: List<*>, changed: Int) :
        this(0, flag, row, payload, list)

    // switchIds 1-3 (an alert dialog, a switch's thumb and a button's surface) were library bodies
    // merged into this class; the libraries draw their own, so they are left out.

    constructor(
        state: ServisState,
        flag: Boolean,
        policy: ServisAccessPolicy,
        workflow: IspravaWorkflow,
    ) : this(4, flag, state, policy, workflow)

    /**
     * Uses switchId 5, which has no branch of its own and so reaches the else branch that calls
     * ToolbarPanel.show. Any id other than 0 and 4 would take that branch too.
     */
    constructor(title: String, subtitle: String, extra: String, flag: Boolean, changed: Int) :
        this(5, flag, title, subtitle, extra)

    override fun invoke(composer: Composer, changed: Int) {
        when (switchId) {
            // Passes updateChangedFlags(4097) rather than the changed value this invoke receives.
            0 -> OfflinePpaScreens.showPrikazRow(
                first as IspravaPrikazRow,
                second as OfflinePpaPayload,
                flag,
                third as List<*>,
                composer,
                ComposeRuntime.updateChangedFlags(4097),
            )
            4 -> {
                val e0 = first as ServisState
                // Skips the whole body through skipToGroupEnd only when changed masked with 0xb
                // equals 2 and the composer reports skipping. Otherwise it recomposes.
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    // While the state is not loaded, or while flag is true, this emits nothing and
                    // the branch ends without error.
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
                        // composer.changed(e0) is true when the state object differs from the last
                        // composition. On the first composition rememberedValue returns
                        // ComposerEmpty.Empty. In both cases a new NavLambda is built and stored,
                        // and otherwise the stored one is reused.
                        val homeChanged = composer.changed(e0)
                        var homeAction = composer.rememberedValue()
                        val empty: ComposerEmptyKey = ComposerEmpty.Empty
                        if (homeChanged || homeAction === empty) {
                            homeAction = NavLambda(e0, 1)
                            composer.updateRememberedValue(homeAction)
                        }
                        val onHome = homeAction as () -> Unit
                        composer.endGroup(false)
                        val workflow = third as IspravaWorkflow
                        // Unlike the three NavLambda callbacks, these two workflow actions are not
                        // remembered and are rebuilt on every recomposition.
                        val firstWorkflowAction = NavActionLambda(workflow, 1)
                        val secondWorkflowAction = NavActionLambda(workflow, 2)
                        // Each remembered callback sits in its own replaceable group with a
                        // distinct key, so the slots for NavLambda codes 1, 2 and 3 stay apart.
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
                        // The scan action is enabled only when canScanQr and anyInspectionAccess
                        // are both true. The remaining three flags are passed to showHome
                        // unchanged.
                        val e3 = second as ServisAccessPolicy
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
                    // Leaves the slots of this branch as they were on the previous composition.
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

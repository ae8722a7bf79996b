package app.servis.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.inspection.ui.showServisCardSearch
import app.inspection.ui.OfflineSyncScaffold
import app.inspection.ui.IspravaDetailScreens
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import g1.a5_2
import g1.w_2
import g1.g2_2
import g1.q1_2
import r2.c1_2
import s0.n1_2
import app.inspection4.le
import app.cardui.ExpandedState
import app.search.ServisActionLambda
import app.paging.x0_2
import r0.h0_2

/**
 * Composable content shared by several screens; [variant] selects which body is rendered.
 */
internal class RegistrationCardContent private constructor(
    private val variant: Int,
    private val callback: Any?,
    private val payload: Any?,
    private val text: Any?,
    private val items: Any?,
    private val stateA: Any?,
    private val extra: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Arguments are stored out of order to fit the shared fields. The card goes to payload and
     * onToggleSelection to callback. The changed argument is dropped.
     */
    constructor(
        card: ServisMobileCardDto,
        contextKey: String,
        allCards: List<*>,
        onToggleSelection: () -> Unit,
        expandedState: ExpandedState,
        onStartSearch: ServisActionLambda,
        changed: Int,
    ) : this(5, onToggleSelection, card, contextKey, allCards, expandedState, onStartSearch)

    /**
     * Used with variant 1. onOpenInspection goes to callback and the repository to payload.
     */
    constructor(
        repository: ServisRepository,
        localRepository: ServisLocalRepository,
        onOpenInspection: () -> Unit,
        onBack: Function1<*, *>,
        onLogout: () -> Unit,
        onOpenConnectWizard: Function1<*, *>,
        changed: Int,
    ) : this(1, onOpenInspection, repository, localRepository, onBack, onLogout, onOpenConnectWizard)

    /**
     * Used with variant 0. onManualSync goes to callback and the status to payload.
     */
    constructor(
        status: OfflineSyncStatus,
        onManualSync: () -> Unit,
        onDownloadServis: NavActionLambda,
        onRequestAccess: NavActionLambda,
        onImportServisResult: () -> Unit,
        onExpandInspection: () -> Unit,
        changed: Int,
    ) : this(0, onManualSync, status, onImportServisResult, onExpandInspection, onDownloadServis, onRequestAccess)

    /**
     * The only way to build variant 2 or 4. The caller must place values where those branches cast
     * them.
     */
    constructor(
        payload: Any?,
        callback: Any?,
        text: Any?,
        items: Any?,
        stateA: Any?,
        extra: r1.a_2,
        variant: Int,
    ) : this(variant, callback, payload, text, items, stateA, extra)

    constructor(
        content: r1.a_2,
        modifier: v1.p_2,
        titleContent: r1.a_2,
        bodyContent: r1.a_2,
        insets: x0_2,
        colors: a5_2,
        changed: Int,
    ) : this(3, modifier, content, titleContent, bodyContent, insets, colors)

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch casts the shared fields back to the types its constructor stored. A mismatch
        // between constructor layout and branch throws ClassCastException during composition.
        when (variant) {
            // Variants 0, 1, 3 and the default branch pass fixed flag values and ignore the
            // incoming changed argument.
            0 -> OfflineSyncScaffold(
                status = payload as OfflineSyncStatus,
                onManualSync = callback as () -> Unit,
                onDownloadServis = stateA as NavActionLambda,
                onRequestAccess = extra as NavActionLambda,
                onImportServisResult = text as () -> Unit,
                onExpandInspection = items as () -> Unit,
                composer,
                updateChangedFlags(1),
            )
            1 -> IspravaDetailScreens.renderDetail(
                repository = payload as ServisRepository,
                localRepository = text as ServisLocalRepository,
                onOpenInspection = callback as () -> Unit,
                onBack = items as (String) -> Unit,
                onLogout = stateA as () -> Unit,
                onOpenConnectWizard = extra as (String) -> Unit,
                composer,
                updateChangedFlags(73),
            )
            2 -> {
                // If the low two bits of changed equal 2 and the composer is skipping, this group
                // is skipped without re-reading any field.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val density: Float = (composer.consume(c1_2.e) as k3.b_2).w(i1.q_2.a) + 0.0f
                    val row_mod = le.b(v1.a_2.b(v1.m_2.a, ModifierBlock(10, payload as x0_2)))
                    // In variant 2, callback holds an a5_2 config rather than a function.
                    val config: a5_2 = callback as a5_2
                    w_2.c(
                        row_mod,
                        density,
                        config.c,
                        config.d,
                        config.e,
                        text as r1.a_2,
                        items as y2.x_2,
                        v0.i_2.e,
                        v0.i_2.a,
                        stateA as r1.a_2,
                        extra as r1.a_2,
                        composer,
                        113246208,
                        3126,
                    )
                }
            }
            3 -> w_2.b(
                payload as r1.a_2,
                callback as v1.p_2,
                text as r1.a_2,
                items as r1.a_2,
                stateA as x0_2,
                extra as a5_2,
                composer,
                updateChangedFlags(3463),
            )
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val target: h0_2 = payload as h0_2
                    // In variant 4, callback holds a MutableState, not a function.
                    val valueState = callback as MutableState<Any?>
                    val policy: n1_2 = text as n1_2
                    val sizeSpec: q1_2 = items as q1_2
                    g2_2.a(
                        target,
                        valueState,
                        policy,
                        androidx.compose.ui.layout.a_2.b(stateA as v1.p_2, ResizeBoxHandler(sizeSpec.h, 10, sizeSpec.i)),
                        extra as r1.a_2,
                        composer,
                        48,
                    )
                }
            }
            else -> showServisCardSearch(
                card = payload as ServisMobileCardDto,
                contextKey = text as String,
                allCards = items as List<ServisMobileCardDto>,
                onToggleSelection = callback as () -> Unit,
                expandedState = stateA as ExpandedState,
                onStartSearch = extra as ServisActionLambda,
                composer,
                updateChangedFlags(521),
            )
        }
    }
}

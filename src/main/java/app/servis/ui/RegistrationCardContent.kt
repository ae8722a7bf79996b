/*
 * Packs the arguments of one of three composable screens into seven untyped fields, so that a
 * single Function2<Composer, Int, Unit> object can be handed to Compose and invoked later. Each
 * secondary constructor fixes a variant code and maps its parameters onto callback, payload, text,
 * items, stateA and extra in its own order. invoke switches on that code, casts each field back to
 * the type the target composable expects and calls it with the composer. The mapping in a
 * constructor and the casts in the matching branch of invoke must be changed together, or a cast
 * fails at run time.
 */
package app.servis.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import app.inspection.ui.showServisCardSearch
import app.inspection.ui.OfflineSyncScaffold
import app.inspection.ui.IspravaDetailScreens
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import app.servis.workflow.IspravaWorkflow as ExpandedState
import app.search.ServisActionLambda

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
     * This is variant 5, which has no branch of its own and is rendered by the else branch of
     * invoke; changed is accepted here but is not kept in any field.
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
     * This is variant 1: the repository goes into payload and the local repository into text,
     * which matches the casts in the detail-screen branch.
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
     * This is variant 0: onDownloadServis and onRequestAccess go into stateA and extra, while
     * onImportServisResult and onExpandInspection go into text and items, so the field names say
     * nothing about what each one holds.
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

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Any variant other than 0 or 1 reaches the card-search branch, and that is how variant 5
        // is rendered.
        when (variant) {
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
            // onBack and onOpenConnectWizard are stored as untyped Function1 and cast to (String)
            // -> Unit here; the cast is unchecked, so a function with a different parameter type
            // fails only when it is called.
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

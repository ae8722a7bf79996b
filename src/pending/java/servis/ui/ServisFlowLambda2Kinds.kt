// Stages parked out of servis.ui.ServisFlowLambda2 (its stage 0, the celina start of the celina picker,
// and stage 2, the create-and-link form, are built): nothing in the build constructs them, and they call names no
// file holds or describes.
// - stage 1: ServiceScreenKt.ServiceScreen with thirteen arguments (C: the compiled form of completeRequest, whose
//   two states are typed where this hands MutableState<Any?>), SwitchLambda 13;
// - stage 3: SearchFlowKt.buildQuery.
package servis.ui

import app.forms.ManualEquipmentUiState
import app.forms.ManualEquipmentValidationKt
import app.inspection.ui.SearchFlowKt
import app.ppa.service.ServiceScreenKt
import app.search.TemplateSaver
import app.servis.ui.SwitchLambda
import app.servis.workflow.LocalEntityCallback
import app.servis.workflow.QrActionHandler
import app.servis.workflow.QrSearchHandler
import app.inspection4.ValidityParser
import com.veltavio.zopservis.data.QrManualCreateLinkRequest
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import alnovik.HvpEvidenceValue
import alnovik.InspectionBasis
import java.time.LocalDate
import kotlin.jvm.internal.Lambda

// ---- constructors
    /**
     * Stage 3 clears the search filters and selection, resets the flag, asks for a background sync
     * and reruns the search for queryKey.
     */
    constructor(
        repository: ServisRepository,
        searchHandler: QrSearchHandler,
        baseState: j1.v0_2<Any?>,
        oblastFilter: j1.v0_2<Any?>,
        firstQuery: j1.v0_2<Any?>,
        secondQuery: j1.v0_2<Any?>,
        thirdQuery: j1.v0_2<Any?>,
        fourthQuery: j1.v0_2<Any?>,
        selection: j1.v0_2<Any?>,
        flagState: j1.v0_2<Any?>,
        queryKey: String
    ) : this(3, repository, searchHandler, baseState, oblastFilter, firstQuery, secondQuery, thirdQuery, fourthQuery, selection, flagState, queryKey)

    /**
     * Stage 1 renders the service screen. onSaved is built from list and listState when it runs.
     */
    constructor(
        list: List<*>,
        listState: j1.v0_2<Any?>,
        updateRequest: PpaServiceUpdateRequest,
        dto: ServisMobileCardDto,
        onMessage: (String) -> Unit,
        coroutineScope: ra.e_2,
        repository: ServisRepository,
        serviceKey: String,
        localRepository: ServisLocalRepository,
        uiState: j1.v0_2<Any?>,
        localEntityId: j1.v0_2<Any?>
    ) : this(1, onMessage, list, listState, uiState, localEntityId, updateRequest, dto, coroutineScope, localRepository, repository, serviceKey)


// ---- invoke branches
            1 -> {
                val req = request as PpaServiceUpdateRequest
                val dto = handler as ServisMobileCardDto
                val onMessage = primary as (String) -> Unit
                val coroutineScope = scope as ra.e_2
                val repository = actionCallback as ServisRepository
                val localRepository = localRepo as ServisLocalRepository
                val uiState = outState as j1.v0_2<Any?>
                val localEntityId = callback as j1.v0_2<Any?>
                val onSaved = SwitchLambda(kind as List<*>, 13, state as j1.v0_2<Any?>)
                ServiceScreenKt.ServiceScreen(
                    req, dto, onMessage, coroutineScope, repository, text, localRepository, uiState, localEntityId, null,
                    "Podaci servisa su sačuvani. Nastavi na završetak i potvrdu vraćanja aparata korisniku.",
                    onSaved, 1536
                )
                return Unit
            }
            else -> {
                val oblastFilter = outState as j1.v0_2<Any?>
                val firstQuery = callback as j1.v0_2<Any?>
                val secondQuery = request as j1.v0_2<Any?>
                val thirdQuery = handler as j1.v0_2<Any?>
                val fourthQuery = scope as j1.v0_2<Any?>
                val selection = localRepo as j1.v0_2<Any?>
                // The filters are reset before buildQuery reads them, so the search runs with
                // "SVI" and empty queries.
                oblastFilter.value = "SVI"
                firstQuery.value = ""
                secondQuery.value = ""
                thirdQuery.value = ""
                fourthQuery.value = ""
                selection.value = null
                (actionCallback as j1.v0_2<Any?>).value = false
                (primary as ServisRepository).requestBackgroundSync()
                (kind as QrSearchHandler).invoke(
                    SearchFlowKt.buildQuery(text, state as j1.v0_2<Any?>, oblastFilter, firstQuery, secondQuery, thirdQuery, fourthQuery)
                )
                return Unit
            }

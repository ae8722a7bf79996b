@file:Suppress("UNCHECKED_CAST")

package app.servis.ui

import androidx.compose.runtime.MutableState
import app.cardui.ServisSuspendLambda
import app.inspection3.InspectionGpsController
import app.inspection3.PeriodicQrTypes
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.MobileRegistrationOptionsDto
import com.veltavio.zopservis.data.RegistrationOptionDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The app's merged continuation bodies, launched as coroutines; the constructor picks the body.
 * 0: a scanned QR is resolved and opened: the GPS lookup of the scanned item starts at once (with
 * the periodic-inspection source when the scan continues an inspection), a bound QR opens the
 * device's card (staged into the open isprava) and an unbound one is kept for linking on "link".
 * 1: the QR of a PP aparat returned from the workshop, scanned at its location: the selected work
 * order is closed as returned, with the GPS evidence of the return.
 * 2: registration choices (from [LoginRegisterAction]): loads the choices the server at [baseUrl]
 * offers into the registration form; a refusal is shown as the form's message.
 * 3: a servis by its id ([servis.ui.FetchAndSaveCoroutine], [servis.ui.ServisLaunchAction] mode 0): the
 * started inspections are fetched and saved on the phone, then the servis and its rows are read
 * from there, with the loading flag up; a failure goes to the message callback.
 */
class ServisFlowContinuation private constructor(
    private val kind: Int,
    private val state: ServisState?,
    private val repository: ServisRepository?,
    private val localRepository: ServisLocalRepository?,
    private val gps: InspectionGpsController?,
    private val raw: String,
    private val workflow: IspravaWorkflow?,
    private val registration: Array<MutableState<Any?>> = emptyArray(),
    private val optionsLoader: ServisSuspendLambda? = null,
    private val onResult: Function1<*, *>? = null,
) : suspend (CoroutineScope) -> Unit {

    constructor(repository: ServisRepository, raw: String, workflow: IspravaWorkflow, state: ServisState, gps: InspectionGpsController) :
        this(0, state, repository, null, gps, raw, workflow)

    constructor(
        state: ServisState,
        localRepository: ServisLocalRepository,
        gps: InspectionGpsController,
        repository: ServisRepository,
        raw: String,
        workflow: IspravaWorkflow,
    ) : this(1, state, repository, localRepository, gps, raw, workflow)

    constructor(
        optionsLoading: MutableState<Any?>,
        statusMessage: MutableState<Any?>,
        optionsLoader: ServisSuspendLambda,
        baseUrl: String,
        registrationOptions: MutableState<Any?>,
        registrationType: MutableState<Any?>,
        accessReason: MutableState<Any?>,
        statusOk: MutableState<Any?>,
    ) : this(
        2, null, null, null, null, baseUrl, null,
        arrayOf(optionsLoading, statusMessage, registrationOptions, registrationType, accessReason, statusOk), optionsLoader,
    )

    constructor(
        onResult: Function1<*, *>, loading: MutableState<*>, repository: ServisRepository, localRepository: ServisLocalRepository,
        servis: MutableState<*>, servisId: String, rows: MutableState<*>, @Suppress("UNUSED_PARAMETER") completion: Any?,
    ) : this(
        3, null, repository, localRepository, null, servisId, null,
        arrayOf(loading, servis, rows) as Array<MutableState<Any?>>, null, onResult,
    )

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        if (kind == 2) return loadRegistrationOptions(raw)
        if (kind == 3) return fetchAndSave(raw)
        if (kind == 0) openScanned(state!!, repository!!, gps!!) else returnScanned(state!!, repository!!, gps!!, localRepository!!)
        workflow!!.refreshUi()
    }

    private suspend fun loadRegistrationOptions(baseUrl: String) {
        val (optionsLoading, statusMessage, registrationOptions, registrationType, accessReason) = registration
        val statusOk = registration[5]
        optionsLoading.value = true
        runCatching { optionsLoader!!.registrationOptions(baseUrl) }
            .onSuccess { options ->
                registrationOptions.value = options
                // The kind of request stays when the server offers it, else the first offered.
                val types: List<RegistrationOptionDto> = options.registrationTypes
                if (types.isNotEmpty() && types.none { it.code == registrationType.value }) registrationType.value = types.first().code
                accessReason.value = options.accessReasons.firstOrNull()?.code ?: ""
            }
            .onFailure { error ->
                statusOk.value = false
                statusMessage.value = error.message
            }
        optionsLoading.value = false
    }

    private suspend fun fetchAndSave(servisId: String) {
        val (loading, servis, rows) = registration
        val onMessage = onResult as (String) -> Unit
        loading.value = true
        runCatching { repository!!.pullActiveKontrolisanja() }.getOrNull()?.message?.takeIf { it.isNotBlank() }?.let(onMessage)
        runCatching {
            servis.value = localRepository!!.getIsprava(servisId)
            rows.value = localRepository.rowsForIsprava(servisId)
        }.onFailure { onMessage(it.message ?: it.javaClass.simpleName) }
        loading.value = false
    }

    private suspend fun openScanned(state: ServisState, repository: ServisRepository, gps: InspectionGpsController) {
        val next = state.getRoute()
        gps.startLookup(raw, null, if (PeriodicQrTypes.requiresQr(next)) "PERIODIC_INSPECTION_QR" else "QR_SCAN")
        state.setQuery(null)
        val outcome = try {
            repository.resolveQr(raw, gps.capture())
        } catch (e: Exception) {
            state.setQuery(repository.userMessage(e))
            return
        }
        val card = outcome?.card
        state.setQuery(outcome?.message)
        if (card == null) {
            // The QR is free: it is kept for linking to a device from the registry or a new one.
            state.lastError = raw
            state.setScreen("link")
            return
        }
        gps.onCardScanned(card)
        runCatching { workflow!!.stageCard(card) }.onFailure { state.setQuery(it.message) }
        state.setSelectedCard(card)
        state.setUsername(next)
        state.setScreen("card")
    }

    private suspend fun returnScanned(state: ServisState, repository: ServisRepository, gps: InspectionGpsController, localRepository: ServisLocalRepository) {
        gps.startLookup(raw, null, "PPA_RETURN_QR")
        val workOrderId = state.returnLocalId.value
        val workOrder = workOrderId?.let { localRepository.ppaWorkOrder(it) }
        runCatching {
            requireNotNull(workOrder) { "Nije izabran radni nalog aparata koji se vraća." }
            val scanned = repository.resolveQr(raw, gps.capture())?.card
                ?: throw IllegalStateException("Skenirani QR nije povezan ni sa jednim PP aparatom.")
            require(scanned.id == workOrder.opremaEntityId || (scanned.serverId != null && scanned.serverId == workOrder.serverOpremaId)) {
                "Skenirani QR pripada drugom aparatu (${scanned.fabrickiBroj ?: scanned.oznaka ?: "nepoznat"})."
            }
            gps.onCardScanned(scanned)
            repository.returnPpaWorkshopOrder(workOrder.localId)
            gps.capture()?.let { repository.recordGpsEvent(scanned, it, raw, null, "PPA_RETURN_QR") }
        }.onSuccess {
            state.returnLocalId.value = null
            state.setQuery("PP aparat je vraćen korisniku na pripadajuću lokaciju.")
        }.onFailure {
            state.setQuery(it.message ?: repository.userMessage(it))
        }
        state.setScreen("servis_status")
    }
}

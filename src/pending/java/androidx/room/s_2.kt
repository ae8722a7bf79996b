package androidx.room

import app.servis.ui.a1_2
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import g1.a2_2
import hidrant.HidrantViewModel
import j1.n1_2
import j1.v0_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.servis.workflow.m0_2
import oprema.OpremaViewModel
import parsing.NapomenaParser
import r2.j1_2
import servis.ServisController
import app.servis.workflow.ServisState
import t0.p0_2
import t0.t1_2

/**
 * Several suspend bodies in one class: [caseId] selects the body, the other
 * fields hold the values that body works on.
 */
class s_2(
    var first: Any?,
    var second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseId: Int,
) : suspend (Any?) -> Any? {

    /**
     * first is left null here and is only filled through create.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, caseId: Int) : this(null, second, third, fourth, caseId)

    constructor(third: Any?, fourth: Any?, caseId: Int) : this(null, null, third, fourth, caseId)

    private suspend fun loadFilterLists(): Any? {
        val viewModel = third as HidrantViewModel
        val selectedPogon = viewModel.selectedPogon
        // Options are loaded only while editing. Outside editing the current lists stay as they
        // are.
        if (!viewModel.isEditing.value) {
            return Unit
        }
        val repository = fourth as ServisLocalRepository
        // The lists are loaded top-down, each one narrowed by the selections above it. A failing
        // lookup empties only its own list, and the lower levels still load.
        viewModel.celinaOptions.value = runCatching {
            repository.smartSearchOptions("CELINA", "HIDRANT_MESTO")
        }.getOrDefault(emptyList())
        viewModel.pogonOptions.value = runCatching {
            repository.smartSearchOptions("POGON", "HIDRANT_MESTO", viewModel.selectedCelina())
        }.getOrDefault(emptyList())
        viewModel.objekatOptions.value = runCatching {
            repository.smartSearchOptions(
                "OBJEKAT", "HIDRANT_MESTO", viewModel.selectedCelina(), selectedPogon.value,
            )
        }.getOrDefault(emptyList())
        viewModel.mestoPregledaOptions.value = runCatching {
            repository.smartSearchOptions(
                "MESTO_PREGLEDA", "HIDRANT_MESTO", viewModel.selectedCelina(), selectedPogon.value,
                viewModel.selectedObjekat.value,
            )
        }.getOrDefault(emptyList())
        return Unit
    }

    // Fresh copy per call; the call's argument becomes the copy's first (or second) field.
    fun create(value: Any?): s_2 =
        when (caseId) {
            0 -> s_2(second, third, fourth, 0).apply { first = value }
            1 -> s_2(third, fourth, 1).apply { first = value }
            2 -> s_2(second, third, fourth, 2).apply { first = value }
            // Case 3 stores the argument in second rather than first.
            3 -> s_2(third, fourth, 3).apply { second = value }
            4 -> s_2(third, fourth, 4).apply { first = value }
            5 -> s_2(third, fourth, 5).apply { first = value }
            6 -> s_2(second, third, fourth, 6).apply { first = value }
            7 -> s_2(second, third, fourth, 7).apply { first = value }
            // Cases 8, 9 and 12 ignore the argument and copy all current fields as they are.
            8 -> s_2(first, second, third, fourth, 8)
            9 -> s_2(first, second, third, fourth, 9)
            10 -> s_2(third, fourth, 10).apply { first = value }
            11 -> s_2(second, third, fourth, 11).apply { first = value }
            12 -> s_2(second, third, fourth, 12)
            13 -> s_2(third, fourth, 13).apply { first = value }
            else -> s_2(second, third, fourth, 14).apply { first = value }
        }

    /**
     * Each call runs on a fresh copy made by create, so the argument never overwrites the fields
     * of this shared instance and overlapping calls do not see each other's values.
     */
    override suspend fun invoke(value: Any?): Any? = create(value).invokeSuspend()

    suspend fun invokeSuspend(): Any? {
        when (caseId) {
            0 -> {
                // Runs the transaction block on the transaction context and hands its result on.
                val interceptor = (first as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val database = second as r_2
                val transactionElement = c0_2(interceptor)
                val suspendingTransactionId = database.getSuspendingTransactionId()
                // The thread element's value is the identity hash of this particular transaction
                // element, so the transaction id seen on the thread is tied to this transaction's
                // context.
                val threadElement = suspendingTransactionId.asContextElement(System.identityHashCode(transactionElement))
                val context = interceptor + transactionElement + threadElement
                val continuation = third as CancellableContinuation<Any?>
                val result = withContext(context, fourth as suspend CoroutineScope.() -> Any?)
                // The waiting continuation receives the block's result only after withContext
                // returns; if the block throws, the exception leaves this body and the
                // continuation is not resumed here.
                continuation.resumeWith(Result.success(result))
                return Unit
            }
            1 -> {
                val viewModel = third as OpremaViewModel
                if (!viewModel.isEditing()) {
                    return Unit
                }
                val repository = fourth as ServisLocalRepository
                // Same cascade as the hidrant filters, using the OPREMA entity type.
                viewModel.celinaOptions.value = runCatching {
                    repository.smartSearchOptions("CELINA", "OPREMA")
                }.getOrDefault(emptyList())
                viewModel.pogonOptions.value = runCatching {
                    repository.smartSearchOptions("POGON", "OPREMA", viewModel.selectedCelina())
                }.getOrDefault(emptyList())
                viewModel.objekatOptions.value = runCatching {
                    repository.smartSearchOptions(
                        "OBJEKAT", "OPREMA", viewModel.selectedCelina(), viewModel.selectedPogon.value,
                    )
                }.getOrDefault(emptyList())
                viewModel.mestoPregledaOptions.value = runCatching {
                    repository.smartSearchOptions(
                        "MESTO_PREGLEDA", "OPREMA", viewModel.selectedCelina(), viewModel.selectedPogon.value,
                        viewModel.selectedObjekat.value,
                    )
                }.getOrDefault(emptyList())
                return Unit
            }
            2 -> {
                val localId = fourth as String
                val controller = second as ServisController
                val sessionStore = controller.sessionStore
                val state = controller.state
                state.setMessage(null)
                // A throwing load is treated the same as a record that was not found.
                val found = runCatching { controller.loadIsprava(localId) }.getOrDefault(false)
                if (found) {
                    state.detailTitle.value = third as String
                    state.navigate("isprava_detail")
                } else {
                    state.setEditingExisting(false)
                    // The active id is cleared only when it points at the record that failed, so
                    // another active session is kept.
                    if (sessionStore.activeIspravaLocalId == localId) {
                        sessionStore.activeIspravaLocalId = null
                    }
                    state.setMessage("Započeti pregled nije pronađen među sačuvanim podacima.")
                    state.navigate("isprave_list")
                }
                return Unit
            }
            3 -> {
                val row = fourth as IspravaPrikazRow
                val controller = third as ServisController
                // Without an active isprava the tap does nothing, and the message is not cleared.
                val entity = controller.state.activeIsprava() ?: return Unit
                controller.state.setMessage(null)
                // When no stored card exists for the row, a card is built from the row itself.
                val card = controller.localRepository.getCard(row.entityType, row.entityId)
                    ?: controller.localRepository.rowToCard(row)
                val repository = controller.localRepository
                val state = controller.state
                controller.state.setBackRoute("isprava_detail")
                state.setEditingExisting(true)
                // Four outcomes. A finished PPA row opens ppa_status with its saved payload. A
                // finished non-PPA row opens hidrant_status. An unfinished PPA row restarts in "1
                // ID" mode. Any other row restarts with the hidrant payload cleared.
                if (entity.oblast != "PPA" || row.statusObrade != "URADJENO") {
                    if (entity.oblast != "PPA" && row.statusObrade == "URADJENO") {
                        state.setSelectedRow(row)
                        state.setPpaPayload(null)
                        var payload = runCatching {
                            repository.hidrantPayloadFor(entity.localId, card)
                        }.getOrNull()
                        if (payload == null) {
                            // No saved payload: rebuild the values from the row's note.
                            val values = NapomenaParser.parse(row.napomena)
                            // A decimal comma is accepted, so "12,5" becomes 12.5. A missing or
                            // unparsable reading becomes null.
                            val firstValue = values.firstReading?.replace(',', '.')?.toDoubleOrNull()
                            val secondValue = values.secondReading?.replace(',', '.')?.toDoubleOrNull()
                            val thirdValue = values.thirdReading?.replace(',', '.')?.toDoubleOrNull()
                            payload = OfflineHidrantPayload(
                                firstValue,
                                secondValue,
                                thirdValue,
                                row.rezultat == "ISPRAVNO",
                                (row.napomena ?: "").contains("ISTOVREMENI_RAD=DA", ignoreCase = true),
                                row.napomena,
                                values.extras,
                            )
                        }
                        state.hidrantPayload.value = payload
                        controller.state.setCard(card)
                        if (controller.state.hidrantPayload.value == null) {
                            controller.state.setMessage("Detaljni unos hidranta nije pronađen među sačuvanim podacima na telefonu. Osveži započete servise za kompletne vrednosti.")
                        }
                        controller.state.navigate("hidrant_status")
                        return Unit
                    }
                    if (entity.oblast == "PPA") {
                        state.setSelectedRow(row)
                        state.setPpaPayload(null)
                        state.setPpaGroup(null)
                        state.setSelectedItem(null)
                        state.setPpaMode("1 ID")
                        controller.startServis(card)
                        return Unit
                    }
                    state.setSelectedRow(row)
                    state.setPpaPayload(null)
                    state.hidrantPayload.value = null
                    state.setSelectedItem(null)
                    controller.startServis(card)
                    return Unit
                }
                state.setSelectedRow(row)
                state.setPpaPayload(
                    runCatching { repository.ppaPayloadFor(entity.localId, card) }.getOrNull(),
                )
                controller.state.setCard(card)
                if (controller.state.ppaPayload.value == null) {
                    controller.state.setMessage("Detaljni PP unos nije pronađen među sačuvanim podacima na telefonu. Osveži započete servise za kompletne vrednosti.")
                }
                controller.state.navigate("ppa_status")
                return Unit
            }
            4 -> {
                // Refreshes the offline sync status every three seconds while polling is on.
                val state = third as ServisState
                while (true) {
                    // The flag is checked before every refresh, so polling stops within one delay,
                    // plus the time of the call, after it is switched off.
                    if (!state.shouldPollOfflineStatus()) {
                        return Unit
                    }
                    val repository = fourth as ServisRepository
                    state.syncStatus.value = runCatching {
                        repository.offlineStatus()
                    }.getOrDefault(state.currentSyncStatus())
                    delay(3000L)
                }
            }
            5 -> {
                val repository = fourth as ServisLocalRepository
                val state = third as ServisState
                val entity = state.activeIsprava() ?: return Unit
                val localId = entity.localId ?: return Unit
                // When the reload fails, the rows already shown are kept.
                state.setRows(runCatching { repository.rowsForIsprava(localId) }.getOrDefault(state.rows()))
                val card = state.card()
                // No card refresh happens in the ppa or hidrant detail views, or when there is no
                // card.
                if (card == null || setOf("ppa", "hidrant").contains(state.detailType())) {
                    return Unit
                }
                // Every entity type other than HIDRANT_MESTO, including null, is looked up as
                // OPREMA.
                var entityType = "OPREMA"
                if (card.entityType == "HIDRANT_MESTO") {
                    entityType = "HIDRANT_MESTO"
                }
                val id = card.id ?: return Unit
                val refreshed = runCatching { repository.getCard(entityType, id) }.getOrNull()
                // A failed or empty lookup leaves the current card in place.
                if (refreshed != null) {
                    state.setCard(refreshed)
                }
                return Unit
            }
            6 -> {
                val state = second as ServisState
                state.setMessage(null)
                val card = third as ServisMobileCardDto
                val controller = fourth as ServisController
                runCatching {
                    // A celina start happens only on the ppa_celina_start route, with a card typed
                    // OPREMA or untyped.
                    if (state.currentRoute.value == "ppa_celina_start" && (card.entityType ?: "OPREMA") == "OPREMA") {
                        controller.startCelina(card, null)
                    } else {
                        controller.startServis(card)
                    }
                }.onFailure { state.setMessage(it.message) }
                return Unit
            }
            7 -> {
                val shared = third as pa.c0_2<Any?>
                val ordinal = (first as pa.v).ordinal
                // Ordinal 1 does nothing.
                if (ordinal != 0) {
                    if (ordinal == 2) {
                        val initial = fourth as Float
                        if (fourth === pa.t_2.a) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        shared.i(null, initial)
                    }
                } else {
                    (second as pa.f_2<Any?>).c(shared)
                }
                return Unit
            }
            8 -> {
                val upstream = second as pa.f_2<Any?>
                val shared = third as pa.c0_2<Any?>
                val started = first as pa.z_2
                if (started === pa.w_2.a) {
                    upstream.c(shared)
                    return Unit
                }
                if (started !== pa.w_2.b) {
                    val subscriptionCount = shared.h()
                    val commands = pa.y_2(started, null)
                    pa.k_2.a
                    val context = EmptyCoroutineContext
                    val commandFlow = qa.j_2(commands, subscriptionCount, context, -2, 1)
                    val distinctCommands = pa.t_2.c(pa.t_2.c(a2_2(commandFlow, n1_2(2, null, 1), 1)))
                    val onCommand = s_2(upstream, shared, fourth as Float, 7)
                    qa.j_2(m0_2(onCommand, null, 1), distinctCommands, context, -2, 1)
                        .b(context, 0, 1)
                        .c(qa.t_2.L)
                    return Unit
                }
                pa.t_2.e(shared.h(), pa.n_2(2, null))
                upstream.c(shared)
                return Unit
            }
            9 -> {
                val target = first
                val animatable = second as r0.c_2<Any?, *>
                // No animation starts when the target already equals the current value.
                if (target == animatable.e.value) {
                    return Unit
                }
                val specState = third as v0_2<*>
                r0.e_2.a
                val spec = specState.value as r0.h<Any?>
                r0.c_2.c(animatable, target, spec)
                val callbackState = fourth as v0_2<*>
                r0.e_2.a
                val callback = callbackState.value as ((Any?) -> Any?)?
                callback?.invoke(animatable.d())
                return Unit
            }
            10 -> {
                val scope = first as CoroutineScope
                val scale = Ref.FloatRef()
                // The scale starts at 1.0, so the first pass does not wait.
                scale.element = 1.0f
                // This loop never returns normally. It ends only through cancellation or an
                // exception.
                while (true) {
                    val onFrame = b1.o_2(third as v0_2<*>, fourth as r0.d0_2, scale, scope, 4)
                    if (coroutineContext[j1_2.L] != null) {
                        throw ClassCastException()
                    }
                    j1.q_2.D(coroutineContext).l(onFrame)
                    // Waits here while the scale stays at zero.
                    if (scale.element == 0.0f) {
                        pa.t_2.e(k5.h(a1_2(a0_2(25, scope), null)), r0.c0_2(2, null))
                    }
                }
            }
            11 -> {
                val pointerScope = second as l2.d0_2
                val pressScope = p0_2(pointerScope)
                val gesture = t1_2(
                    first as CoroutineScope,
                    third as Function3<Any?, Any?, Any?, Any?>,
                    fourth as b1.m_2,
                    pressScope,
                    null,
                )
                t0.e0_2.f(pointerScope, gesture)
                return Unit
            }
            12 -> {
                val photos = fourth as v0_2<Any?>
                val repository = second as ServisPhotoRepository
                val card = third as ServisMobileCardDto
                // A failure here is not caught, and photos keeps its old value.
                photos.value = repository.photosFor(card)
                return Unit
            }
            13 -> return loadFilterLists()
            else -> {
                val card = fourth as ServisMobileCardDto
                val viewModel = second as HidrantViewModel
                val repository = third as ServisLocalRepository
                runCatching {
                    repository.importCards(listOf(card))
                }.onSuccess {
                    viewModel.card.value = card
                    viewModel.message.value = "Podaci hidranta su sačuvani."
                    // Editing ends only after the import succeeds. After a failure the user stays
                    // in edit mode with the error shown.
                    viewModel.isEditing.value = false
                }.onFailure {
                    // The fallback text is used when the exception carries no message.
                    viewModel.error.value = it.message ?: "Podaci hidranta nisu sačuvani."
                }
                // isSaving is cleared after both success and failure.
                viewModel.isSaving.value = false
                return Unit
            }
        }
    }
}

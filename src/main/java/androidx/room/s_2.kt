/*
 * Runs one of several suspend tasks chosen by caseId: filling cascading filter option lists,
 * opening a saved isprava, reopening a shown row for editing, polling offline sync status,
 * refreshing rows and the card, starting a servis, loading photos and saving a HidrantViewModel
 * card. Each call goes through invoke, which builds a fresh copy with create and runs
 * invokeSuspend on that copy. invokeSuspend casts second, third and fourth to the types the chosen
 * case needs, so the caller must pass them in the matching order. Results are written into view
 * model or ServisState fields rather than returned. Many repository calls are wrapped in
 * runCatching and turn failures into defaults or messages.
 */
package androidx.room

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import hidrant.HidrantViewModel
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
import oprema.OpremaViewModel
import parsing.NapomenaParser
import servis.ServisController
import app.servis.workflow.ServisState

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
     * Leaves first null, so create can fill it with the call's argument for cases that keep
     * second.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, caseId: Int) : this(null, second, third, fourth, caseId)

    /**
     * Leaves first and second null; used by cases whose inputs sit only in third and fourth.
     */
    constructor(third: Any?, fourth: Any?, caseId: Int) : this(null, null, third, fourth, caseId)

    /**
     * Fills the four HidrantViewModel option lists, doing nothing unless the view model is
     * editing. Each query is narrowed by the selections above it: celina alone, then pogon by
     * celina, objekat by celina and pogon, and mesto pregleda by all three. Each query is wrapped
     * separately, so one failing query leaves only its own list empty and the rest still load.
     */
    private suspend fun loadFilterLists(): Any? {
        val viewModel = third as HidrantViewModel
        val selectedPogon = viewModel.selectedPogon
        if (!viewModel.isEditing.value) {
            return Unit
        }
        val repository = fourth as ServisLocalRepository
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
            // Cases 3, 8, 9 and 12 differ: 3 stores the argument in second, while 8, 9 and 12 copy
            // the existing fields and drop the argument.
            0 -> s_2(second, third, fourth, 0).apply { first = value }
            1 -> s_2(third, fourth, 1).apply { first = value }
            2 -> s_2(second, third, fourth, 2).apply { first = value }
            3 -> s_2(third, fourth, 3).apply { second = value }
            4 -> s_2(third, fourth, 4).apply { first = value }
            5 -> s_2(third, fourth, 5).apply { first = value }
            6 -> s_2(second, third, fourth, 6).apply { first = value }
            7 -> s_2(second, third, fourth, 7).apply { first = value }
            8 -> s_2(first, second, third, fourth, 8)
            9 -> s_2(first, second, third, fourth, 9)
            10 -> s_2(third, fourth, 10).apply { first = value }
            11 -> s_2(second, third, fourth, 11).apply { first = value }
            12 -> s_2(second, third, fourth, 12)
            13 -> s_2(third, fourth, 13).apply { first = value }
            else -> s_2(second, third, fourth, caseId).apply { first = value }
        }

    /**
     * Each call runs on its own copy, so first and second on this instance stay unchanged across
     * calls.
     */
    override suspend fun invoke(value: Any?): Any? = create(value).invokeSuspend()

    /**
     * Returns Unit for every handled case. Case 4 returns only when polling stops, and any caseId
     * not listed here throws an IllegalArgumentException that names it.
     */
    suspend fun invokeSuspend(): Any? {
        when (caseId) {
            // Does the same cascading option load as loadFilterLists, but for OPREMA entities on
            // an OpremaViewModel.
            1 -> {
                val viewModel = third as OpremaViewModel
                if (!viewModel.isEditing()) {
                    return Unit
                }
                val repository = fourth as ServisLocalRepository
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
                // An exception from loadIsprava counts as not found, so the user is sent back to
                // the list instead of seeing a crash.
                val found = runCatching { controller.loadIsprava(localId) }.getOrDefault(false)
                if (found) {
                    state.detailTitle.value = third as String
                    state.navigate("isprava_detail")
                } else {
                    state.setEditingExisting(false)
                    // Clears the remembered active id only when it points at this missing isprava,
                    // so a different active session is kept.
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
                // Without an active isprava there is nothing to reopen, so no state is touched and
                // the message is not cleared.
                val entity = controller.state.activeIsprava() ?: return Unit
                controller.state.setMessage(null)
                // Prefers the stored card and falls back to building one from the row's own
                // fields.
                val card = controller.localRepository.getCard(row.entityType, row.entityId)
                    ?: controller.localRepository.rowToCard(row)
                val repository = controller.localRepository
                val state = controller.state
                controller.state.setBackRoute("isprava_detail")
                state.setEditingExisting(true)
                // Splits by area and status. A PPA row marked URADJENO skips this block and shows
                // its saved PP values. A non-PPA URADJENO row shows saved hidrant values. Any row
                // not yet URADJENO restarts the servis: in "1 ID" mode for PPA, otherwise with the
                // hidrant payload cleared.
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
                            // Swaps a decimal comma for a point, so a reading of "3,5" becomes
                            // 3.5; missing or unparseable text gives null.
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
                        // Reads the payload back from state and warns the user when none is held
                        // there.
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
                // A failed lookup is stored as null, which triggers the warning message below
                // instead of an exception.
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
                    if (!state.shouldPollOfflineStatus()) {
                        return Unit
                    }
                    val repository = fourth as ServisRepository
                    // On failure the current status is written back, so a transient error leaves
                    // the display unchanged rather than blank.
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
                // A failed reload keeps the rows already in state.
                state.setRows(runCatching { repository.rowsForIsprava(localId) }.getOrDefault(state.rows()))
                val card = state.card()
                // Stops when no card is shown or when the ppa or hidrant detail screen owns it, so
                // those screens keep their card.
                if (card == null || setOf("ppa", "hidrant").contains(state.detailType())) {
                    return Unit
                }
                // Any card type other than HIDRANT_MESTO, including null, is looked up as OPREMA.
                var entityType = "OPREMA"
                if (card.entityType == "HIDRANT_MESTO") {
                    entityType = "HIDRANT_MESTO"
                }
                val id = card.id ?: return Unit
                // Replaces the card only when a fresh copy loads, so a missing or failing lookup
                // keeps the current one.
                val refreshed = runCatching { repository.getCard(entityType, id) }.getOrNull()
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
                    // Starts a whole celina only from the ppa_celina_start route and only for
                    // OPREMA cards, a null type counting as OPREMA. All other cards start a single
                    // servis.
                    if (state.currentRoute.value == "ppa_celina_start" && (card.entityType ?: "OPREMA") == "OPREMA") {
                        controller.startCelina(card, null)
                    } else {
                        controller.startServis(card)
                    }
                }.onFailure { state.setMessage(it.message) }
                return Unit
            }
            12 -> {
                val photos = fourth as v0_2<Any?>
                val repository = second as ServisPhotoRepository
                val card = third as ServisMobileCardDto
                // Any exception from photosFor is not caught here and leaves photos unchanged.
                photos.value = repository.photosFor(card)
                return Unit
            }
            13 -> return loadFilterLists()
            14 -> {
                val card = fourth as ServisMobileCardDto
                val viewModel = second as HidrantViewModel
                val repository = third as ServisLocalRepository
                runCatching {
                    // Saves the edited card as a one-element import. Only on success does the view
                    // model show it and leave editing mode.
                    repository.importCards(listOf(card))
                }.onSuccess {
                    viewModel.card.value = card
                    viewModel.message.value = "Podaci hidranta su sačuvani."
                    viewModel.isEditing.value = false
                }.onFailure {
                    viewModel.error.value = it.message ?: "Podaci hidranta nisu sačuvani."
                }
                // Runs after either outcome, so the saving flag is always reset once the import
                // finishes or fails.
                viewModel.isSaving.value = false
                return Unit
            }
            else -> throw IllegalArgumentException("case $caseId")
        }
    }
}

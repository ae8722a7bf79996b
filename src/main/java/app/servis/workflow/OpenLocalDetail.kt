/*
 * Reopens a locally saved isprava item as a detail screen, branching on kind: 0 opens the hidrant
 * flow and any other value opens the PPA flow. It reloads the stored rows for the isprava,
 * resolves the selected row and its card, loads the saved payload, and then fills the state with a
 * locally built StartKontrolisanjeResponse so the screen can open without a server start. The
 * state must already hold a local isprava and a selected row. Screen-switching calls come last,
 * after every other state value is set.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import kotlinx.coroutines.CancellationException

class OpenLocalDetail(
    private val workflow: IspravaWorkflow,
    private val kind: Int,
) {
    suspend fun invoke() {

        val state = workflow.state
        val localRepository = workflow.localRepository

        // A missing local isprava or selected row ends the call silently, before any state is
        // changed.
        val isprava = state.getLocalIsprava() ?: return
        val selectedRow = state.getSelectedRow() ?: return

        // Rows are loaded once and used both to re-resolve the selected row and as the new item
        // list.
        val rows = localRepository.rowsForIsprava(isprava.localId)

        // Prefer the stored row with the same id; the PPA flow also falls back to matching by entity.
        val freshRow =
            (rows.firstOrNull { it.rowId == selectedRow.rowId }
                ?: if (kind != 0) {
                    // Entity matching runs only when the id lookup misses and kind is not 0; if
                    // both miss, the old selectedRow object is kept unchanged.
                    rows.firstOrNull {
                        it.entityType == selectedRow.entityType &&
                                it.entityId == selectedRow.entityId
                    }
                } else null)
                ?: selectedRow

        // A stored card is preferred; when none exists for the entity, one is built from the row.
        val card =
            localRepository.getCard(freshRow.entityType, freshRow.entityId)
                ?: localRepository.rowToCard(freshRow)

        // Items, row and card are written before the payload lookup, so they stay updated even if
        // that lookup fails and the call returns early.
        state.setItems(rows)
        state.setSelectedRow(freshRow)
        state.setSelectedCard(card)

        when {
            kind == 0 -> {
                val payload =
                    runCatching {
                        // Cancellation is rethrown so coroutine cancellation still propagates; any
                        // other error becomes a user message through setQuery, and the call
                        // returns before a start response or screen change.
                        localRepository.hidrantPayloadFor(isprava.localId, card)
                    }.getOrElse { error -> if (error is CancellationException) throw error; state.setQuery(workflow.repo.userMessage(error)); return }

                // If the payload lookup returns null, the current pending action is kept
                // instead of cleared.
                state.pendingAction.value = payload ?: state.pendingAction.value

                // The response is built locally: kontrolisanjeId is the local isprava id and
                // hidrantMestoId is the resolved card's id.
                state.setStartResponse(
                    StartKontrolisanjeResponse(
                        kontrolisanjeId = isprava.localId,
                        oblast = "HIDRANTSKA_MREZA",
                        vrsta = isprava.vrsta,
                        status = "LOKALNO_SACUVANO",
                        hidrantMestoId = card.id,
                        poruka = "Otvorena je poslednja sačuvana verzija hidrantske stavke.",
                    )
                )

                state.setValidation(null)
                // pendingAction is read after the fallback assignment, so this is either the new
                // payload or the earlier pending action.
                state.setHidrantPayload(state.pendingAction.value)
                state.setConfirmed(true)
                state.setUsername("isprava_detail")
                state.setScreen("hidrant")
            }

            else -> {
                val payload =
                    runCatching {
                        localRepository.ppaPayloadFor(isprava.localId, card)
                    }.getOrElse { error -> if (error is CancellationException) throw error; state.setQuery(workflow.repo.userMessage(error)); return }

                // Same fallback as the hidrant branch: a null lookup keeps the existing
                // draft.
                state.setPpaDraft(payload ?: state.ppaDraft.value)

                // The same local response as the hidrant branch, except that the card id goes into
                // opremaId and oblast is "PPA".
                state.setStartResponse(
                    StartKontrolisanjeResponse(
                        kontrolisanjeId = isprava.localId,
                        oblast = "PPA",
                        vrsta = isprava.vrsta,
                        status = "LOKALNO_SACUVANO",
                        opremaId = card.id,
                        poruka = "Otvorena je poslednja sačuvana verzija pregledane stavke.",
                    )
                )

                state.setValidation(null)
                state.setPpaPayload(state.ppaDraft.value)
                // The step follows the draft: with a loaded or earlier draft it is "4 Zaključak";
                // if the lookup returns null and no draft existed, it is "1 ID".
                state.setIdType(
                    if (state.ppaDraft.value != null) {
                        "4 Zaključak"
                    } else {
                        "1 ID"
                    }
                )
                state.setConfirmed(true)
                state.setUsername("isprava_detail")
                state.setScreen("ppa")
            }
        }
    }
}

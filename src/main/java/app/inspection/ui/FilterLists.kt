/*
 * Fills the four location suggestion lists of the form state in order: celina, then pogon, objekat
 * and lokacija. Each later lookup is given the names chosen at the levels above it.
 */
package app.inspection.ui

import app.ppa.PpaFormState
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the location names the identification editor offers, each level narrowed by the levels
 * above it; a failing lookup leaves its list empty.
 */
suspend fun loadFilterLists(state: PpaFormState, localRepo: ServisLocalRepository) {
    // The parent names are read once, before any lookup, and a blank name is passed as null.
    val celina = state.celinaNaziv.value.ifBlank { null }
    val pogon = state.pogonNaziv.value.ifBlank { null }
    val objekat = state.objekatNaziv.value.ifBlank { null }
    // Each lower lookup adds one parent, so lokacija gets celina, pogon and objekat. Cancellation
    // is rethrown so the coroutine still stops, and any other failure gives an empty list.
    state.celinaSuggestions.value = runCatching { localRepo.smartSearchOptions("CELINA", "OPREMA") }.getOrElse { if (it is CancellationException) throw it else emptyList() }
    state.pogonSuggestions.value = runCatching { localRepo.smartSearchOptions("POGON", "OPREMA", celina) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
    state.objekatSuggestions.value = runCatching { localRepo.smartSearchOptions("OBJEKAT", "OPREMA", celina, pogon) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
    state.lokacijaSuggestions.value = runCatching { localRepo.smartSearchOptions("MESTO_PREGLEDA", "OPREMA", celina, pogon, objekat) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
}

/*
 * Loads option lists for four nested levels, CELINA, POGON, OBJEKAT and MESTO_PREGLEDA, from the
 * repository and writes each into its own result holder. Both classes run the same four lookups in
 * a fixed top-down order. They differ only in where the search text comes from. The top-level
 * function casts its untyped holders to the types StateSearchLoader needs and returns that
 * loader's load as a suspend lambda with receiver b0_2.
 */
package app.search

import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import j1.v0_2
import kotlin.coroutines.cancellation.CancellationException
import ma.b0_2

// Each level is filtered by the selections of the levels above it; a failed lookup yields an empty list.
class SearchLoader(
    private val repository: ServisLocalRepository,
    private val query: String,
    private val celinaResult: v0_2<List<String>>,
    private val celinaSelection: v0_2<String>,
    private val pogonResult: v0_2<List<String>>,
    private val pogonSelection: v0_2<String>,
    private val objekatResult: v0_2<List<String>>,
    private val objekatSelection: v0_2<String>,
    private val mestoResult: v0_2<List<String>>
) {

    /**
     * Runs the lookups one after another, each awaited before the next, and each level passes one
     * more selection than the level above it: CELINA gets none, MESTO_PREGLEDA gets three.
     */
    suspend fun b0_2.load() {
        // runCatching would also catch coroutine cancellation, so it is rethrown; otherwise a
        // cancelled load would store an empty list and go on to the next level.
        celinaResult.value = runCatching { repository.smartSearchOptions("CELINA", query) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
        // celinaSelection.value is read when this lookup starts, so the filter is whatever
        // selection is held at that moment.
        pogonResult.value = runCatching { repository.smartSearchOptions("POGON", query, celinaSelection.value) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
        objekatResult.value = runCatching { repository.smartSearchOptions("OBJEKAT", query, celinaSelection.value, pogonSelection.value) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
        mestoResult.value = runCatching { repository.smartSearchOptions("MESTO_PREGLEDA", query, celinaSelection.value, pogonSelection.value, objekatSelection.value) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
    }
}

// Same lookup chain, with the search text read from a state instead of a fixed query.
class StateSearchLoader(
    private val repository: ServisLocalRepository,
    private val searchText: v0_2<String>,
    private val celinaResult: v0_2<List<String>>,
    private val celinaSelection: v0_2<String>,
    private val pogonResult: v0_2<List<String>>,
    private val pogonSelection: v0_2<String>,
    private val objekatResult: v0_2<List<String>>,
    private val objekatSelection: v0_2<String>,
    private val mestoResult: v0_2<List<String>>
) {

    /**
     * searchText.value is read again in each lookup, so if it changes between suspensions, the
     * lower levels search with the newer text.
     */
    suspend fun b0_2.load() {
        // Same cancellation rule as in SearchLoader: cancellation ends the chain, while any other
        // failure leaves this level empty and the chain continues.
        celinaResult.value = runCatching { repository.smartSearchOptions("CELINA", searchText.value) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
        pogonResult.value = runCatching { repository.smartSearchOptions("POGON", searchText.value, celinaSelection.value) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
        objekatResult.value = runCatching { repository.smartSearchOptions("OBJEKAT", searchText.value, celinaSelection.value, pogonSelection.value) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
        mestoResult.value = runCatching { repository.smartSearchOptions("MESTO_PREGLEDA", searchText.value, celinaSelection.value, pogonSelection.value, objekatSelection.value) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
    }
}

/**
 * [StateSearchLoader]'s lookups as a coroutine body: the options of each level for the area held in
 * [searchText], each filtered by the levels above it.
 */
@Suppress("UNCHECKED_CAST")
fun SearchLoader(
    repository: ServisLocalRepository, searchText: v0_2<Any?>,
    celinaResult: v0_2<Any?>, celinaSelection: v0_2<Any?>, pogonResult: v0_2<Any?>, pogonSelection: v0_2<Any?>,
    objekatResult: v0_2<Any?>, objekatSelection: v0_2<Any?>, mestoResult: v0_2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
): suspend b0_2.() -> Unit = {
    with(
        StateSearchLoader(
            repository, searchText as v0_2<String>, celinaResult as v0_2<List<String>>, celinaSelection as v0_2<String>,
            pogonResult as v0_2<List<String>>, pogonSelection as v0_2<String>, objekatResult as v0_2<List<String>>,
            objekatSelection as v0_2<String>, mestoResult as v0_2<List<String>>,
        ),
    ) { load() }
}

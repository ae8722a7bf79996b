package app.collect

import j1.MutableState

class ListCollector(
    private val caseIndex: Int,
    private val repository: CollectRepository,
    private val state: MutableState<Any?>,
) {
    // Collects every emitted value into a fresh list; caseIndex selects how the collector updates the state.
    suspend operator fun invoke() {
        // caseIndex and state are passed through unchanged; nothing here reads or writes the state
        // directly.
        repository.flow().collect(CollectAction(ArrayList(), state, caseIndex))
    }
}

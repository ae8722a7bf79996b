package app.collect

import j1.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** What [ListCollector] collects from. */
fun interface CollectRepository {
    fun flow(): Flow<Any?>
}

/** Adds each emitted value to [list] and shows the list so far in [state]. */
class CollectAction(
    private val list: ArrayList<Any?>,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        list.add(value)
        state.value = list.toList()
    }
}

package app.search

import androidx.compose.runtime.MutableState

/** Writes a typed filter value into its state; [kind] 0 is the hydrant type, 1 the open dropdown. */
internal class FilterFieldCallback(
    private val state: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}

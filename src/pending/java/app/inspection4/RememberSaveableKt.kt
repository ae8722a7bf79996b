/*
 * Keeps a value across recomposition and saved-state restore for one call site. On first
 * composition it restores from the registry under a key built from the composite key hash, or
 * calls init. Later compositions reuse the held value while the inputs match, and a SideEffect
 * writes the result back into the holder.
 */
package app.inspection4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

@Composable
public fun rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<Any, out Any> = autoSaver(),
    init: () -> Any?,
): Any? {
    val autoSaver = saver as Saver<Any, Any>

    val saveableStateRegistry = LocalSaveableStateRegistry.current

    // The composite key hash identifies this call site in the saved state
    val key = currentCompositeKeyHash.toString(36)

    val holder = remember {
        // Runs once, on first composition; a missing registry, no restored data or a null restore
        // result falls back to init.
        val restored = saveableStateRegistry?.consumeRestored(key)

            val restoredValue = if (saveableStateRegistry != null && restored != null) {
                autoSaver.restore(restored)
            } else {
                null
            }

        val finalValue = restoredValue ?: init()

            SaveableHolder(
                saver = autoSaver,
                registry = saveableStateRegistry,
                key = key,
                value = finalValue,
                inputs = inputs,
            )
    }

    // A held value is reused only while the inputs stay the same
    val currentValue =
            if (inputs.contentEquals(holder.inputs)) {
            holder.value
        } else {
            null
        }

        val value = currentValue ?: init()

    // Runs after the composition is applied, so the holder only takes values from committed
    // compositions.
    SideEffect {
        holder.run {
            this.saver = autoSaver
            this.value = value
            this.registry = saveableStateRegistry
            this.key = key
            this.inputs = inputs
        }
    }

    return value
}

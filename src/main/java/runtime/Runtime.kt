// Shim: androidx.compose.runtime names under the package name the rewrite gave them.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.reflect.KProperty

typealias Composer = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** `Composer.Empty`, the empty-slot marker, under the three spellings the rewrite used. */
object ComposerEmpty {
    @JvmField val Empty: Any = Composer.Empty
    @JvmField val value: Any = Composer.Empty
    @JvmField val VALUE: Any = Composer.Empty
}

fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

fun updateChangedFlags(flags: Int): Int = j1.q_2.Q(flags)

/** A state holder as the merged callbacks (CardCallbacks) read and write it. */
typealias StateHolder = MutableState<Any?>

fun StateHolder.current(): Any? = value

fun StateHolder.update(newValue: Any?) {
    value = newValue
}

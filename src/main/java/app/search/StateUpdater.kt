/*
 * Adapts one mutable state holder into a single-argument callback whose behaviour depends on the
 * mode number. Most modes cast the argument and store it, mode 2 stores normalized text and mode 9
 * stores a copy of the Configuration. Mode 11 flips a Boolean and ignores the argument.
 */
package app.search

import android.content.res.Configuration
import app.inspection4.TextNormalizer
import com.veltavio.zopservis.data.ServisMobileCardDto
import j1.getValue
import j1.setValue
import j1.v0_2

internal class StateUpdater(
    state: v0_2<*>,
    launchSafely: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST") private val state = state as v0_2<Any?>
    private val mode = launchSafely
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? =
        when (mode) {
            0 -> { val v = it as String; state.setValue(v); Unit }
            1 -> { val v = it as String?; state.setValue(v); Unit }
            2 -> { val v = it as String; state.setValue(TextNormalizer.normalize(v)); Unit }
            3 -> { val v = it as String; state.setValue(la.g_2.O(300, v)); Unit }
            4 -> { val v = it as String; state.setValue(v); Unit }
            5 -> { val v = it as ServisMobileCardDto; state.setValue(v); Unit }
            6 -> { val v = it as String?; state.setValue(v); Unit }
            7 -> { val v = it as String; state.setValue(v); Unit }
            8 -> { val v = it as String?; state.setValue(v); Unit }
            9 -> { val v = it as Configuration; state.setValue(Configuration(v)); Unit }
            // Only this mode returns a value: an Int argument of 3 becomes 3.0f, and the result of
            // the stored function is returned. Every other mode returns Unit, and an argument of
            // the wrong type throws ClassCastException.
            10 -> { val v = (it as Number).toFloat(); (state.getValue() as (Float) -> Float).invoke(v) }
            11 -> { state.setValue(!(state.getValue() as Boolean)); Unit }
            else -> { val v = it as String; state.setValue(v); Unit }
        }
}

package app.device.edit

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ppa.PpaFormState

/**
 * kind 0 writes masaSredstvaOk; any other kind casts value to GraphicsLayerScope.
 */
class ValueWriterLambda(
  val kind: Int,
  val source: Any?,
  val flag: Boolean,
) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        // masaSredstva
        val v = value as Boolean
        // When flag is set, the value is dropped.
        if (!flag) (source as PpaFormState).masaSredstvaOk.value = v
      }
      else -> {
        // layer alpha: fully opaque when flag is set, otherwise read from source
        val setter = value as GraphicsLayerScope
        setter.alpha = if (flag) 1.0f else (source as () -> Number)().toFloat()
      }
    }
  }
}

package app.drawing

import b2.r_2
import b2.s_2
import b2.v

/** Foreground style drawn with the brush [value] at [alpha]; its color is always [v.g]. */
data class BrushStyle(
    val value: s_2,
    val alpha: Float,
) : ForegroundStyle {
    override fun brush(): r_2 = value

    override fun alpha(): Float = alpha

    /**
     * Always the same constant, whatever the brush value or alpha.
     */
    override fun color(): Long = v.g
}

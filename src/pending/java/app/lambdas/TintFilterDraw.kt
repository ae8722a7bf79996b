/*
 * Builds a cached draw block that tints content. From the cache scope's size it derives an outline
 * and creates a color filter for color with mode 5. It then registers a SemanticsLambda draw block
 * carrying scrollState, isReverse, the outline and a TintColorFilter.
 */
package app.lambdas

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.room.a0_2
import drawcache.DrawCacheScope
import functions.OneArgFunction
import geometry.ColorValue
import graphics.BlendModes
import graphics.ColorConversions
import graphics.ColorFilterFactory
import graphics.TintColorFilter
import helpers.ShapeHelper
import kotlin.jvm.internal.Lambda

// Builds the tinted draw block; API 29+ uses the blend-mode filter, older versions a PorterDuff filter.
class TintFilterDraw(val color: Long, val scrollState: a0_2, val isReverse: Boolean) : Lambda<Any?>(1), OneArgFunction {
    override fun invoke(arg: Any?): Any? {
        val drawWithContent = arg as DrawCacheScope
        // The outline uses half the smaller side (for example, 48 by 32 gives 16). It is computed
        // once here and captured by the draw block.
        val textFieldScrollerPosition = ShapeHelper.outlineFor(drawWithContent, ColorValue.minDimensionOf(drawWithContent.params.size()) / 2.0f)
        val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
            // Both branches use mode 5, so the wrapped filter matches on every API level.
            ColorFilterFactory.instance.create(color, 5)
        } else {
            PorterDuffColorFilter(ColorConversions.toArgb(color), BlendModes.toPorterDuff(5))
        }
        return drawWithContent.onDraw(SemanticsLambda(
            scrollState,
            isReverse,
            textFieldScrollerPosition,
            TintColorFilter(color, 5, colorFilter),
        ))
    }
}

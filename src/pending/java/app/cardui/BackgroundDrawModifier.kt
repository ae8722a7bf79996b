/*
 * Builds a modifier during composition. It reads the handle color from `SelectionColorsLocal`,
 * remembers a `DrawCallbacks` built from that color, and appends a draw modifier that uses it to
 * the incoming chain.
 */
package app.cardui

import kotlin.jvm.internal.Lambda
import modifier.BaseModifier
import modifier.ModifierChain
import runtime.GroupComposer
import runtime.RememberMarkers
import selection.HandleColors
import selection.SelectionColorsLocal

class BackgroundDrawModifier(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as ModifierChain
        val composer = p2 as GroupComposer
        (p3 as Number).toInt()
        // The outer group opened here closes at the last `endGroup`, and the inner one wraps only
        // the remember step; the pairs must stay balanced.
        composer.startGroup(-2126899193)
        val color = (composer.current(SelectionColorsLocal.KEY) as HandleColors).color
        composer.startGroup(-1739374137)
        val changed = composer.changed(color)
        var cached = composer.rememberedValue()
        // Recreate the draw callback only when the color changes.
        if (changed || cached === RememberMarkers.EMPTY) {
            // On first composition the slot still holds the EMPTY marker, so a callback is built
            // and stored even though the color did not change.
            cached = DrawCallbacks(color, 0)
            composer.updateRememberedValue(cached)
        }
        val onDraw = cached as Function1<Any?, Unit>
        composer.endGroup(false)
        val result = modifier.then(androidx.compose.ui.draw.a_2.b(BaseModifier.INSTANCE, onDraw))
        composer.endGroup(false)
        return result
    }

    companion object {
        /**
         * The single shared instance holds no per-call state; arity 3 matches `invoke`.
         */
        @JvmField
        val INSTANCE = BackgroundDrawModifier(3)
    }
}

/*
 * Four button labels share one lambda class. Each companion instance fixes an index, and invoke
 * picks the text to draw from it. When the change flags and the composer allow skipping, the call
 * only skips to the group end and draws nothing.
 */
package app.forms

import app.paging.ButtonScope
import app.ui.FontSize
import material.AppText
import runtime.Composer

class ButtonLabelContent(val index: Int) : Function3<ButtonScope, Composer, Int, Unit> {

    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        // nothing to redraw when the inputs are unchanged and the composer may skip
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Only index 1 passes FontSize.danger, with its own trailing flags. Any index above 2,
        // such as 3 for the add button, falls to the else label.
        when (index) {
            0 -> AppText("Zameni", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            1 -> AppText("Obriši", null, FontSize.danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
            2 -> AppText("Slikaj", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            else -> AppText("Dodaj", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    companion object {
        val replaceButtonContent = ButtonLabelContent(0)
        val deleteButtonContent = ButtonLabelContent(1)
        val captureButtonContent = ButtonLabelContent(2)
        val addButtonContent = ButtonLabelContent(3)
    }
}

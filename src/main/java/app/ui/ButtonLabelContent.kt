/*
 * Picks one of six fixed label strings by kind and passes it, with the composer, to z4_2.b.
 */
package app.ui

import app.paging.ButtonScope
import g1.Text
import g1.z4_2
import j1.Composer

class ButtonLabelContent(
    private val kind: Int,
) : Function3<ButtonScope, Composer, Int, Unit> {

    override fun invoke(scope: ButtonScope, composer: Composer, flags: Int) {
        // Kinds 0 to 4 each map to one label; any other value, including the 5 used by
        // logoutButton, falls to the else label.
        val text = when (kind) {
            0 -> "Zatvori"
            1 -> "📅 Tačan datum"
            2 -> "Samo godina"
            3 -> "Obriši izbor"
            4 -> "Otkaži"
            else -> "Odjava"
        }
        z4_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }

    /**
     * One shared instance per label, so callers reuse these instead of constructing new ones.
     */
    companion object {
        val closeButton: Function3<ButtonScope, Composer, Int, Unit> = ButtonLabelContent(0)
        val exactDateButton: Function3<ButtonScope, Composer, Int, Unit> = ButtonLabelContent(1)
        val yearOnlyButton: Function3<ButtonScope, Composer, Int, Unit> = ButtonLabelContent(2)
        val clearButton: Function3<ButtonScope, Composer, Int, Unit> = ButtonLabelContent(3)
        val cancelButton: Function3<ButtonScope, Composer, Int, Unit> = ButtonLabelContent(4)
        val logoutButton: Function3<ButtonScope, Composer, Int, Unit> = ButtonLabelContent(5)
    }
}

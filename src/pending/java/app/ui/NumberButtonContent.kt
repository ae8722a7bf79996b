package app.ui

import app.paging.ButtonScope
import g1.Text
import j1.Composer

class NumberButtonContent(
    private val number: Int,
) : Function3<ButtonScope, Composer, Int, Unit> {

    /**
     * Ignores scope and flags; renders the number in decimal, e.g. -3 as "-3".
     */
    override fun invoke(scope: ButtonScope, composer: Composer, flags: Int) {
        Text(number.toString())
    }
}

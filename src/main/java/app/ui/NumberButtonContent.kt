/*
 * Turns the stored number into its decimal string and passes it with the composer to z4_2.b, so
 * one class serves every numeric button.
 */
package app.ui

import app.paging.ButtonScope
import g1.Text
import g1.z4_2
import j1.Composer

class NumberButtonContent(
    private val number: Int,
) : Function3<ButtonScope, Composer, Int, Unit> {

    override fun invoke(scope: ButtonScope, composer: Composer, flags: Int) {
        z4_2.b(number.toString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }
}

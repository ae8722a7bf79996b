/*
 * Holds two shared instances, chosen by variant, that each pass one fixed label to z4_2.b when
 * invoked with a composer and change flags. Variant 0 passes "Nazad na ispravu" and any other
 * variant passes "Zatvori". Every path returns q9.k_2.a.
 */
package app.inspection2

import g1.z4_2
import j1.B
import j1.O
import j1.p_2
import kotlin.jvm.internal.l_2

/**
 * variant is read only in b, and arity goes straight to l_2; both instances use arity 3.
 */
class ButtonContent(arity: Int, @JvmField val variant: Int) : l_2(arity), da.f_2<Any?, Any?, Any?, Any?> {
    companion object {
        @JvmField val outlinedButton = ButtonContent(3, 0)
        @JvmField val textButton     = ButtonContent(3, 1)
    }

    override fun b(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as p_2
        val changed = (changedArg as Number).toInt()
        when (variant) {
            0 -> {
                // Skip recomposition when nothing changed
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.O()
                } else {
                    z4_2.b("Nazad na ispravu", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                return q9.k_2.a
            }
            else -> {
                // This is the same skip check as variant 0; only the label differs.
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.O()
                } else {
                    z4_2.b("Zatvori", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return q9.k_2.a
            }
        }
    }
}

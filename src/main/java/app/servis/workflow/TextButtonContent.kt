/*
 * Draws one fixed dialog button label through z4_2.b, choosing its text by an integer kind. The
 * companion keeps one shared instance per kind for reuse.
 */
package app.servis.workflow

import da.f_2
import g1.z4_2
import j1.B
import j1.O
import j1.p_2
import q9.k_2
import app.paging.s0_2

/**
 * Content for the `TextButton` slots of the dialogs (Ažuriraj / Kasnije /
 * Odjavi se / Odustani). The label is picked by [kind].
 */
class TextButtonContent(val kind: Int) :
    f_2<s0_2, p_2, Int, Unit> {
    /**
     * Mask 0x51 keeps bits 0, 4 and 6 of changed. Skipping happens only when, of those, bit 4
     * alone is set (for example 0x10 or 0x30) and composer.B() returns true.
     */
    override fun b(scope: s0_2, composer: p_2, changed: Int): Unit {
        // Skip the label when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            // Any kind other than 0, 1 or 2 falls to the else branch, so KIND_CANCEL and unknown
            // values both show Odustani.
            when (kind) {
                // The branches differ only in the text; all other arguments are identical for
                // every label.
                KIND_UPDATE -> z4_2.b("Ažuriraj", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                KIND_LATER -> z4_2.b("Kasnije", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                KIND_LOGOUT -> z4_2.b("Odjavi se", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                else -> z4_2.b("Odustani", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
        }
        return k_2.a
    }

    companion object {
        val UPDATE_BUTTON: TextButtonContent = TextButtonContent(KIND_UPDATE)
        val LATER_BUTTON: TextButtonContent = TextButtonContent(KIND_LATER)
        val LOGOUT_BUTTON: TextButtonContent = TextButtonContent(KIND_LOGOUT)
        val CANCEL_BUTTON: TextButtonContent = TextButtonContent(KIND_CANCEL)

        /**
         * The kind constants are private, so outside code either uses the companion instances or
         * passes a raw integer to the public constructor.
         */
        private const val KIND_UPDATE = 0
        private const val KIND_LATER = 1
        private const val KIND_LOGOUT = 2
        private const val KIND_CANCEL = 3
    }
}

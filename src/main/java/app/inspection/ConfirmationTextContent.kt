/*
 * Supplies the fixed titles and hint lines of the QR link correction dialogs as two-argument
 * function objects, with the kind picking the string. The companion fields name one instance per
 * kind. Every branch passes its text to z4_2.b with the same remaining arguments. A branch either
 * emits its text or calls p1.O(), depending on the p2 flags and p1.B().
 */
package app.inspection

import g1.z4_2
import j1.B
import j1.O
import j1.p_2

/**
 * Fixed titles and hints for the QR link correction dialogs, selected by [kind]. Each branch skips its content when
 * the inputs are unchanged and the composer is skipping.
 */
class ConfirmationTextContent(
    private val kind: Int,
) : (p_2, Int) -> Unit {
    override fun invoke(
        p1: p_2,
        p2: Int,
    ) {
        // and and xor are left-associative infix calls that bind tighter than !=, so the test
        // reads as ((p2 and 0b1011) xor 0b0010) != 0. For p2 = 2 the result is 0, so p1.B()
        // decides. For p2 = 3 the result is 1, and the text is emitted directly.
        when (kind) {
            0 ->
                if (p2 and 0b1011 xor 0b0010 != 0 || !p1.B()) {
                    z4_2.b("Potvrda ispravke QR veze", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070)
                } else {
                    p1.O()
                }
            1 ->
                if (p2 and 0b1011 xor 0b0010 != 0 || !p1.B()) {
                    z4_2.b("Pravi fabrički broj aparata", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070)
                } else {
                    p1.O()
                }
            // Kind 2 is the only multi-sentence hint, but it takes the same arguments as the short
            // titles.
            2 ->
                if (p2 and 0b1011 xor 0b0010 != 0 || !p1.B()) {
                    z4_2.b(
                        "Rezultati se filtriraju tokom unosa. Obavezno proverite proizvođača, godište, tip i lokaciju.",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        p1,
                        6,
                        0,
                        131070,
                    )
                } else {
                    p1.O()
                }
            3 ->
                if (p2 and 0b1011 xor 0b0010 != 0 || !p1.B()) {
                    z4_2.b("Razlog korekcije", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070)
                } else {
                    p1.O()
                }
            else ->
                if (p2 and 0b1011 xor 0b0010 != 0 || !p1.B()) {
                    // Kind 4 and every other kind outside 0-3 reach this branch and show the
                    // connect label.
                    z4_2.b("Potvrdi povezivanje QR koda", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070)
                } else {
                    p1.O()
                }
        }
    }

    /**
     * The field names map to kinds 0-4 in order. connectQrButton is served by the else branch,
     * since there is no explicit case for kind 4.
     */
    companion object {
        @JvmField
        val confirmFixTitle: (p_2, Int) -> Unit =
            ConfirmationTextContent(
                kind = 0,
            )

        @JvmField
        val serialTitle: (p_2, Int) -> Unit =
            ConfirmationTextContent(
                kind = 1,
            )

        @JvmField
        val filterHint: (p_2, Int) -> Unit =
            ConfirmationTextContent(
                kind = 2,
            )

        @JvmField
        val reasonTitle: (p_2, Int) -> Unit =
            ConfirmationTextContent(
                kind = 3,
            )

        @JvmField
        val connectQrButton: (p_2, Int) -> Unit =
            ConfirmationTextContent(
                kind = 4,
            )
    }
}

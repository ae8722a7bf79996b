/*
 * Supplies the fixed pieces of the QR link correction screen as function objects: each instance
 * holds one kind number, and invoke picks the matching title row, banner, hint or button label for
 * it. The companion fields give each kind a name. Every branch follows the same pattern. It tests
 * the changed flags and composer.B(), then either emits its content or calls composer.O(). No
 * state is kept beyond the kind fixed at construction, so one instance can serve every call.
 */
package app.inspection

import g1.e5_2
import g1.z4_2
import g1.l
import j1.B
import j1.O
import j1.k
import j1.p_2
import ui.AppColors
import app.paging.s0_2
import app.filter.m_2
import w0.b_2
import app.inspection4.ComposeWidgets
import app.inspection4.WarningBanner

/**
 * Fixed content of the QR link correction screen, selected by [kind]: list items (kinds 0-3) and button labels
 * (kinds 4-8).
 */
class ConfirmationButtonsContent(
    private val kind: Int,
) : (Any, p_2, Int) -> Unit {
    /**
     * Kotlin's infix and binds tighter than !=, so the test reads as ((changed and 0b0101_0001) !=
     * 0b0001_0000) || !composer.B(). With changed = 0 the mask gives 0, and the content is emitted
     * without asking composer.B(). With changed = 0b0001_0000 the mask matches, so composer.B()
     * decides, and a true result sends the branch to composer.O().
     */
    override fun invoke(
        cardScope: Any,
        composer: p_2,
        changed: Int,
    ) {
        // Each branch skips its content when the inputs are unchanged and the composer is skipping.
        when (kind) {
            // Kind 0 shows the title row through ComposeWidgets, with a title, a subtitle and an
            // icon string.
            0 ->
                if (changed and 0b0101_0001 != 0b0001_0000 || !composer.B()) {
                    ComposeWidgets(
                        "Ispravka QR veze",
                        "Dozvoljeno dok je isprava otvorena",
                        "\uD83D\uDD01",
                        null,
                        null,
                        composer,
                        438,
                        24,
                    )
                } else {
                    composer.O()
                }
            // Kind 1 shows a banner tagged "info" telling the user that the correction keeps the
            // saved inspection data.
            1 ->
                if (changed and 0b0101_0001 != 0b0001_0000 || !composer.B()) {
                    WarningBanner(
                        "Ova radnja ne briše pregled. Sačuvana kontrolna polja, merenja i fotografije prelaze na pravi aparat, a promena se potvrđuje u pozadini.",
                        "info",
                        composer,
                        54,
                    )
                } else {
                    composer.O()
                }
            2 ->
                if (changed and 0b0101_0001 != 0b0001_0000 || !composer.B()) {
                    // The text style is looked up through composer.k(e5_2.a) each time this branch
                    // runs, not stored in the instance.
                    val style = composer.k(e5_2.a).l
                    // The hint passes an explicit colour in the third argument of z4_2.b, where
                    // the plain labels of kinds 4-8 pass 0L.
                    val color = AppColors.hintText
                    z4_2.b(
                        "Unesite najmanje dve cifre fabričkog broja.",
                        androidx.compose.foundation.layout.b_2.g(m_2.a, 0.0f, 6.0f, 1),
                        color,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        438,
                        0,
                        65528,
                    )
                } else {
                    composer.O()
                }
            // Kind 3 uses the "bad" banner tag for the case where no free device matched the
            // entered number.
            3 ->
                if (changed and 0b0101_0001 != 0b0001_0000 || !composer.B()) {
                    WarningBanner(
                        "Nije pronađen slobodan PP aparat. Proverite broj; aparat koji već ima drugi QR nije ponuđen za automatsku zamenu.",
                        "bad",
                        composer,
                        54,
                    )
                } else {
                    composer.O()
                }
            // Kinds 4-7 and the else branch are plain labels that differ only in text. Each passes
            // the same trailing values 6, 0 and 131070 to z4_2.b.
            4 ->
                if (changed and 0b0101_0001 != 0b0001_0000 || !composer.B()) {
                    z4_2.b("DA, ISPRAVI", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.O()
                }
            5 ->
                if (changed and 0b0101_0001 != 0b0001_0000 || !composer.B()) {
                    z4_2.b("NE", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.O()
                }
            6 ->
                if (changed and 0b0101_0001 != 0b0001_0000 || !composer.B()) {
                    z4_2.b("Potvrdi povezivanje", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.O()
                }
            7 ->
                if (changed and 0b0101_0001 != 0b0001_0000 || !composer.B()) {
                    z4_2.b("Odustani", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.O()
                }
            else ->
                if (changed and 0b0101_0001 != 0b0001_0000 || !composer.B()) {
                    // Every kind outside 0-7 lands here and shows the refresh label, including 8
                    // and any negative value.
                    z4_2.b("↻ Osveži", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.O()
                }
        }
    }

    /**
     * Each field stores an instance under a narrower first parameter type than the class declares.
     * This compiles because function types are contravariant in their parameters, and the class
     * accepts Any there.
     */
    companion object {
        @JvmField
        val fixNote: (b_2, p_2, Int) -> Unit =
            ConfirmationButtonsContent(
                kind = 0,
            )

        @JvmField
        val replaceNote: (b_2, p_2, Int) -> Unit =
            ConfirmationButtonsContent(
                kind = 1,
            )

        @JvmField
        val serialHint: (b_2, p_2, Int) -> Unit =
            ConfirmationButtonsContent(
                kind = 2,
            )

        @JvmField
        val notFoundNote: (b_2, p_2, Int) -> Unit =
            ConfirmationButtonsContent(
                kind = 3,
            )

        /**
         * The button kinds 4-8 are typed with s0_2 as their first parameter, while the notes above
         * use b_2.
         */
        @JvmField
        val yesFixButton: (s0_2, p_2, Int) -> Unit =
            ConfirmationButtonsContent(
                kind = 4,
            )

        @JvmField
        val noButton: (s0_2, p_2, Int) -> Unit =
            ConfirmationButtonsContent(
                kind = 5,
            )

        @JvmField
        val confirmButton: (s0_2, p_2, Int) -> Unit =
            ConfirmationButtonsContent(
                kind = 6,
            )

        @JvmField
        val cancelButton: (s0_2, p_2, Int) -> Unit =
            ConfirmationButtonsContent(
                kind = 7,
            )

        @JvmField
        val refreshButton: (s0_2, p_2, Int) -> Unit =
            ConfirmationButtonsContent(
                kind = 8,
            )
    }
}

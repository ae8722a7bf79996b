/*
 * Renders one of three Compose bodies, chosen by variant, when invoked as a (Composer, Int)
 * function. The constructors store typed arguments in six untyped slots, and invoke casts each
 * slot back to the type its branch expects before it calls the target composable. Variant 2 and
 * the else branch first check the changed bits and skip the group when the composer allows it.
 * Variant 3 always calls w_2.b with fixed flags. A slot holding the wrong type for the chosen
 * variant fails its cast when invoke runs, not at construction.
 */
package app.servis.ui

// Library variants of app.servis.ui.RegistrationCardContent (2-4), parked out of the build: R8 merged into the app
// class material3's TopAppBar layout (2: TopAppBarLayout over the title, actions and navigation icon), the
// SingleRowTopAppBar restart (3) and the DropdownMenu content (4); the linked library runs them.

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import g1.a5_2
import g1.w_2
import g1.g2_2
import g1.q1_2
import r2.c1_2
import s0.n1_2
import app.inspection4.le
import app.paging.x0_2
import r0.h0_2

internal class RegistrationCardContentLibraryKinds private constructor(
    private val variant: Int,
    private val callback: Any?,
    private val payload: Any?,
    private val text: Any?,
    private val items: Any?,
    private val stateA: Any?,
    private val extra: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Takes payload before callback, the reverse of the primary constructor's order, so the first
     * argument lands in the payload slot; variant is stored as given.
     */
    constructor(
        payload: Any?,
        callback: Any?,
        text: Any?,
        items: Any?,
        stateA: Any?,
        extra: r1.a_2,
        variant: Int,
    ) : this(variant, callback, payload, text, items, stateA, extra)

    /**
     * Always builds variant 3 and does not store changed. The slots are filled in the order that
     * branch 3 casts them back: content as payload, modifier as callback, then title, body, insets
     * and colors.
     */
    constructor(
        content: r1.a_2,
        modifier: v1.p_2,
        titleContent: r1.a_2,
        bodyContent: r1.a_2,
        insets: x0_2,
        colors: a5_2,
        changed: Int,
    ) : this(3, modifier, content, titleContent, bodyContent, insets, colors)

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            2 -> {
                // Skips only when the low two bits of changed equal 2 and composer.skipping is
                // true; any other bit pattern runs the body.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Adding 0.0f turns a negative-zero result into positive zero and leaves every
                    // other value unchanged.
                    val density: Float = (composer.consume(c1_2.e) as k3.b_2).w(i1.q_2.a) + 0.0f
                    val row_mod = le.b(v1.a_2.b(v1.m_2.a, ModifierBlock(10, payload as x0_2)))
                    val config: a5_2 = callback as a5_2
                    w_2.c(
                        row_mod,
                        density,
                        config.c,
                        config.d,
                        config.e,
                        text as r1.a_2,
                        items as y2.x_2,
                        v0.i_2.e,
                        v0.i_2.a,
                        stateA as r1.a_2,
                        extra as r1.a_2,
                        composer,
                        113246208,
                        3126,
                    )
                }
            }
            3 -> w_2.b(
                payload as r1.a_2,
                callback as v1.p_2,
                text as r1.a_2,
                items as r1.a_2,
                stateA as x0_2,
                extra as a5_2,
                composer,
                updateChangedFlags(3463),
            )
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val target: h0_2 = payload as h0_2
                    val valueState = callback as MutableState<Any?>
                    val policy: n1_2 = text as n1_2
                    val sizeSpec: q1_2 = items as q1_2
                    g2_2.a(
                        target,
                        valueState,
                        policy,
                        androidx.compose.ui.layout.a_2.b(stateA as v1.p_2, ResizeBoxHandler(sizeSpec.h, 10, sizeSpec.i)),
                        extra as r1.a_2,
                        composer,
                        48,
                    )
                }
            }
        }
    }
}

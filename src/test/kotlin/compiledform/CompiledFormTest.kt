/*
 * Renders a two-button row written directly against the composer under a Compose test rule, then
 * checks its layout and its click handlers. TwoButtonRow implements a function of a composer and
 * an Int, and the test casts it to a composable lambda so that setContent can run it. It emits the
 * title from ConfirmationTextContent, then a row of two buttons, the first calling onBack and the
 * second onConfirm, with labels from ButtonContent.textButton and ButtonLabelContent.confirmText.
 * The test finds the title and both labels by text, compares the buttons' bounds and counts clicks
 * on each.
 */
package compiledform

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.inspection.ConfirmationTextContent
import app.inspection2.ButtonContent
import app.servis.ui2.ButtonLabelContent
import j1.B
import j1.J
import j1.O
import j1.P
import j1.T
import j1.W
import j1.f0
import j1.i0
import j1.m
import j1.n
import j1.p_2
import j1.r
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Compiled-form code (explicit composer, changed and default masks, obfuscated library names) runs
 * on the real Compose runtime: first-commit label classes (one overriding the minified `b`) inside
 * material3 buttons, laid out by an inlined Row expansion written as the first-commit screens write it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompiledFormTest {
    /**
     * The compose rule launches a ComponentActivity to host the content, so that activity must be
     * registered before it starts.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)

    /** A title, then a Row of two buttons, in the compiled form of UrgentInspectionsContent's filter row. */
    private class TwoButtonRow(val onBack: () -> Unit, val onConfirm: () -> Unit) : (p_2, Int) -> Unit {
        override fun invoke(composer: p_2, changed: Int) {
            // Only a changed value whose bits masked by 0xb equal 2, together with composer.B()
            // returning true, takes the early return; any other changed value always goes on to
            // emit the title and the row.
            if ((changed and 0xb) == 2 && composer.B()) {
                composer.O()
                return
            }
            ConfirmationTextContent.confirmFixTitle(composer, 6)
            val modifier = v1.m_2.a
            val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            composer.T(693286680)
            val measurePolicy = v0.r0_2.a(v0.f_2(6), v1.b_2.O, composer)
            composer.T(-1323940314)
            val compositeKey = composer.P
            val localMap = composer.n()
            val rowContent = o2.s0_2.h(rowModifier)
            composer.W()
            if (composer.O) composer.m(q2.i_2.b) else composer.i0()
            j1.q_2.P(q2.i_2.e, composer, measurePolicy)
            j1.q_2.P(q2.i_2.d, composer, localMap)
            if (composer.O || composer.J() != compositeKey) {
                j1.l_2.o(compositeKey, composer, compositeKey, q2.i_2.f)
            }
            a0.e_2.r(0, rowContent, j1.u1_2(composer), composer, 2058660585)
            val rowScope = v0.s0_2.a
            composer.T(1543365980)
            // back is read from the composer and is replaced by onBack, and passed to composer.f0,
            // only when the value read equals j1.k_2.a.
            var back = composer.J()
            if (back === j1.k_2.a) {
                back = onBack
                composer.f0(back)
            }
            composer.r(false)
            // Both button calls pass the same trailing numbers; they differ only in the click
            // handler and the label content, which is why the test can tell them apart by their
            // texts.
            g1.f1_2.k(back as () -> Unit, rowScope.a(modifier, 1.0f), false, null, null, null, null, null,
                ButtonContent.textButton, composer, 805306374, 508)
            g1.f1_2.k(onConfirm, rowScope.a(modifier, 1.0f), false, null, null, null, null, null,
                ButtonLabelContent.confirmText, composer, 805306374, 508)
            j1.l_2.r(composer, false, true, false, false)
        }
    }

    @Test
    fun compiledFormContentShowsAndClicksReachHandlers() {
        // Separate counters show that each button reaches its own handler and not the other's.
        var backClicks = 0
        var confirmClicks = 0
        val screen = TwoButtonRow({ backClicks++ }, { confirmClicks++ })
        // Going through Any lets the Kotlin type checker accept casting a (p_2, Int) -> Unit
        // object to a composable lambda; the annotation silences the unchecked cast warning.
        @Suppress("UNCHECKED_CAST")
        compose.setContent(screen as Any as @Composable () -> Unit)

        // The title must appear above the buttons.
        compose.onNodeWithText("Potvrda ispravke QR veze").assertExists()
        val back = compose.onNodeWithText("Zatvori").getUnclippedBoundsInRoot()
        val confirm = compose.onNodeWithText("Potvrđujem").getUnclippedBoundsInRoot()
        // the Row places its weighted buttons side by side, each taking half of the width
        assertEquals(back.top, confirm.top)
        assertTrue(back.right <= confirm.left)

        // Two clicks on Potvrđujem and one on Zatvori must give counts 2 and 1, so no click was
        // lost or sent to the wrong handler.
        compose.onNodeWithText("Potvrđujem").performClick()
        compose.onNodeWithText("Potvrđujem").performClick()
        compose.onNodeWithText("Zatvori").performClick()
        assertEquals(2, confirmClicks)
        assertEquals(1, backClicks)
    }
}

/*
 * Draws the body of the card for the inspection in progress: a title, rows for area and status, a
 * line of counts, and a link that flips the Boolean checklist flag held in showDemoNote.
 */
package servis.ui

import app.servis.ui.ServisToggleLambdas
import app.inspection4.ComposeWidgets
import kotlin.jvm.internal.Lambda
import j1.B
import j1.J
import j1.O
import j1.P
import j1.T
import j1.f0
import j1.h
import j1.k
import j1.r
import g1.a
import g1.b
import g1.h
import g1.k

/** Card content summarising the active inspection and toggling its checklist. */
class ActiveInspectionSummary(
    val oblast: String,
    val status: String,
    val activeCount: Int,
    val items: List<*>,
    val doneCount: Int,
    val faultyCount: Int,
    val showDemoNote: j1.v0_2<Any?>
) : Lambda<Unit>(3), (v0.q_2, j1.p_2, Int) -> Unit {
    override fun invoke(cardScope: v0.q_2, composer: j1.p_2, changed: Int) {
        if (changed and 0x51 == 16 && composer.B()) {
            composer.O()
        } else {
            val typographyKey = g1.e5_2.a
            val titleStyle = (composer.k(typographyKey) as g1.d5_2).h
            g1.z4_2.b("Aktivni pregled", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
            // Only "OPREMA" maps to "PP aparati". Every other oblast value, including an
            // unexpected one, shows "Hidrantska mreža".
            ComposeWidgets.LabeledValue("Oblast", if (oblast == "OPREMA") "PP aparati" else "Hidrantska mreža", null, composer, 6)
            ComposeWidgets.LabeledValue("Status", status, null, composer, 6)
            // The total comes from items.size, not from the counts passed in. The "U toku" part
            // appears only when activeCount > 0. For example, 10 items, 4 done, 0 active and 1
            // faulty give "Ukupno: 10 • Urađeno: 4 • Neispravno: 1".
            val summary = "Ukupno: ${items.size} • Urađeno: $doneCount${if (activeCount > 0) " • U toku: $activeCount" else ""} • Neispravno: $faultyCount"
            val bodyStyle = (composer.k(typographyKey) as g1.d5_2).k
            g1.z4_2.b(summary, null, 0L, 0L, d3.l_2.P, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 196608, 0, 65502)
            val toggleLabel = if (showDemoNote.value as Boolean) "Sakrij ček-listu" else "Prikaži ček-listu uz ispravu"
            composer.T(1004871691)
            // A new toggle lambda is built and passed to composer.f0 only when composer.J()
            // returns j1.k_2.a. Otherwise the returned value is reused as the click handler.
            var onToggle: Any? = composer.J()
            if (onToggle === j1.k_2.a) {
                onToggle = ServisToggleLambdas(showDemoNote, 8)
                composer.f0(onToggle)
            }
            composer.r(false)
            ComposeWidgets.LinkButton(toggleLabel, onToggle as () -> Unit, null, false, composer, 48, 12)
        }
    }
}

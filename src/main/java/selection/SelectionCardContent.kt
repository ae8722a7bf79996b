/*
 * Draws the card that continues an inspection with the next device. It is a compiled-form lambda
 * of three arguments: the second is the composer and the third the change flags. It either takes
 * the O() path or emits a column with a title, a hint worded for hydrants or for fire
 * extinguishers, a scan button and a manual-entry button.
 */
package selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.inspection4.ActionButton
import app.inspection4.OutlinedActionButton
import app.servis.workflow.NavActionLambda
import app.servis.workflow.ReviewStepLambda
import j1.B
import j1.O
import j1.emit
import j1.p_2
import kotlin.jvm.internal.l_2
import theme.SecondaryText

/**
 * The card that continues the inspection with the next device: it is identified in the field, by
 * its QR ([scan]) or by hand ([manual]); [isHydrant] picks the hydrant wording.
 */
class SelectionCardContent(
    @JvmField val isHydrant: Boolean,
    @JvmField val scan: NavActionLambda,
    @JvmField val manual: ReviewStepLambda,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : l_2(3), da.f_2<Any?, Any?, Any?, Any?> {

    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as p_2
        val changed = (p3 as Number).toInt()
        // Only flags whose bits 0, 4 and 6 read exactly 16 can reach O(): changed 0x10 masks to 16
        // and can, while 0x11 masks to 0x11 and always draws.
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            composer.emit {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Nastavak pregleda", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    Text(
                        if (isHydrant) "Pregledaj sledeći hidrant QR skeniranjem ili ručnim unosom oznake/lokacije."
                        else "Pregledaj sledeći PP aparat QR skeniranjem ili ručnim unosom broja/tipa.",
                        color = SecondaryText,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    ActionButton("Skeniraj QR", scan)
                    // manual is wrapped so that the button gets a plain no-argument click that
                    // calls it.
                    OutlinedActionButton(if (isHydrant) "Ručni unos hidranta" else "Ručni unos PP aparata", { manual() })
                }
            }
        }
        // Both paths return kotlin.Unit's instance as the lambda's result.
        return q9.k_2.a
    }
}

/*
 * Supplies the title and the body text of the replacement-device confirmation. Index 0 draws the
 * title and any other index draws the warning about a device already used as a replacement, and
 * the companion keeps one instance of each.
 */
package app.servis.ui2

import g1.z4_2
import j1.B
import j1.O
import j1.p_2

class ReplacementWarningContent(val index: Int) : Function2<p_2, Int, Unit> {
    override fun invoke(p1: p_2, p2: Int): Unit = when (index) {
        // This two-argument form masks with 0xb and compares to 2: p2 = 2 defers to p1.B(), while
        // p2 = 3 always draws.
        0 -> if (p2 and 0xb != 2 || !p1.B()) {
            z4_2.b("Potvrda zamenskog aparata", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070)
        } else p1.O()
        else -> if (p2 and 0xb != 2 || !p1.B()) {
            z4_2.b("Izabrani aparat je već označen kao zamenski u ovoj ispravi. Nastavi samo ako je prethodna zamena stornirana ili je operativno odobrena posebna zamena. Isti aparat ne može zameniti dva neispravna uređaja.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070)
        } else p1.O()
    }
    companion object {
        val replacementConfirm = ReplacementWarningContent(0)
        val replacementConflictWarning = ReplacementWarningContent(1)
    }
}

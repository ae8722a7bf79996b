/*
 * Supplies fixed button-label text to a composable slot: each instance's index picks the string
 * passed to z4_2.b, and the companion holds one shared instance per index. The label is drawn
 * unless the masked flags equal 16 and p2.B() returns true, in which case p2.O() is called
 * instead.
 */
package app.servis.ui2

import g1.z4_2
import j1.B
import j1.O
import j1.p_2
import app.paging.s0_2

// Ekstrahovani composable-lambde.
class ButtonLabelContent(val index: Int) : Function3<s0_2, p_2, Int, Unit> {
    /**
     * With p3 = 0x10, p3 and 0x51 is 16, so drawing depends on p2.B(); with p3 = 0x11 the result
     * is 17, and the label is always drawn.
     */
    override fun invoke(p1: s0_2, p2: p_2, p3: Int): Unit = when (index) {
        0 -> if (p3 and 0x51 != 16 || !p2.B()) {
            z4_2.b("Nazad", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 131070)
        } else p2.O()
        1 -> if (p3 and 0x51 != 16 || !p2.B()) {
            z4_2.b("Potvrđujem", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 131070)
        } else p2.O()
        2 -> if (p3 and 0x51 != 16 || !p2.B()) {
            z4_2.b("Odustani", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 131070)
        } else p2.O()
        3 -> if (p3 and 0x51 != 16 || !p2.B()) {
            z4_2.b("Nazad", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 131070)
        } else p2.O()
        else -> if (p3 and 0x51 != 16 || !p2.B()) {
            z4_2.b("Nazad na ispravu", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 131070)
        } else p2.O()
    }
    /**
     * backOutlined and backOutlinedAlt draw identical text despite their different indices.
     */
    companion object {
        val backOutlined = ButtonLabelContent(0)
        val confirmText = ButtonLabelContent(1)
        val cancelText = ButtonLabelContent(2)
        val backOutlinedAlt = ButtonLabelContent(3)
        val backToRepairText = ButtonLabelContent(4)
    }
}

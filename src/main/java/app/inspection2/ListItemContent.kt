/*
 * Supplies the row content for each index of a list of strings. It looks up the item, gets a click
 * handler built from onTap, the item and onDetail, and passes the item's text to z4_2.b. The
 * colour and weight differ when the item equals selectedItem. The handler is kept in the
 * composer's slot and rebuilt only when one of those three inputs changes.
 */
package app.inspection2

import actions.ItemClickAction
import g1.d5_2
import g1.e5_2
import g1.z4_2
import g1.k
import j1.p_2
import j1.B
import j1.O
import j1.T
import j1.J
import j1.d
import j1.f
import j1.f0
import j1.k
import j1.r
import kotlin.jvm.internal.l_2
import theme.ZopColors

class ListItemContent(
    @JvmField val items       : List<String>,
    @JvmField val onTap       : da.c_2<*, *>,
    @JvmField val onDetail    : da.c_2<*, *>,
    @JvmField val selectedItem: String?,
) : l_2(4), da.g_2<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = scope as w0.b_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as p_2
        val changed = (changedArg as Number).toInt()
        // When changed has none of the 0xe bits set, 4 or 2 is ORed in, depending on
        // composer.f(itemScope). The index adds 32 or 16 the same way before the skip test below.
        val dirty = if ((changed and 0xe) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if (((if ((changed and 0x70) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x2db) == 146 &&
            composer.B()
        ) {
            composer.O()
        } else {
            // index must lie within items, or the list lookup throws IndexOutOfBoundsException.
            val item = items[index]
            composer.T(-921897248)
            val rowModifier = androidx.compose.foundation.layout.c_2.c(v1.m_2.a, 1.0F)
            composer.T(-29733440)
            val tap = onTap
            val changedInputs = composer.f(tap) or composer.f(item)
            val detail = onDetail
            val invalid = changedInputs or composer.f(detail)
            // Reuse the remembered click handler unless its inputs changed
            var remembered = composer.J()
            // The handler is also built on the first pass, when the slot still holds j1.k_2.a.
            if (invalid || remembered == j1.k_2.a) {
                remembered = ItemClickAction(tap, item, detail, 8)
                composer.f0(remembered)
            }
            val onClick = remembered as da.a_2<*>
            composer.r(false)
            val textModifier = androidx.compose.foundation.layout.b_2.g(
                androidx.compose.foundation.a_2.d(rowModifier, false, onClick, 7), 0.0F, 9, 1)
            val textStyle = (composer.k(e5_2.a) as d5_2).k
            val selected = selectedItem
            // Selection is decided by string equality. Duplicate strings equal to selectedItem are
            // all highlighted, and a null selectedItem highlights none.
            val weight = if (item == selected) d3.l_2.Q else d3.l_2.N
            z4_2.b(item, textModifier, if (item == selected) ZopColors.selected else ZopColors.text, 0L, weight, 0L, null,
                0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65496)
            composer.r(false)
        }
        return q9.k_2.a
    }
}

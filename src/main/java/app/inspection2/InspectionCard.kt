/*
 * Fills the active-document card. It adds a heading and a summary line, which is built from entity
 * or is a placeholder when entity is null. It then adds a progress line only when items is
 * non-empty, and a button wired to onOpen. InspectionScreen builds this class with its entity,
 * items and currentIndex, so doneCount receives that index. Whether entity is non-null is passed
 * to the button.
 */
package app.inspection2

import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import app.inspection4.ComposeWidgets
import g1.d5_2
import g1.e5_2
import g1.z4_2
import g1.h
import g1.k
import g1.l
import j1.B
import j1.O
import j1.T
import j1.k
import j1.p_2
import j1.r
import kotlin.jvm.internal.l_2
import theme.ZopColors

class InspectionCard(
    @JvmField val entity: ServisIspravaLocalEntity?,
    @JvmField val items: List<Any?>,
    @JvmField val doneCount: Int,
    @JvmField val onOpen: da.a_2<Unit>,
) : l_2(3), da.f_2<Any?, Any?, Any?, Any?> {

    override fun b(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            // All three text styles come from the same composer.k lookup on this key, and each one
            // reads a different field of d5_2.
            val typographyKey = e5_2.a
            val titleStyle = (composer.k(typographyKey) as d5_2).h
            z4_2.b("Aktivna isprava", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614,
                0, 65502)
            val current = entity
            val summary: String
            if (current != null) {
                val evidencijskiBroj = current.evidencijskiBroj
                // Falls back to a shortened local id while no registry number exists
                summary = r9.m_2.v(
                    r9.l_2.o(arrayOf<String?>(
                        evidencijskiBroj ?: la.g_2.O(8, current.localId),
                        current.pogonNaziv,
                        current.objekatNaziv,
                    )),
                    " / ", null, null, null, 62,
                )
            } else {
                summary = "Biće otvorena čim izabereš opremu."
            }
            z4_2.b(summary, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typographyKey) as d5_2).k,
                composer, 0, 0, 65534)
            // This composer.T call is matched by composer.r(false) after the if, and both run
            // whether the list is empty or not. Any change to the conditional line should stay
            // between them.
            composer.T(1093065483)
            val list = items
            // An empty items list produces no progress line, whatever doneCount holds.
            if (!list.isEmpty()) {
                val progress = j1.l_2.i("Do sada u ispravi: ", list.size, " stavki, urađeno: ", doneCount, ".")
                val progressStyle = (composer.k(typographyKey) as d5_2).l
                z4_2.b(progress, null, ZopColors.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, progressStyle, composer,
                    384, 0, 65530)
            }
            composer.r(false)
            // With no entity, false is passed here while the summary above shows the placeholder
            // text.
            val hasEntity = current != null
            ComposeWidgets.OutlinedActionButton("Otvori prikaz isprave", onOpen, null, hasEntity, composer, 6, 4)
        }
        return q9.k_2.a
    }
}

/*
 * Lays out the next-item step. A titled card switches its title and icon on isHydrant. Below it
 * come a box holding InspectionCard, a box holding SelectionCardContent, a fixed info banner and a
 * confirm button. Constructor fields are forwarded to the child contents without change. onAdd
 * becomes both the InspectionCard's onOpen and the click handler of its surrounding box, and
 * onConfirm goes to the bottom button.
 */
package app.inspection2

import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import app.inspection4.ItemCardsKt
import app.inspection4.WarningBanner
import g1.f1_2
import j1.B
import j1.O
import j1.p_2
import kotlin.jvm.internal.l_2
import selection.SelectionCardContent
import app.servis.workflow.NavActionLambda
import app.servis.workflow.ReviewStepLambda

class InspectionScreen(
    @JvmField val isHydrant      : Boolean,
    @JvmField val entity         : ServisIspravaLocalEntity?,
    @JvmField val onAdd          : da.a_2<Unit>,
    @JvmField val onConfirm      : da.a_2<Unit>,
    @JvmField val items          : List<Any?>,
    @JvmField val currentIndex   : Int,
    @JvmField val actions        : NavActionLambda,
    @JvmField val reviewer       : ReviewStepLambda,
) : l_2(3), da.f_2<Any?, Any?, Any?, Any?> {

    override fun b(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            // hydrant is read once so that the title, the icon and SelectionCardContent all get
            // the same value.
            val hydrant = isHydrant
            ItemCardsKt.TitledCard(
                if (hydrant) "Sledeći hidrant" else "Sledeći PP aparat",
                "Izbor mora da krene od terena: QR skener ili ručni unos. Aplikacija ne bira sledeću stavku iz baze.",
                if (hydrant) "H" else "🧯", null, null, composer, 48, 24,
            )
            val current = entity
            val clickable = current != null
            // The same base modifier seeds both the clickable card modifier and the button
            // modifier.
            val modifier = v1.m_2.a
            val onOpen = onAdd
            // The card opens the document only once one exists
            val cardModifier = androidx.compose.foundation.a_2.d(modifier, clickable, onOpen, 6)
            ItemCardsKt.ContentBox(cardModifier, 0L,
                r1.f_2.b(composer, 820266426, InspectionCard(current, items, currentIndex, onOpen)), composer, 384, 2)
            ItemCardsKt.ContentBox(null, 0L,
                r1.f_2.b(composer, 1859802851, SelectionCardContent(hydrant, actions, reviewer, 3)), composer, 384, 3)
            WarningBanner.show(
                "Kontrolor mora svesno da identifikuje svaku sledeću stavku. " +
                        "Nema automatskog skakanja na prvi neurađeni red iz registra.",
                "info", composer, 54,
            )
            val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
            // The button label content is a shared instance from InspectionLambdas, not built on
            // each call.
            val buttonContent = InspectionLambdas.confirmButtonContent
            f1_2.k(onConfirm, buttonModifier, false, null, null, null, null, null, buttonContent, composer, 805306416, 508)
        }
        return q9.k_2.a
    }
}

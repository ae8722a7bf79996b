/*
 * Renders the service-required screen for one device card. It draws a title card built from the
 * card's fields, a warning banner, and a content box holding an InspectionCardContent built from
 * the same state. Below these come an optional button to open service devices, a next-device
 * button, and a final f1_2.k call that receives content. The inputs are captured at construction,
 * and device, dateFormatter and awaitingConfirmation only pass through to the inner card.
 */
package app.servis.ui2

import app.inspection4.ActionButton
import app.inspection4.ContentBox
import app.inspection4.TitledCard
import app.inspection4.WarningBanner
import app.servis.workflow.ReviewStepLambda
import com.veltavio.zopservis.data.ServisMobileCardDto
import alnovik.PpaFieldInspectionBlock
import j1.p_2
import r1.f_2
import app.paging.q_2
import java.time.format.DateTimeFormatter
import j1.B
import j1.O
import j1.T
import j1.h
import j1.k
import j1.o
import j1.r
import j1.v

class ServiceScreenContent(
    val card: ServisMobileCardDto?,
    val removalFromUse: Boolean,
    val workOrderNumber: String?,
    val onOpenServiceDevices: () -> Unit,
    val onNextDevice: ReviewStepLambda,
    val content: () -> Unit,
    val device: PpaFieldInspectionBlock?,
    val dateFormatter: DateTimeFormatter,
    val awaitingConfirmation: Boolean,
) : Function3<q_2, p_2, Int, Unit> {
    override fun invoke(p1: q_2, p2: p_2, p3: Int): Unit = if (p3 and 0x51 != 16 || !p2.B()) {
        val dto = card
        val tipAparata = (dto?.tipAparata) ?: (dto?.tip)
        // A null card or a null fabrickiBroj makes s1 null, and otherwise it is "br. " followed by
        // the number.
        val s1 = dto?.fabrickiBroj?.let { "br. ".plus(it) }
        val s2 = r9.m_2.v(
            r9.l_2.o(arrayOf(tipAparata, s1)),
            " • ",
            null,
            null,
            null,
            62
        )
        // When la.o_2.h reports true for the joined text, the title falls back to "PP aparat".
        val s3 = if (la.o_2.h(s2)) "PP aparat" else s2
        // A null card skips every field and yields "Terenska identifikacija".
        val lokacija = dto?.lokacija ?: (dto?.mestoPolozaj) ?: (dto?.objekatNaziv) ?: "Terenska identifikacija"
        TitledCard(s3, lokacija, "\uD83E\uDDEF", null, null, p2, 384, 24)
        WarningBanner.show(if (removalFromUse) "APARAT JE ZA POVLAČENJE IZ UPOTREBE" else "OBAVEZNO HVP ISPITIVANJE U SERVISU", "bad", p2, 48)
        // removalFromUse is passed as the inner card's fieldInspection, so the removal case gets
        // the withdrawal heading and procedure.
        ContentBox(null, 0L, f_2.b(p2, -1285255683, InspectionCardContent(removalFromUse, device, dateFormatter, workOrderNumber, awaitingConfirmation)), p2, 384, 3)
        p2.T(-1109385414)
        // With removalFromUse false and workOrderNumber null, the service-devices button is
        // hidden.
        if (!removalFromUse && workOrderNumber != null) {
            ActionButton("Otvori uređaje u servisu", onOpenServiceDevices, null, false, p2, 6, 12)
        }
        p2.r(false)
        ActionButton("Izaberi sledeći PP aparat", onNextDevice, null, false, p2, 6, 12)
        g1.f1_2.k(content, androidx.compose.foundation.layout.c_2.c(v1.m_2.a, 1.0f), false, null, null, null, null, null, ThemeColor.buttonContent, p2, 805306416, 508)
    } else p2.O()
}

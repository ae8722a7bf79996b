/*
 * Builds the body of a card for a device that cannot continue inspection. It shows a heading
 * chosen by fieldInspection, then the device message or a fallback, then a transport note that
 * appears only for non-field inspection. After these come label rows for last HVP, due date, age
 * and procedure, plus a shipment-status row for non-field inspection. Every value is read from the
 * constructor fields when invoked, and dates are rendered with the supplied dateFormatter.
 */
package app.servis.ui2

import app.inspection4.LabelWithDescription
import app.ui.FontSize
import app.ui.noteTextColor
import g1.d5_2
import g1.e5_2
import g1.z4_2
import alnovik.PpaFieldInspectionBlock
import j1.p_2
import app.paging.q_2
import java.time.format.DateTimeFormatter
import j1.B
import j1.O
import j1.T
import j1.f
import j1.h
import j1.k
import j1.r
import g1.a
import g1.b
import g1.f
import g1.h
import g1.k

// Ekstrahovani composable-lambde.
class InspectionCardContent(
    val fieldInspection: Boolean,
    val device: PpaFieldInspectionBlock?,
    val dateFormatter: DateTimeFormatter,
    val workOrderNumber: String?,
    val awaitingConfirmation: Boolean,
) : Function3<q_2, p_2, Int, Unit> {
    override fun invoke(p1: q_2, p2: p_2, p3: Int): Unit {
        if (p3 and 0x51 != 16 || !p2.B()) {
            z4_2.b(if (fieldInspection) "Terenski pregled nije dozvoljen" else "Nije moguće nastaviti periodični pregled", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, (p2.k(e5_2.a) as d5_2).h, p2, 196608, 0, 65502)
            // A null device or a null message both show the fixed blocked-device sentence.
            z4_2.b(device?.message ?: "Aparat je blokiran za nastavak terenskog pregleda.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (p2.k(e5_2.a) as d5_2).k, p2, 0, 0, 65534)
            // The conditional note sits between p2.T with a fixed key and p2.r(false), and both
            // calls run whether or not the note is drawn.
            p2.T(1131756883)
            if (!fieldInspection) {
                z4_2.b("Aparat je potrebno fizički transportovati do servisa. Tek nakon sprovedenog HVP pregleda i evidentiranja rezultata može ponovo u redovan ciklus pregleda.", null, FontSize.noteTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, (p2.k(e5_2.a) as d5_2).k, p2, 390, 0, 65530)
            }
            p2.r(false)
            // A full date wins over the year. With lastHvpDate null and lastHvpYear 2019, j1.l_2.f
            // gets 2019 and ". (samo godina)", and with both null the description is null.
            LabelWithDescription(title = "Poslednji HVP", description = device?.lastHvpDate?.format(dateFormatter) ?: device?.lastHvpYear?.let { y ->
                j1.l_2.f(
                    y.toInt(), ". (samo godina)"
                )
            }, modifier = null, composer = p2, changed = 6)
            LabelWithDescription(title = "HVP dospeo", description = device?.dueDate?.format(dateFormatter) ?: device?.dueYear?.let { y ->
                j1.l_2.f(
                    y.toInt(), ". godine"
                )
            }, modifier = null, composer = p2, changed = 6)
            // Age has no date fallback, so a null device or a null ageYears leaves the description
            // null.
            LabelWithDescription(
                title = "Starost aparata", description = device?.ageYears?.let { y ->
                    j1.l_2.f(
                        y.toInt(), " godina"
                    )
                }, modifier = null, composer = p2, changed = 6
            )
            LabelWithDescription(title = "Procedura", description = if (fieldInspection) "Povlačenje / rashodovanje" else "Kontrolno HVP ispitivanje", modifier = null, composer = p2, changed = 6)
            if (!fieldInspection) {
                // workOrderNumber takes precedence: non-null gives "POTVRĐENA", null with
                // awaitingConfirmation gives "ČEKA POTVRDU", and null without it gives "NIJE
                // POTVRĐENA".
                LabelWithDescription(
                    title = "Otprema u servis", description = if (workOrderNumber != null) "POTVRĐENA — HVP radni nalog je dostupan" else if (awaitingConfirmation) "ČEKA POTVRDU" else "NIJE POTVRĐENA", modifier = null, composer = p2, changed = 6
                )
            }
        } else p2.O()
    }
}

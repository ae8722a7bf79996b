/*
 * Exercises the local data jobs behind ServisRepository and ServisLocalRepository: QR resolving
 * and linking, building isprave, PPA workshop orders and the spare-part catalogue. Cards are
 * imported or passed in, and the repositories write rows and queue outbox entries. Some tests read
 * the outbox table with raw SQL to see what was queued. Both repositories share one context, so
 * rows written by one are read by the other.
 */
package com.veltavio.zopservis.data

import com.google.gson.Gson
import com.veltavio.zopservis.data.local.db.ServisLocalDatabase
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import com.veltavio.zopservis.data.service.PpaSparePartDto
import com.veltavio.zopservis.data.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalDataJobsTest {
    private val context = freshContext()
    private val session = SessionStore(context)
    private val repo = ServisRepository(context, session, ApiClient(session))
    private val localRepo = ServisLocalRepository(context)
    /**
     * Fixed coordinates that the QR resolve audit must carry into its outbox payload.
     */
    private val location = LocationPayload(44.8, 20.4, 5.0, null, "2026-01-01T10:00:00Z")

    @Test
    fun cardIsFoundByItsQrTextAndByTheTokenInAnotherQrText() {
        io { localRepo.importCards(listOf(ppaCard("Q1", qr = "ZOP|SERVIS|PPA|TOKEN-Q1"))) }
        assertEquals("Q1", io { repo.resolveQr("ZOP|SERVIS|PPA|TOKEN-Q1", location) }?.card?.id)
        // A payload with other leading parts still finds Q1, because its last part is the same
        // token.
        assertEquals("Q1", io { repo.resolveQr("ZOP|OTHER|PRINT|TOKEN-Q1", location) }?.card?.id)
        val unknown = io { repo.resolveQr("ZOP|SERVIS|PPA|TOKEN-X", location) }
        // An unmatched payload still returns a result, with no card but with the token taken from
        // it.
        assertEquals(null to "TOKEN-X", unknown?.card to unknown?.qrToken)
        // The scan's position goes with the queued resolve.
        val audit = ServisLocalDatabase.get(context).openHelper.readableDatabase
            .query("SELECT payload_json FROM servis_outbox_local WHERE operation_type = 'QR_RESOLVE_AUDIT'").use { c -> c.moveToLast(); c.getString(0) }
        // The last audit row returned must hold the latitude and longitude passed to resolveQr; on
        // failure, the message shows that payload.
        assertTrue(audit, audit.contains("44.8") && audit.contains("20.4"))
    }

    @Test
    fun qrIsLinkedToACardAndTheLinkIsKeptInTheOutbox() {
        io { localRepo.importCards(listOf(ppaCard("L1"))) }
        val linked = io { repo.linkQr("ZOP|SERVIS|PPA|TOKEN-L1", ppaCard("L1")) }
        // The link is kept on the device only, with the token split off the payload and the card
        // it now points at.
        assertEquals(listOf("LOCAL_ONLY", "TOKEN-L1", "L1"), listOf(linked.status, linked.qrToken, linked.card?.id))
        assertEquals("L1", io { repo.resolveQr("ZOP|SERVIS|PPA|TOKEN-L1", location) }?.card?.id)
        // Rows come back in creation order as type, aggregate id and status triples; the aggregate
        // id joins the entity type and the card id.
        val outbox = ServisLocalDatabase.get(context).openHelper.readableDatabase
            .query("SELECT operation_type, aggregate_local_id, status FROM servis_outbox_local ORDER BY created_at").use { c ->
                generateSequence { if (c.moveToNext()) listOf(c.getString(0), c.getString(1), c.getString(2)) else null }.toList()
            }
        // The DEMO keeps outbox rows on the device, so none of them counts as waiting to be sent.
        assertEquals(listOf("QR_LINK", "OPREMA|L1", "LOCAL_ONLY"), outbox.first { it[0] == "QR_LINK" })
        assertEquals(0, io { repo.offlineStatus() }.pendingQrLinks)
    }

    @Test
    fun ispravaIsCreatedForAScopeAndACardIsAdded() {
        // Equipment scoped down to objekat gives a PPA isprava at OBJEKAT level.
        val draft = io { localRepo.createIspravaFromObuhvat("OPREMA", "DEMO celina", "DEMO pogon", "DEMO objekat", null) }
        assertEquals("PPA" to "OBJEKAT", draft.isprava.oblast to draft.isprava.obuhvatTip)
        val added = io { localRepo.addCardToIsprava(draft.isprava.localId, ppaCard("I1")) }
        assertEquals(listOf("I1"), added.rows.map { it.entityId })
        // The same device under another id is the same PPA identity and is not added twice.
        val again = io { localRepo.addCardToIsprava(draft.isprava.localId, ppaCard("I1-COPY", fabrickiBroj = "FB-I1")) }
        // ppaCard gives I1 the factory number FB-I1 by default, so the copy matches it and the
        // isprava still has one row.
        assertEquals(1, again.rows.size)
        // A PP aparat may stand in one periodic and one control isprava at once, not in two periodic ones.
        val second = io { localRepo.createIspravaFromObuhvat("OPREMA", "DEMO celina", "DEMO pogon", null, null) }
        // The second draft is also periodic, so adding I1 fails while I1 stands in the first one.
        assertTrue(runCatching { io { localRepo.addCardToIsprava(second.isprava.localId, ppaCard("I1")) } }.isFailure)
        // Writing the kind through the DAO turns the second isprava into a control one, which
        // removes the conflict.
        io { ServisLocalDatabase.get(context).dao().upsertIsprava(second.isprava.copy(vrsta = "KONTROLNO_ISPITIVANJE")) }
        assertEquals(listOf("I1"), io { localRepo.addCardToIsprava(second.isprava.localId, ppaCard("I1")) }.rows.map { it.entityId })
        // An isprava id that is no longer stored falls back to the card's own isprava.
        assertEquals(draft.isprava.localId, io { localRepo.addCardToIsprava("MISSING", ppaCard("I1")) }.isprava.localId)
    }

    @Test
    fun workshopOrderIsStartedSavedAndReturned() {
        val card = ppaCard("W1").copy(detalji = mapOf("servisiranjeEvidencijaId" to "ev12ab34cd"))
        val started = io { repo.startPpaWorkshopOrder(card, "POPRAVKA", "Serviser") }
        assertEquals(listOf("U_SERVISU", "DRAFT"), listOf(started.status, started.syncStatus))
        // The suffix is the evidence id from detalji cut to eight characters and upper-cased:
        // ev12ab34cd gives EV12AB34.
        assertTrue(started.brojRadnogNaloga.endsWith("-EV12AB34"))
        val request = Gson().fromJson(started.requestJson, PpaServiceUpdateRequest::class.java)
        // The stored request comes pre-filled with 0.12 kg as the prescribed propellant gas mass
        // for this card.
        assertEquals(0.12, request.servisniKoraci?.propisanaMasaPogonskogGasaKg)

        val refused = runCatching { io { repo.returnPpaWorkshopOrder(started.localId) } }.exceptionOrNull()
        // A draft order still in service cannot be returned.
        assertTrue(refused is IllegalArgumentException)
        val saved = io { repo.savePpaWorkshopOrder(started.localId, request.copy(status = "SERVISIRAN")) }
        // Saving with status SERVISIRAN moves the sync state from DRAFT to PENDING, and after that
        // the return succeeds.
        assertEquals(listOf("SERVISIRAN", "PENDING"), listOf(saved.status, saved.syncStatus))
        assertEquals("VRACEN_U_UPOTREBU", io { repo.returnPpaWorkshopOrder(started.localId) }.status)
        assertEquals(1, io { repo.offlineStatus() }.pendingPpaServiceWorkOrders)
    }

    @Test
    fun sparePartsAreReplacedFilteredForTheDeviceAndFoundByQr() {
        val parts = listOf(
            PpaSparePartDto(id = "1", sifra = "PL-6", naziv = "Plomba", tipGrupa = "sve"),
            PpaSparePartDto(id = "2", naziv = "Ventil S6", tipGrupa = "S", tipAparataPattern = "S- 6", proizvodjacPattern = "vatrogasna", qrToken = "RD-2"),
            PpaSparePartDto(id = "3", naziv = "Ventil CO2", tipGrupa = "CO2"),
            PpaSparePartDto(id = "4", naziv = "Stari deo", aktivno = false),
            PpaSparePartDto(id = " ", naziv = "Bez šifre"),
        )
        assertEquals(4, io { localRepo.importPpaSpareParts(parts) })
        val card = ppaCard("R1")
        // For this S-6 card, only the part for all types and the S-group part whose type and maker
        // patterns fit come back; the CO2 part and the inactive one do not.
        assertEquals(listOf("1", "2"), io { localRepo.ppaSpareParts(card) }.map { it.localId }.sorted())
        assertEquals(listOf("2"), io { localRepo.ppaSpareParts(card, "ventil") }.map { it.localId })
        assertEquals("2", io { localRepo.ppaSparePartByQr("ZOP|SERVIS|DEO|RD-2") }?.localId)
        // The sum is zero only if the empty import reports nothing and the lookup with no card
        // then finds nothing.
        assertEquals(0, io { localRepo.importPpaSpareParts(emptyList()) } + io { localRepo.ppaSpareParts(null) }.size)
    }
}

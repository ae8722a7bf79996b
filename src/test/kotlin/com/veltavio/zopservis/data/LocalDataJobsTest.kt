package com.veltavio.zopservis.data

import com.google.gson.Gson
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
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
    private val location = LocationPayload(44.8, 20.4, 5.0, null, "2026-01-01T10:00:00Z")

    @Test
    fun cardIsFoundByItsQrTextAndByTheTokenInAnotherQrText() {
        io { localRepo.importCards(listOf(ppaCard("Q1", qr = "ZOP|SERVIS|PPA|TOKEN-Q1"))) }
        assertEquals("Q1", io { repo.resolveQr("ZOP|SERVIS|PPA|TOKEN-Q1", location) }?.card?.id)
        assertEquals("Q1", io { repo.resolveQr("ZOP|OTHER|PRINT|TOKEN-Q1", location) }?.card?.id)
        val unknown = io { repo.resolveQr("ZOP|SERVIS|PPA|TOKEN-X", location) }
        assertEquals(null to "TOKEN-X", unknown?.card to unknown?.qrToken)
    }

    @Test
    fun ispravaIsCreatedForAScopeAndACardIsAdded() {
        val draft = io { localRepo.createIspravaFromObuhvat("OPREMA", "DEMO celina", "DEMO pogon", "DEMO objekat", null) }
        assertEquals("PPA" to "OBJEKAT", draft.isprava.oblast to draft.isprava.obuhvatTip)
        val added = io { localRepo.addCardToIsprava(draft.isprava.localId, ppaCard("I1")) }
        assertEquals(listOf("I1"), added.rows.map { it.entityId })
        // The same device under another id is the same PPA identity and is not added twice.
        val again = io { localRepo.addCardToIsprava(draft.isprava.localId, ppaCard("I1-COPY", fabrickiBroj = "FB-I1")) }
        assertEquals(1, again.rows.size)
    }

    @Test
    fun workshopOrderIsStartedSavedAndReturned() {
        val card = ppaCard("W1").copy(detalji = mapOf("servisiranjeEvidencijaId" to "ev12ab34cd"))
        val started = io { repo.startPpaWorkshopOrder(card, "POPRAVKA", "Serviser") }
        assertEquals(listOf("U_SERVISU", "DRAFT"), listOf(started.status, started.syncStatus))
        assertTrue(started.brojRadnogNaloga.endsWith("-EV12AB34"))
        val request = Gson().fromJson(started.requestJson, PpaServiceUpdateRequest::class.java)
        assertEquals(0.12, request.servisniKoraci?.propisanaMasaPogonskogGasaKg)

        val refused = runCatching { io { repo.returnPpaWorkshopOrder(started.localId) } }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)
        val saved = io { repo.savePpaWorkshopOrder(started.localId, request.copy(status = "SERVISIRAN")) }
        assertEquals(listOf("SERVISIRAN", "PENDING"), listOf(saved.status, saved.syncStatus))
        assertEquals("VRACEN_U_UPOTREBU", io { repo.returnPpaWorkshopOrder(started.localId) }.status)
        assertEquals(1, io { repo.offlineStatus() }.pendingPpaServiceWorkOrders)
    }
}

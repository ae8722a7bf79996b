/*
 * Checks how ServisAccessPolicy decides from a role, a set of capabilities and a set of apps, and
 * how IspravaWorkflow.navigateBack picks the previous screen from ServisState. The first test
 * builds policies and reads their feature flags and canAccessScreen answers for screen and entity
 * kind pairs. The second sets state.screen, calls navigateBack and reads the screen that results,
 * changing the route, return route, open isprava, PPA step and Pregledi section between calls to
 * reach each branch.
 */
package com.veltavio.zopservis.start

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.access.ServisAccessPolicy
import app.inspection3.InspectionGpsController
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccessAndBackTest {
    /**
     * Fourteen capabilities for equipment, QR, PPA, hydrant and document rights; with the
     * DEMO_LOCAL role and the SERVIS app they must open scanning, inspections, documents and the
     * workshop.
     */
    private val demo = setOf(
        "SERVIS_OPREMA_VIEW", "SERVIS_OPREMA_CREATE", "SERVIS_QR_RESOLVE", "SERVIS_QR_SCAN_GPS", "SERVIS_QR_LINK",
        "SERVIS_PPA_PERIODICNO", "SERVIS_PPA_KONTROLNO", "SERVIS_OBRAZAC_PPA_UPSERT", "SERVIS_HIDRANT_PRVO",
        "SERVIS_HIDRANT_PERIODICNO", "SERVIS_OBRAZAC_HIDRANT_UPSERT", "SERVIS_DOKUMENT_DRAFT", "SERVIS_DOKUMENT_PDF_VIEW",
        "SERVIS_ISPRAVA_VIEW",
    )

    @Test
    fun accessPolicyFollowsRoleAppAndCapabilities() {
        val demoPolicy = ServisAccessPolicy("DEMO_LOCAL", demo, setOf("SERVIS"))
        // The workshop flag is expected to be on with these capabilities as well, although the set
        // names only PPA inspection rights.
        assertTrue(demoPolicy.canScanQr && demoPolicy.anyInspectionAccess && demoPolicy.documentAccess && demoPolicy.ppaWorkshopAccess)
        assertTrue(demoPolicy.canAccessScreen("isprava_detail", "HIDRANT_MESTO") && demoPolicy.canAccessScreen("scan", null))

        // Without the SERVIS app nothing but the always-open screens may be opened, whatever the capabilities.
        val otherApp = ServisAccessPolicy("SERVISER", demo, setOf("CENTAR"))
        // Same role and capabilities as a working serviser, but the apps set holds only CENTAR, so
        // every feature flag must be off.
        assertFalse(otherApp.anyInspectionAccess || otherApp.equipmentAccess || otherApp.canScanQr)
        assertTrue(listOf("home", "settings", "sync").all { otherApp.canAccessScreen(it, null) })
        assertFalse(otherApp.canAccessScreen("pregled_menu", null))

        // Hydrant rights only: PP screens and the workshop are closed, hydrant ones open; scanning needs a QR right.
        val hydrantOnly = ServisAccessPolicy("SERVISER", setOf("SERVIS_HIDRANT_PERIODICNO", "SERVIS_ISPRAVA_VIEW"), setOf("SERVIS"))
        assertFalse(hydrantOnly.canAccessScreen("ppa", "OPREMA") || hydrantOnly.canAccessScreen("servis_status", "OPREMA"))
        assertTrue(hydrantOnly.canAccessScreen("hidrant", "HIDRANT_MESTO") && hydrantOnly.canAccessScreen("isprave_list", null))
        // isprava_detail is refused for OPREMA even though SERVIS_ISPRAVA_VIEW is held, and scan
        // is refused even for a hydrant, since the set has no SERVIS_QR capability.
        assertFalse(hydrantOnly.canAccessScreen("isprava_detail", "OPREMA") || hydrantOnly.canAccessScreen("scan", "HIDRANT_MESTO"))
        assertFalse(hydrantOnly.canAccessScreen("oprema_menu", null))

        // Admin roles open everything, case-insensitively, even without the app in the list.
        val admin = ServisAccessPolicy(" servis_admin ", emptySet(), emptySet())
        assertTrue(admin.ppaWorkshopAccess && admin.canAccessScreen("ppa_workshop_order", "OPREMA") && admin.canAccessScreen("oprema_unos", null))
        // version must differ between these two policies, which differ in role, capabilities and
        // apps.
        assertTrue(admin.version != demoPolicy.version)
    }

    @Test
    fun backFollowsTheRouteTable() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = SessionStore(context)
        val local = ServisLocalRepository(context)
        // Dispatchers.Unconfined runs anything the workflow launches straight away in the calling
        // thread, so no waiting is needed between steps.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val state = ServisState(null)
        // The same ServisLocalRepository is passed to ServisRepository and to the workflow.
        val workflow = IspravaWorkflow(state, session, ServisRepository(context, session, ApiClient(session), local), local, InspectionGpsController(context, scope), scope)
        // Puts the state on the given screen, calls navigateBack and returns the screen it moved
        // to, which all assertions below read.
        fun back(from: String): String { state.screen = from; workflow.navigateBack(); return state.screen }

        // These four screens have a fixed parent while no route, return route or isprava is set.
        assertEquals("home", back("settings"))
        assertEquals("oprema_menu", back("oprema_unos"))
        assertEquals("servis_status", back("ppa_workshop_order"))
        assertEquals("isprave_list", back("next_device"))
        // With state.route set, back from scan returns to that route rather than to a fixed
        // parent.
        state.route = "isprava_new"
        assertEquals("isprava_new", back("scan"))
        // A stored isprava return route decides where isprava_detail goes back to.
        state.setIspravaReturnRoute("pregled_menu")
        assertEquals("pregled_menu", back("isprava_detail"))

        // With an isprava open, the next device and the HVP block return to it.
        state.localIsprava = ServisIspravaLocalEntity(localId = "L1", oblast = "PPA", vrsta = "PERIODICNO_ISPITIVANJE", obuhvatTip = "CELINA", status = "U_TOKU", createdAt = 0, updatedAt = 0)
        assertEquals("isprava_detail", back("next_device"))
        assertEquals("isprava_detail", back("ppa_hvp_required"))

        // PPA steps go back one step at a time, the first step leaves to the card.
        state.setIdType("3 Merenja")
        assertEquals("ppa", back("ppa"))
        assertEquals("2 Vizuelno", state.getIdType())
        state.setIdType("1 ID")
        assertEquals("card", back("ppa"))

        // An open Pregledi section closes first; only then back goes home.
        state.setPregledSection("OPREMA"); state.setPregledSectionOpen(true)
        assertEquals("pregled_menu", back("pregled_menu"))
        assertEquals("home", back("pregled_menu"))
    }
}

/*
 * Checks the workshop's gating rules through ShopApp and, in a second class, an urgent inspection
 * card rendered directly in Compose. ShopRulesTest seeds cards or an order, drives the screens,
 * and reads the stored order back to confirm that a refused step changed nothing. UrgentItemTest
 * builds an IspravaWorkflow over a ServisState, renders UrgentInspectionCardContent with an
 * EntityNavigator bound to that workflow, and after a click reads the state to see where
 * navigation led.
 */
package com.veltavio.zopservis.shop

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.inspection3.InspectionGpsController
import app.navigation.EntityNavigator
import app.servis.ui.UrgentInspectionCardContent
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.LocalEntityCallback
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.UrgentInspectionDto
import com.veltavio.zopservis.data.freshContext
import com.veltavio.zopservis.data.io
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.ppaCard
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The workshop's branches (what a device must have before work, completion, return) and the urgent item's way on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShopRulesTest {
    /**
     * A new instance per test method means each test gets its own context, session and
     * repositories.
     */
    private val context = freshContext()
    private val session = SessionStore(context)
    private val repo = ServisRepository(context, session, ApiClient(session))
    private val localRepo = ServisLocalRepository(context)

    @Test
    fun deviceInServiceIsFoundBySerialAndMustHaveItsQrLinkedFirst() {
        // Only S1 is marked U_SERVISU; S2's serial FB-4712 also contains "47", so the search "47"
        // must show FB-4711 and leave FB-4712 out.
        val inService = ppaCard("S1", fabrickiBroj = "FB-4711").copy(detalji = mapOf("servisiranjeStatus" to "U_SERVISU"))
        io { localRepo.importCards(listOf(inService, ppaCard("S2", fabrickiBroj = "FB-4712"))) }
        val app = ShopApp()
        app.click("Servis")
        app.type("Fabrički broj", "47")
        assertTrue(app.texts().toString(), app.shows("FB-4711 / ") && !app.shows("FB-4712"))
        // The in-service device has no QR linked yet; the link button must open the scan screen
        // naming FB-4711 as the device the code will be tied to.
        app.click("Skeniraj i poveži QR")
        assertTrue(app.shows("Skeniranje") && app.shows("povezuje sa aparatom FB-4711"))
    }

    @Test
    fun orderIsCompletedOnlyWithEveryStep() {
        // The order is started with no fault description, which is what step 3 must report as
        // missing.
        val card = ppaCard("W2").copy(detalji = mapOf("servisiranjeEvidencijaId" to "ev99ab34cd"))
        val order = io { repo.startPpaWorkshopOrder(card, "POPRAVKA", "Serviser") }
        val app = ShopApp()
        app.click("Servis")
        app.click("Nastavi radni nalog")
        app.click("Započni servis")
        // Jumping straight to the end lists "opis kvara" as still required and hides the
        // completion button.
        app.click("3 Kraj")
        assertTrue(app.texts().toString(), app.shows("Preostaje: opis kvara") && !app.shows("Završi unos - aparat je ispravan"))
        // Since completion was refused, the stored order must still be U_SERVISU.
        assertEquals("U_SERVISU", io { localRepo.ppaWorkOrder(order.localId) }!!.status)
    }
}

/** An urgent item of the plan opens the manual entry of its kind, which leads back to the urgent list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrgentItemTest {
    /**
     * The compose rule launches a ComponentActivity to host setContent, so that activity must be
     * known to the package manager first.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)

    @Test
    fun overdueHydrantIsShownWithItsDeadlinesAndOpensManualHydrantEntry() {
        val context = freshContext()
        val session = SessionStore(context)
        // ServisState starts from null and is read after the click to see which screen, category
        // and route the workflow chose.
        val state = ServisState(null)
        val scope = MainScope()
        val workflow = IspravaWorkflow(state, session, ServisRepository(context, session, ApiClient(session)), ServisLocalRepository(context), InspectionGpsController(context, scope), scope)
        // An HVP of a hydrant place, HITNO, 3 days overdue with 2 expired deadlines; the card must
        // show "3 dana" and a warning that counts the 2 deadlines.
        val item = UrgentInspectionDto(entityType = "HIDRANT_MESTO", inspectionType = "HVP", dueAt = "2025-03-01", hitnost = "HITNO", overdueDays = 3, expiredDeadlines = 2, oznaka = "H-7")
        // The card is placed alone in a Column with its two flags true; the navigator passes its
        // click into the workflow through LocalEntityCallback.
        compose.setContent { Column { UrgentInspectionCardContent(item, true, true, EntityNavigator(LocalEntityCallback(workflow, 1))) } }
        compose.onNodeWithText("HVP — transport u servis").assertExists()
        compose.onNodeWithText("3 dana").assertExists()
        compose.onNodeWithText("Upozorenje: istovremeno kasni 2 rokova za ovaj uređaj.").assertExists()
        compose.onNodeWithText("Nastavi inspekciju").performClick()
        // After the click the state must be on the manual screen for HIDRANT_MESTO, with
        // urgent_inspections as the route manual entry returns to.
        assertEquals(listOf("manual", "HIDRANT_MESTO", "urgent_inspections"), listOf(state.screen, state.category, state.getManualRoute()))
    }
}

package com.veltavio.zopservis.field

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.test.core.app.ApplicationProvider
import app.demo.LocalDemoSeeder
import com.veltavio.zopservis.MainActivity
import com.veltavio.zopservis.Screens
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.io
import com.veltavio.zopservis.data.local.db.ServisLocalDatabase
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import org.junit.Assert.fail
import org.robolectric.Robolectric

/** A phone tall enough that a long form or list is composed whole. */
const val TALL_PHONE = "w400dp-h2000dp"

/** The app a test started; it is closed before the next test reopens the database. */
private var running: org.robolectric.android.controller.ActivityController<MainActivity>? = null

/** The application context, with the database reopened in this test's directories and the DEMO data seeded. */
fun demoContext(): Context {
    // The last test's activity is destroyed after Robolectric reset the main looper; a traversal it
    // had scheduled then fails to unschedule in the window removal, after onDestroy has run.
    runCatching { running?.pause()?.stop()?.destroy() }
    running = null
    val context = ApplicationProvider.getApplicationContext<Context>()
    val instance = ServisLocalDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (instance.get(null) as ServisLocalDatabase?)?.close()
    instance.set(null, null)
    io { LocalDemoSeeder.seedDemoData(context) }
    return context
}

/** Devices already in the registry of this phone. */
fun registry(context: Context, vararg cards: ServisMobileCardDto) {
    io { ServisLocalRepository(context).importCards(cards.toList()) }
}

/** The outbox operations waiting on this phone, oldest first. */
fun outboxOperations(context: Context): List<String> =
    ServisLocalDatabase.get(context).openHelper.readableDatabase
        .query("SELECT operation_type FROM servis_outbox_local ORDER BY created_at").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

/** What a person does on a screen, and what they see. */
open class Person(val root: RootForTest, private val activity: android.app.Activity) {
    fun click(label: String) = Screens.click(root, label)
    fun type(label: String, value: String) = Screens.type(root, label, value)
    fun scan(raw: String) = Screens.scan(raw)
    fun allow() = Screens.allow(activity)
    fun photo() = Screens.photo(activity)
    fun texts(): List<String> = Screens.overlays(root).flatMap(Screens::allTexts) + Screens.allTexts(root)
    fun sees(text: String): Boolean = texts().any { it.contains(text) }

    /** Waits for background work until [text] shows. */
    fun waitFor(text: String) {
        repeat(60) {
            if (sees(text)) return
            Screens.settle(5)
        }
        fail("'$text' did not show; the screen:\n" + Screens.describe(root))
    }
}

/** The app started as a person starts it: ZopServisApplication and MainActivity on the DEMO session. */
fun startApp(): Person {
    Screens.freshComposeDispatcher()
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    running = controller
    val activity = controller.get()
    Screens.settle(20)
    return Person(Screens.composeRoot(activity.window.decorView)!!, activity)
}

/** Last year: an aparat made then is not yet due for HVP, whatever year the tests run in. */
val RECENT_YEAR = (java.time.Year.now().value - 1).toString()

/** The new PP aparat's form as a person fills it in: a CO2 aparat of [RECENT_YEAR] by Gloria. */
fun Person.fillNewAparat(serial: String) {
    click("CO2-5")
    type("Proizvođač", "Gloria")
    type("Godina proizvodnje", RECENT_YEAR)
    click("Izaberi godinu")
    click(RECENT_YEAR)
    type("Masa prazne boce", "5")
    type("Punjenje po boci", "6")
    type("Oznaka aparata", serial)
}

/**
 * The app's screens around a state a test sets up itself, as the app's body shows them (the message
 * banner above the router): for the jobs whose entry is on another family's screen.
 */
class FieldScreens(private val context: Context) {
    val session = com.veltavio.zopservis.data.session.SessionStore(context)
    val local = ServisLocalRepository(context)
    val repository = com.veltavio.zopservis.data.ServisRepository(context, session, com.veltavio.zopservis.data.remote.ApiClient(session), local)
    private val photos = com.veltavio.zopservis.data.photo.ServisPhotoRepository(context)
    lateinit var state: app.servis.workflow.ServisState
    lateinit var workflow: app.servis.workflow.IspravaWorkflow

    fun show(): Person {
        Screens.freshComposeDispatcher()
        val controller = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup()
        val activity = controller.get()
        val profile = session.cachedProfile()
        val policy = app.access.ServisAccessPolicy(profile?.role, profile?.permissions.orEmpty().toSet(), profile?.allowedApps.orEmpty().toSet())
        activity.setContent {
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            val gps = androidx.compose.runtime.remember { app.inspection3.InspectionGpsController(context, scope) }
            state = androidx.compose.runtime.remember { app.servis.workflow.ServisState(profile) }
            workflow = androidx.compose.runtime.remember { app.servis.workflow.IspravaWorkflow(state, session, repository, local, gps, scope) }
            theme.ZopServisTheme {
                androidx.compose.foundation.layout.Column {
                    state.message.value?.let { app.inspection4.WarningBanner(it, "info") }
                    state.error.value?.let { app.inspection4.WarningBanner(it, "bad") }
                    app.inspection4.ServisScreen(
                        state, workflow, session, repository, local, photos, gps, scope, "Lokalni DEMO korisnik", policy, false, null,
                        {}, {}, app.update.AppUpdateUiState(), {}, {}, {}, app.servis.workflow.CaptureLambda(scope, state, context, session, workflow, 0), {},
                    )
                }
            }
        }
        Screens.settle(20)
        return Person(Screens.composeRoot(activity.window.decorView)!!, activity)
    }
}

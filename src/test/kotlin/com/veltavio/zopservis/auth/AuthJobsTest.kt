/*
 * Drives MainActivity the way a person does, through Compose semantics and the Screens helpers,
 * covering sign-out, the refused demo login and registration, the connection card, the password
 * change, the local data reset and the update check. start builds a fresh activity before each
 * test. Every step reads Screens.topRoot, so an open dialog's nodes are used before the
 * activity's. A click or typed value settles the main looper, and waitForWork gives 50 rounds of
 * 20 ms for background work to post its results. stop destroys the activity and drains the looper
 * so that no queued work reaches the next test.
 */
package com.veltavio.zopservis.auth

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Looper
import com.veltavio.zopservis.MainActivity
import com.veltavio.zopservis.Screens
import com.veltavio.zopservis.data.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The login, registration, sign-out, password, settings and update jobs, driven as a person does. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    /**
     * Rebuilt in start before each test, so activity, root and store always refer to the current
     * test's activity.
     */
    private lateinit var app: ActivityController<MainActivity>
    private val activity get() = app.get()
    /**
     * Read again on every use, because a dialog opening or closing between steps changes which
     * root is on top; the !! fails the test when no Compose content is shown.
     */
    private val root: RootForTest get() = Screens.topRoot(activity)!!
    /**
     * Each access makes a new SessionStore over the activity, so the asserts read what the app has
     * just stored, such as the cleared profile after sign-out.
     */
    private val store get() = SessionStore(activity)

    @Before
    fun start() {
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        // 20 rounds move the looper clock about 400 ms, so the first screen is composed before any
        // step runs.
        Screens.settle(20)
    }

    /**
     * A frame still scheduled when a test ends would never come in the next one (the looper's
     * queue is reset, the Choreographer is not), and nothing would recompose there.
     */
    @After
    fun stop() {
        app.pause().stop().destroy()
        // Runs after destroy so that the work posted by the teardown itself is drained too.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    private fun click(label: String) = Screens.click(root, label)
    private fun type(label: String, value: String) = Screens.type(root, label, value)
    /**
     * Matches part of any text, so a label also counts as shown when it sits inside a longer
     * sentence.
     */
    private fun shows(text: String) = Screens.allTexts(root).any { it.contains(text) }
    private fun waitForWork() = Screens.settle(50)

    /**
     * Takes the first clickable node, in tree order, whose texts contain the label; first throws
     * when there is none. A control counts as enabled only when it carries no Disabled property.
     */
    private fun enabled(label: String) = Screens.nodes(root)
        .first { it.config.contains(SemanticsActions.OnClick) && Screens.texts(it).any { t -> t.contains(label) } }
        .config.getOrNull(SemanticsProperties.Disabled) == null

    /**
     * The first "Odjavi se" is the settings button. The second is the one in the confirmation
     * dialog, which is reached first because the dialog is the top window.
     */
    private fun logout() {
        click("Podešavanja")
        click("Odjavi se")
        assertTrue(shows("Da li ste sigurni?"))
        click("Odjavi se")
        waitForWork()
    }

    @Test
    fun logoutFromSettingsShowsTheLoginScreenAndClearsTheSession() {
        assertTrue(shows("Početna"))
        logout()
        assertTrue(shows("Prijava"))
        assertTrue(shows("Prijavi se"))
        // The bar with "Početna" is shown only while signed in, so its absence shows that the app
        // left the signed-in screens.
        assertFalse("the bars are gone", shows("Početna"))
        assertNull(store.cachedProfile())
        assertNull(store.username)
    }

    @Test
    fun loginInTheDemoShowsItsRefusal() {
        logout()
        type("Korisničko ime", "ana.petrovic")
        type("Lozinka", "tajna123")
        click("Prijavi se")
        waitForWork()
        assertTrue(shows("Lokalni DEMO ne koristi prijavu."))
        assertTrue("still on the login screen", shows("Prijavi se"))
    }

    @Test
    fun connectionCardSaysTheNetworkIsOff() {
        logout()
        click("Pokušaj ponovo")
        waitForWork()
        assertTrue(shows("Operativna mreža je isključena u lokalnom DEMO izdanju."))
        // enabled checks only the Disabled property, so the button is still on screen but would
        // not react.
        assertFalse("no server was found, so the sign-in waits", enabled("Prijavi se"))
    }

    @Test
    fun registrationChecksTheFormAndShowsTheDemoRefusal() {
        logout()
        click("Registruj se / zatraži pristup")
        waitForWork()
        assertTrue(shows("Zahtev za registraciju"))
        assertTrue("the choices are refused", shows("Lokalni DEMO ne koristi registraciju."))

        type("Korisničko ime", "ana")
        type("Nova lozinka", "tajna123")
        type("Ponovi lozinku", "tajna123")
        click("Registruj se / pošalji zahtev")
        assertTrue(shows("Unesi korisničko ime u obliku ime.prezime."))

        type("Korisničko ime", "ana.petrovic")
        // Ticks the first checkbox in tree order through its OnClick action directly, since it is
        // found by role and not by a label.
        Screens.nodes(root).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click("Registruj se / pošalji zahtev")
        waitForWork()
        assertFalse(shows("Unesi korisničko ime"))
        assertTrue("the request is refused", shows("Lokalni DEMO ne koristi registraciju."))

        click("Nazad na prijavu")
        assertTrue(shows("Prijavi se"))
        assertTrue("the user name stays", shows("ana.petrovic"))
    }

    @Test
    fun passwordChangeChecksTheRepeatAndShowsTheDemoRefusal() {
        click("Podešavanja")
        type("Trenutna lozinka", "stara123")
        type("Nova lozinka", "nova12345")
        type("Ponovi lozinku", "nova54321")
        click("Promeni lozinku")
        assertTrue(shows("Lozinka i potvrda lozinke nisu iste."))

        type("Ponovi lozinku", "nova12345")
        click("Promeni lozinku")
        waitForWork()
        assertTrue(shows("Lokalni DEMO nema lozinku."))
    }

    @Test
    fun settingsShowTheDemoCardsAndResetTheLocalData() {
        click("Podešavanja")
        listOf("Lokalni DEMO", "Lokalni DEMO korisnik", "Podaci na telefonu", "Ažuriranje aplikacije", "O aplikaciji", "28.9.07 · Javni demo")
            .forEach { assertTrue(it, shows(it)) }
        // An active id is set first so that the assertNull below shows the reset cleared it.
        store.setActiveIspravaLocalId("ISPRAVA-1")

        click("Obriši sve DEMO podatke")
        click("Da")
        waitForWork()
        assertTrue(shows("Lokalni DEMO podaci su obrisani i ponovo pripremljeni."))
        assertNull(store.activeIspravaLocalId)
        assertEquals("lokalni.demo", store.username)
    }

    @Test
    fun updateCheckStopsAtTheSignatureCheck() {
        click("Podešavanja")
        // The install button is disabled before the check and stays disabled after the signature
        // check fails.
        assertFalse("nothing to install", enabled("Instaliraj ažuriranje"))
        click("Proveri novu verziju")
        waitForWork()
        assertTrue(shows("Instalirana aplikacija nema očekivani potpis za ovaj kanal."))
        assertFalse(enabled("Instaliraj ažuriranje"))
    }
}

/*
 * Calls the login screen's top-level functions directly with Compose MutableState holders, without
 * any UI, and checks what they write back into those holders. validateServerUrl returns the
 * normalized address or null and sets busy and the error text. loadRegistrationOptions sets the
 * ready flag and rewrites the url state. Form holds one valid registration for an existing person;
 * each case breaks one field and reads the message submitRegistration leaves behind.
 * Dispatchers.Unconfined runs launched coroutines on the calling thread until their first
 * suspension, so the asserts read results right after each call returns.
 */
package com.veltavio.zopservis.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.inspection.ui.loadRegistrationOptions
import app.inspection.ui.validateServerUrl
import app.servis.ui.AuthMode
import app.servis.ui.submitRegistration
import app.servis.workflow.RegistrationSuspendFunction
import com.veltavio.zopservis.data.MobileRegistrationOptionsDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.remote.ServerInitializer
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server address check and the registration form's rules that the login screen rests on. */
@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own store and
     * initializer over the shared application context.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SessionStore(context)
    private val initializer = ServerInitializer(store)

    @Test
    fun onlyTheDemoAddressReadiesTheLoginScreen() {
        val busy = mutableStateOf(true)
        val error = mutableStateOf("")
        // Surrounding spaces and the trailing slash are dropped and the https scheme is added;
        // busy and error are passed so that the failing call below can set them.
        assertEquals("https://local-demo.invalid", validateServerUrl(initializer, mutableStateOf(" local-demo.invalid/ "), busy, error))
        // Any other address, here a local http one, gives null, clears busy and leaves the
        // connection message in error.
        assertNull(validateServerUrl(initializer, mutableStateOf("http://10.0.2.2:8082"), busy, error))
        assertFalse(busy.value)
        assertEquals("Veza još nije pronađena. Pokušaj ponovo kada telefon ima pristup mreži.", error.value)

        val ready = mutableStateOf(false)
        val url = mutableStateOf("local-demo.invalid")
        // On success ready becomes true and url is rewritten to its normalized form. The second
        // call starts from ready true, so its assert shows that the call sets the flag back to
        // false.
        loadRegistrationOptions(CoroutineScope(Dispatchers.Unconfined), initializer, mutableStateOf(false), mutableStateOf(null), url, ready)
        assertTrue(ready.value)
        assertEquals("https://local-demo.invalid", url.value)
        loadRegistrationOptions(CoroutineScope(Dispatchers.Unconfined), initializer, mutableStateOf(false), mutableStateOf(null), mutableStateOf("example.com"), ready)
        assertFalse(ready.value)
    }

    /** The registration form, every field valid for an existing person. */
    private inner class Form {
        /**
         * The existing-person type is valid with name, contact, entity, profiles and reason left
         * empty, as the first five asserts below rely on.
         */
        val type = mutableStateOf("POSTOJECE_LICE")
        val username = mutableStateOf("ana.petrovic")
        val password = mutableStateOf("tajna123")
        val confirm = mutableStateOf("tajna123")
        val fullName = mutableStateOf("")
        val email = mutableStateOf("")
        val entity = mutableStateOf("")
        val profiles = mutableStateOf(emptyList<String>())
        val reason = mutableStateOf("")
        val terms = mutableStateOf(true)
        /**
         * Starts true; a refused request sets it false, which the last assert checks.
         */
        val statusOk = mutableStateOf(true)
        val message: MutableState<String?> = mutableStateOf(null)

        /**
         * Builds a new repository on each call and passes the form's states, plus throwaway states
         * for the fields the tests do not read, in the order submitRegistration takes them.
         */
        fun submit(): String? {
            val repository = ServisRepository(context, store, ApiClient(store), ServisLocalRepository(context))
            submitRegistration(
                CoroutineScope(Dispatchers.Unconfined), initializer, mutableStateOf("https://local-demo.invalid"),
                mutableStateOf(true), mutableStateOf(null), type, username, statusOk, message, password, confirm,
                fullName, email, mutableStateOf(""), entity, profiles, reason, terms, store, mutableStateOf(false),
                mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""),
                RegistrationSuspendFunction(repository), mutableStateOf(AuthMode.REGISTER),
                mutableStateOf<MobileRegistrationOptionsDto?>(null),
            )
            // The message left by the first failing check or by the refusal; it stays null if
            // nothing was written.
            return message.value
        }
    }

    @Test
    fun registrationChecksRunInOrderAndTheFirstFailureIsShown() {
        // Each line starts from a fresh valid Form and breaks one field. For example, "Ana" has no
        // dot, so only the user-name message should appear.
        assertEquals("Unesi korisničko ime u obliku ime.prezime.", Form().apply { username.value = "Ana" }.submit())
        // "a1" is shorter than 8 characters. "tajnatajna" passes the length check but has no
        // digit, so the length check runs before the letter-and-digit check.
        assertEquals("Lozinka mora imati najmanje 8 znakova.", Form().apply { password.value = "a1"; confirm.value = "a1" }.submit())
        assertEquals("Lozinka mora sadržati najmanje jedno slovo i jedan broj.", Form().apply { password.value = "tajnatajna"; confirm.value = "tajnatajna" }.submit())
        assertEquals("Lozinka i potvrda lozinke nisu iste.", Form().apply { confirm.value = "tajna124" }.submit())
        assertEquals("Potvrdi tačnost podataka i proveru identiteta.", Form().apply { terms.value = false }.submit())
        // A new person must also give a name, a contact, the legal entity, authorizations and a reason.
        val newPerson = Form().apply { type.value = "NOVO_LICE" }
        // The same Form is reused: fixing each field moves the first failure on to the next check,
        // so the asserts follow the order in which the checks run.
        assertEquals("Unesi ime i prezime.", newPerson.submit())
        newPerson.fullName.value = "Ana Petrović"
        assertEquals("Unesi najmanje e-mail ili telefon.", newPerson.submit())
        newPerson.email.value = "ana@example.com"
        assertEquals("Izaberi ovlašćeno pravno lice.", newPerson.submit())
        newPerson.entity.value = "PL-1"
        assertEquals("Izaberi najmanje jedno traženo ovlašćenje.", newPerson.submit())
        newPerson.profiles.value = listOf("PPA")
        assertEquals("Izaberi razlog pristupa.", newPerson.submit())
        // A valid form is sent, and the DEMO refuses it; the tone turns to a warning.
        newPerson.reason.value = "NOVI_RADNIK"
        assertEquals("Lokalni DEMO ne koristi registraciju.", newPerson.submit())
        // statusOk false is what marks the refusal message as a warning rather than a success.
        assertFalse(newPerson.statusOk.value)
    }
}

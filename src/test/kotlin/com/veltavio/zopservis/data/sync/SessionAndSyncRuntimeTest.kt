/*
 * Exercises SessionStore against its real preferences file under Robolectric. The token must never
 * appear there in plain text, and an old plain entry is moved into the encrypted form on the first
 * read. A demo session carries no token, so synchronize stops before any sync state is stored.
 */
package com.veltavio.zopservis.data.sync

import android.content.Context
import com.veltavio.zopservis.data.freshContext
import com.veltavio.zopservis.data.io
import com.veltavio.zopservis.data.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionAndSyncRuntimeTest {
    private val context = freshContext()
    /**
     * Reads the store's own file directly, so the test can see what is actually written.
     */
    private val prefs = context.getSharedPreferences("zop_servis_session", Context.MODE_PRIVATE)

    @Test
    fun tokenIsKeptEncryptedAndALegacyPlainTokenIsMovedOver() {
        val session = SessionStore(context)
        session.setToken("tajni-token")
        assertEquals("tajni-token", session.getToken())
        assertFalse(prefs.all.values.contains("tajni-token"))

        session.setToken(null)
        // Writes a token under the old plain key after the current token has been cleared.
        prefs.edit().putString("token", "stari-token").commit()
        assertEquals("stari-token", session.getToken())
        assertEquals(listOf(null, true), listOf(prefs.getString("token", null), prefs.contains("mobile_auth_token_iv_v2")))
        // A second read still returns the token, now from the encrypted entry.
        assertEquals("stari-token", session.getToken())
    }

    @Test
    fun demoSessionHasNoTokenSoTheSyncEngineStopsAtOnce() {
        val session = SessionStore(context).apply { setToken("t"); activateLocalDemo() }
        assertNull(session.getToken())
        val result = io { ServisSyncEngine(context, session).synchronize(forceCatalogPull = true) }
        assertEquals("Nema aktivne sesije; rad bez mreže ostaje dostupan, a razmena će krenuti posle prijave.", result.message)
        assertNull(io { com.veltavio.zopservis.data.local.db.ServisLocalDatabase.get(context).offlineDao().getSyncState(ServisSyncEngine.SYNC_STATE_KEY) })
    }
}

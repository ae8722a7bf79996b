/*
 * Checks that local demo activation seeds both the database and the session. After
 * activateLocalDemoCoroutine runs on a fresh context, a new ServisLocalRepository sees the demo
 * scope options and the hydrant equipment list. SessionStore then holds the demo user name and no
 * token.
 */
package com.veltavio.zopservis.data

import app.demo.activateLocalDemoCoroutine
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DemoSeedTest {
    @Test
    fun seedsReferencesRequirementsAndDemoSession() {
        val context = freshContext()
        io { activateLocalDemoCoroutine(context) }
        val repo = ServisLocalRepository(context)
        val session = SessionStore(context)
        assertEquals(listOf("DEMO pogon"), io { repo.smartSearchOptions("POGON", "OPREMA", "DEMO celina") })
        // The type is passed in lower case, and the labels are compared as an ordered list, so the
        // seed's order matters.
        assertEquals(listOf("Crevo", "Nastavak hidranta", "Mlaznica"), io { repo.hydrantEquipmentRequirements("podzemni") }.map { it.opremaLabel })
        assertEquals("lokalni.demo", session.username)
        assertNull(session.getToken())
    }
}

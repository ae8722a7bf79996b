/*
 * Starts MainActivity under Robolectric and drives its Compose screen by visible text. ispravaWith
 * has to run before start, because it writes the active isprava id that the launched app reads.
 * Every click and type settles the UI for a fixed number of rounds, so later text queries see the
 * updated screen. The io helper runs repository calls on IO and blocks until they finish.
 */
package com.veltavio.zopservis.insp

import android.content.Context
import androidx.compose.ui.node.RootForTest
import androidx.test.core.app.ApplicationProvider
import com.veltavio.zopservis.MainActivity
import com.veltavio.zopservis.Screens
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.repository.LocalIspravaDraftResult
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/** The app as a person uses it: started, looked at, clicked and typed into. */
class InspAppDriver {
    val context: Context = ApplicationProvider.getApplicationContext()
    val localRepo = ServisLocalRepository(context)
    /**
     * start sets this; calling click, type or texts before start throws
     * UninitializedPropertyAccessException.
     */
    lateinit var root: RootForTest

    fun start(): InspAppDriver {
        Screens.freshComposeDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.settle(20)
        root = Screens.composeRoot(activity.window.decorView) ?: error("no Compose content")
        return this
    }

    /**
     * After the action the UI settles for 30 rounds for a click and 10 for typing, so the next
     * query sees the updated screen.
     */
    fun click(text: String) { Screens.click(root, text); Screens.settle(30) }
    fun type(label: String, value: String) { Screens.type(root, label, value); Screens.settle(10) }
    fun settle() = Screens.settle(50)
    fun texts(): List<String> = Screens.allTexts(root)
    fun shows(text: String): Boolean = texts().any { it.contains(text) }
    fun screen(): String = Screens.describe(root)

    /** A local isprava of the DEMO celina holding [cards], made the active one for the next start. */
    fun ispravaWith(vararg cards: ServisMobileCardDto): LocalIspravaDraftResult = io {
        // Each addCardToIsprava returns the updated draft, so result ends up holding the last card
        // added. With no cards it stays the freshly created isprava.
        var result = localRepo.createIspravaFromObuhvat("OPREMA", "DEMO celina", null, null, null)
        cards.forEach { result = localRepo.addCardToIsprava(result.isprava.localId, it) }
        SessionStore(context).setActiveIspravaLocalId(result.isprava.localId)
        result
    }

    companion object {
        /**
         * Blocks the calling test thread until the suspending block has finished on
         * Dispatchers.IO.
         */
        fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }
    }
}

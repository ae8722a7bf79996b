package com.veltavio.zopservis.hydrant

import android.view.View
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.node.RootForTest
import app.servis.workflow.IspravaWorkflow
import com.veltavio.zopservis.MainActivity
import com.veltavio.zopservis.Screens
import com.veltavio.zopservis.data.ServisMobileCardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/**
 * The running app for the hydrant tests: MainActivity started as the launcher starts it, its
 * screen, and the controller the home screen keeps (found among the values its composition
 * remembers), through which a test hands the app a device the way a scan or a manual pick does.
 */
class HydrantApp : AutoCloseable {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity = controller.get()
    val root: RootForTest
    val workflow: IspravaWorkflow

    init {
        Screens.settle(20)
        root = Screens.composeRoot(activity.window.decorView) ?: error("no Compose content")
        workflow = remembered(root as View, IspravaWorkflow::class.java) ?: error("no controller in the composition")
    }

    val texts: List<String> get() = Screens.allTexts(root)
    fun click(label: String) = Screens.click(root, label)
    fun type(label: String, value: String) = Screens.type(root, label, value)
    fun describe(): String = Screens.describe(root)

    /** Lets the app's background work (Room on IO) post its results until [done] holds (at most ~20 s). */
    fun waitFor(done: () -> Boolean) {
        repeat(400) { if (done()) { Screens.settle(); return }; Screens.settle(2) }
        error("the app did not get there:\n" + describe())
    }

    /**
     * Closes the activity and lets its last work run out: a test that ends with a dispatch of the
     * UI thread still pending leaves that thread's Compose dispatcher waiting in the next test.
     */
    override fun close() {
        controller.pause().stop().destroy()
        Screens.settle(10)
    }

    /** Runs [block] in the app's own scope, as its screens do, and waits for it. */
    fun run(block: suspend () -> Unit) {
        val job = workflow.scope.launch { block() }
        waitFor { job.isCompleted }
    }

    /** Puts [card] into the local register and starts its inspection, as picking it does. */
    fun inspect(card: ServisMobileCardDto) {
        runBlocking(Dispatchers.IO) { workflow.localRepo.importCards(listOf(card)) }
        run { workflow.startKontrolisanje(card) }
    }

    private fun <T> remembered(view: View, type: Class<T>): T? {
        val wrapped = view.getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
        val original = wrapped.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(wrapped)
        val table = original.javaClass.getDeclaredField("slotTable").apply { isAccessible = true }.get(original) as CompositionData
        fun walk(group: CompositionGroup): T? {
            group.data.forEach { if (type.isInstance(it)) return type.cast(it) }
            group.compositionGroups.forEach { child -> walk(child)?.let { return it } }
            return null
        }
        table.compositionGroups.forEach { group -> walk(group)?.let { return it } }
        return null
    }
}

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
class HydrantApp {
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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

    /** Runs background work of the app (Room on IO) until it has posted its results. */
    fun settle() = Screens.settle(30)

    /** Puts [card] into the local register and starts its inspection, as picking it does. */
    fun inspect(card: ServisMobileCardDto) {
        runBlocking(Dispatchers.IO) { workflow.localRepo.importCards(listOf(card)) }
        workflow.scope.launch { workflow.startKontrolisanje(card) }
        settle()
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

package com.veltavio.zopservis

import androidx.compose.ui.node.RootForTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app for a person (not a test; excluded from the normal run):
 *   mvn -B -q test -Dtest=AppLauncher -Dsteps="click:Pregledi;type:Broj=123;back"
 * Creates ZopServisApplication and MainActivity (onCreate, onStart, onResume), prints the screen
 * (one line per semantics node) and saves target/screenshots/app-N.png, then performs the steps:
 *   click:<text>          click the node showing <text> (whole text before part of one; <text>#2: the second)
 *   check:<text>          tick the checkbox or switch beside <text>
 *   type:<label>=<value>  type <value> into the field labelled <label>
 *   scan:<text>           hold a QR code with <text> in front of the (stand-in) camera
 *   gps:<lat>,<lon>[,<m>] give the phone a GPS fix (within <m> metres)
 *   allow                 allow what the app asks for in Android's permission dialogs
 *   photo                 allow the camera if asked and take the asked-for picture (stand-in camera)
 *   back                  press the system back button
 *   wait                  let background work finish
 * printing the screen after each step. An open dialog or menu is reached first; a disabled
 * control's click is reported and the run goes on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "w360dp-h640dp-xhdpi"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        Screens.settle(20)
        val root = Screens.composeRoot(activity.window.decorView) ?: error("no Compose content")
        Screens.settleUntil(5) { Screens.allTexts(root).any { it.contains("podaci ostaju samo na ovom telefonu") } }
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        show(activity, root, 0, "started ${activity.javaClass.name} in ${activity.application.javaClass.name}")
        steps.forEachIndexed { i, step ->
            val pressed = when {
                step.startsWith("click:") -> Screens.click(root, step.removePrefix("click:"))
                step.startsWith("check:") -> Screens.check(root, step.removePrefix("check:"))
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2)
                    .let { (label, value) -> Screens.type(root, label, value) }
                step.startsWith("scan:") -> Screens.scan(step.removePrefix("scan:"))
                step.startsWith("gps:") -> step.removePrefix("gps:").split(',').map { it.trim().toDouble() }
                    .let { Screens.gps(activity, it[0], it[1], it.getOrNull(2)?.toFloat()) }
                step == "allow" -> Screens.allow(activity)
                step == "photo" -> Screens.photo(activity)
                step == "back" -> activity.onBackPressedDispatcher.onBackPressed()
                step == "wait" -> Screens.settle(50)
                else -> error("unknown step '$step'")
            }
            Screens.settle()
            if (pressed == false) println("==== '$step': the control is disabled, nothing happens ====")
            if (activity.isFinishing) {
                println("==== after '$step': the activity finished ====")
                return
            }
            show(activity, root, i + 1, "after '$step'")
        }
        controller.pause().stop().destroy()
    }

    private fun show(activity: MainActivity, root: RootForTest, step: Int, title: String) {
        val view = activity.window.decorView
        val file = Screens.savePng(Screens.draw(view), "app-$step")
        println("==== $title ====")
        Screens.overlays(root).forEach { print("---- over the screen:\n" + Screens.describe(it)) }
        print(Screens.describe(root))
        println("screen: ${view.width}x${view.height}, screenshot: $file")
    }
}

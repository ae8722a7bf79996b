package com.veltavio.zopservis

import android.graphics.Bitmap
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Helpers shared by the tests and the launcher: the screen as semantics nodes, clicks, typing, screenshots. */
object Screens {
    val screenshotDir: File = File(System.getProperty("user.dir"), "target/screenshots").apply { mkdirs() }

    fun savePng(bitmap: Bitmap, name: String): File {
        val file = File(screenshotDir, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Software-draws a laid-out view tree into a bitmap (real pixels under @GraphicsMode(NATIVE)). */
    fun draw(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }

    /**
     * Lets Compose recompose and lay out, and background work post its results: [rounds] times the
     * main looper's clock moves on 20 ms and what falls due runs. It is bounded as a phone's time is:
     * a popup that asks for frame after frame (an open dropdown menu polls its position) gets the
     * frames of those 20 ms, and the step ends.
     */
    fun settle(rounds: Int = 5) {
        repeat(rounds) {
            runDue(SystemClock.uptimeMillis() + 20)
            Thread.sleep(20)
        }
        runDue(SystemClock.uptimeMillis())
    }

    /** Runs the main looper's tasks due until [end] (uptime ms), at most 2000, and moves its clock to [end]. */
    private fun runDue(end: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 2000) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > end) break
            if (next > SystemClock.uptimeMillis()) ShadowSystemClock.advanceBy(Duration.ofMillis(next - SystemClock.uptimeMillis()))
            looper.runOneTask()
        }
        if (end > SystemClock.uptimeMillis()) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
    }

    /** Settles until [done] holds, for at most [seconds]; background start-up work posts its results late. */
    fun settleUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            settle(1)
            if (done()) return true
        }
        return done()
    }

    fun composeRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The Compose root a person sees on top: a showing dialog's, else the activity's. */
    fun topRoot(activity: android.app.Activity): RootForTest? =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::composeRoot)
            ?: composeRoot(activity.window.decorView)

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(root: RootForTest): List<SemanticsNode> {
        // Lazy lists compose their items when measured; a screen read without drawing is measured first.
        root.measureAndLayoutForTest()
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        return out
    }

    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text on screen, in tree order. */
    fun allTexts(root: RootForTest): List<String> = nodes(root).flatMap(::texts)

    /** One line per semantics node: bounds, texts, role, a toggle's state, clickable, editable. */
    fun describe(root: RootForTest): String = buildString {
        fun walk(n: SemanticsNode, depth: Int) {
            val parts = ArrayList<String>()
            n.config.getOrNull(SemanticsProperties.TestTag)?.let { parts += "tag=$it" }
            n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }?.takeIf { it.isNotEmpty() }?.let { parts += "text=$it" }
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.let { parts += "desc=$it" }
            n.config.getOrNull(SemanticsProperties.Role)?.let { parts += "role=$it" }
            n.config.getOrNull(SemanticsProperties.ToggleableState)?.let { parts += "state=$it" }
            if (n.config.contains(SemanticsActions.OnClick)) parts += "clickable"
            if (n.config.contains(SemanticsActions.SetText)) parts += "editable=[${n.config.getOrNull(SemanticsProperties.EditableText) ?: ""}]"
            val b = n.boundsInRoot
            append("  ".repeat(depth)).append("#").append(n.id).append(" [")
                .append(b.left.toInt()).append(",").append(b.top.toInt()).append(" ")
                .append(b.width.toInt()).append("x").append(b.height.toInt()).append("] ")
                .append(parts.joinToString(" ")).append('\n')
            n.children.forEach { walk(it, depth + 1) }
        }
        walk(root.semanticsOwner.rootSemanticsNode, 0)
    }

    /** The Compose content of every window shown over [root]'s one (dialogs, popups), topmost first. */
    fun overlays(root: RootForTest): List<RootForTest> = windows(root).filter { it !== root }

    /** The Compose content of every shown window, [root]'s included, topmost first. */
    private fun windows(root: RootForTest): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return (views.filterIsInstance<View>().filter { it.isAttachedToWindow }.reversed().mapNotNull(::composeRoot) + root).distinct()
    }

    /** The nodes a person can reach: those of the topmost window (an open dialog, a menu) first. */
    private fun reachable(root: RootForTest): List<SemanticsNode> = windows(root).flatMap(::nodes)

    /**
     * The node [label] names for a step, as [target] maps a node that shows it (null: not this one).
     * A node whose whole text is [label] goes before one whose text only contains it; `<text>#n`
     * names the n-th of them (when no text holds `#n` itself).
     */
    private fun find(root: RootForTest, label: String, target: (SemanticsNode) -> SemanticsNode?): SemanticsNode? {
        val nodes = reachable(root)
        fun hits(text: String, exact: Boolean) =
            nodes.filter { n -> texts(n).any { if (exact) it == text else it.contains(text) } }.mapNotNull(target).distinctBy { it.id }
        val numbered = Regex("(.*)#(\\d+)").matchEntire(label)?.takeIf { hits(label, false).isEmpty() }?.groupValues
        val text = numbered?.get(1) ?: label
        return hits(text, true).ifEmpty { hits(text, false) }.getOrNull((numbered?.get(2)?.toInt() ?: 1) - 1)
    }

    /**
     * Clicks the clickable node that shows [label] (see [find]), or the clickable one around it.
     * A disabled control is shown but does not react: then nothing happens and this answers false.
     */
    fun click(root: RootForTest, label: String): Boolean {
        val node = find(root, label, ::clickableAncestor)
            ?: error("no clickable node with text '$label' on screen:\n" + describe(root))
        return press(node)
    }

    /**
     * Taps the checkbox or switch beside the text [label] (in its row), as a person taps the box
     * beside a sentence; false if it is disabled.
     */
    fun check(root: RootForTest, label: String): Boolean =
        press(find(root, label, ::toggleBeside) ?: error("no checkbox or switch beside '$label' on screen:\n" + describe(root)))

    private fun press(node: SemanticsNode): Boolean {
        if (node.config.contains(SemanticsProperties.Disabled)) return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        return true
    }

    private fun clickableAncestor(n: SemanticsNode): SemanticsNode? {
        var p: SemanticsNode? = n
        while (p != null && !p.config.contains(SemanticsActions.OnClick)) p = p.parent
        return p
    }

    /** The toggle that holds [n], else the nearest one in the same row (overlapping it from top to bottom). */
    private fun toggleBeside(n: SemanticsNode): SemanticsNode? {
        fun toggle(t: SemanticsNode) = t.config.contains(SemanticsProperties.ToggleableState) && t.config.contains(SemanticsActions.OnClick)
        generateSequence(n) { it.parent }.firstOrNull(::toggle)?.let { return it }
        val top = n.positionInRoot.y
        val bottom = top + n.size.height
        for (around in generateSequence(n.parent) { it.parent }) {
            val row = generateSequence(listOf(around)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten()
                .filter { toggle(it) && it.positionInRoot.y < bottom && it.positionInRoot.y + it.size.height > top }
            row.minByOrNull { kotlin.math.abs(it.positionInRoot.x - n.positionInRoot.x) }?.let { return it }
        }
        return null
    }

    /** Types [value] into the editable node whose texts (label, placeholder, content) name [label] (see [find]). */
    fun type(root: RootForTest, label: String, value: String) {
        val node = find(root, label) { n -> n.takeIf { it.config.contains(SemanticsActions.SetText) } }
            ?: error("no text field labelled '$label' on screen:\n" + describe(root))
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /** Holds a QR code with [raw] in front of the stand-in camera of the open scan screen. */
    fun scan(raw: String) {
        repeat(20) {
            if (camera.CameraPreview.show(raw)) {
                settle()
                return
            }
            settle()
        }
        error("no QR scanner is open")
    }

    /** Gives the phone a position fix as its GPS receiver would: at [lat], [lon], within [accuracy] metres if given. */
    fun gps(context: android.content.Context, lat: Double, lon: Double, accuracy: Float?) {
        val fix = android.location.Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            accuracy?.let { this.accuracy = it }
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(LocationManager.GPS_PROVIDER, fix)
        settle()
    }

    /** Allows what the app asks for in Android's permission dialogs, as a person tapping "Allow". */
    fun allow(activity: android.app.Activity) {
        val shadow = shadowOf(activity)
        while (true) {
            val request = shadow.peekNextStartedActivityForResult() ?: return
            if (request.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS") return
            shadow.nextStartedActivityForResult
            val names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
            shadowOf(activity.application).grantPermissions(*names)
            val granted = android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size))
            shadow.receiveResult(request.intent, android.app.Activity.RESULT_OK, granted)
            settle()
        }
    }

    /**
     * Answers the picture the app asked for (camera or picker) with one taken by the stand-in
     * camera; the permissions asked for first (the camera's) are allowed, as a person would.
     */
    fun photo(activity: android.app.Activity) {
        allow(activity)
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("the app did not ask for a picture")
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, app.inspection.ui.StandInCameraApp.answer(activity, request.intent))
        settle(20)
    }

    /**
     * Compose's main-thread dispatcher lives as long as the test JVM, while Robolectric clears the
     * main looper's queue after each test: a dispatch that an earlier test left scheduled is marked
     * as not scheduled, so the next one is posted again and the new test's compositions recompose.
     */
    fun freshComposeDispatcher() {
        val main = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            main.javaClass.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
    }
}

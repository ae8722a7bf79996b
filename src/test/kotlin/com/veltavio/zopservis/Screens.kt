package com.veltavio.zopservis

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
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

    /** Lets Compose recompose and lay out, and background work post its results. */
    fun settle(rounds: Int = 5) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(rounds) {
            looper.idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        looper.idle()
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

    /** One line per semantics node: bounds, texts, role, clickable, editable. */
    fun describe(root: RootForTest): String = buildString {
        fun walk(n: SemanticsNode, depth: Int) {
            val parts = ArrayList<String>()
            n.config.getOrNull(SemanticsProperties.TestTag)?.let { parts += "tag=$it" }
            n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }?.takeIf { it.isNotEmpty() }?.let { parts += "text=$it" }
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.let { parts += "desc=$it" }
            n.config.getOrNull(SemanticsProperties.Role)?.let { parts += "role=$it" }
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
    fun overlays(root: RootForTest): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().filter { it.isAttachedToWindow }.reversed().mapNotNull(::composeRoot).filter { it !== root }
    }

    /** The nodes a person can reach: those of an open dialog first, then the screen's. */
    private fun reachable(root: RootForTest): List<SemanticsNode> = overlays(root).flatMap(::nodes) + nodes(root)

    /** Clicks the first clickable node whose texts contain [label]. */
    fun click(root: RootForTest, label: String) {
        val nodes = reachable(root)
        // A disabled control is shown but does not react.
        val node = nodes.firstOrNull { it.config.contains(SemanticsActions.OnClick) && texts(it).any { t -> t.contains(label) } }
            ?.also { check(!it.config.contains(SemanticsProperties.Disabled)) { "'$label' is disabled" } }
            ?: nodes.firstOrNull { n -> texts(n).any { it.contains(label) } && clickableAncestor(n) != null }?.let(::clickableAncestor)
            ?: error("no clickable node with text '$label' on screen:\n" + describe(root))
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun clickableAncestor(n: SemanticsNode): SemanticsNode? {
        var p: SemanticsNode? = n
        while (p != null && !p.config.contains(SemanticsActions.OnClick)) p = p.parent
        return p
    }

    /** Types [value] into the first editable node whose texts (label, placeholder, content) contain [label]. */
    fun type(root: RootForTest, label: String, value: String) {
        val fields = reachable(root).filter { it.config.contains(SemanticsActions.SetText) }
        val node = fields.firstOrNull { texts(it).any { t -> t.contains(label) } }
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

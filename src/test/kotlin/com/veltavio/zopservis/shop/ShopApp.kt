package com.veltavio.zopservis.shop

import androidx.compose.ui.node.RootForTest
import com.veltavio.zopservis.MainActivity
import com.veltavio.zopservis.Screens
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The app started as the launcher starts it, driven through what its screen shows. */
class ShopApp {
    init {
        rebindComposeMainDispatcher()
    }

    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()
    val root: RootForTest

    init {
        Screens.settle(20)
        root = Screens.composeRoot(activity.window.decorView) ?: error("no Compose content")
    }

    fun click(text: String) = Screens.click(root, text).also { Screens.settle(10) }
    fun type(label: String, value: String) = Screens.type(root, label, value).also { Screens.settle(10) }
    fun check(label: String) = Screens.check(root, label).also { Screens.settle(10) }
    fun scan(raw: String) = Screens.scan(raw).also { Screens.settle(10) }
    fun texts(): List<String> = Screens.allTexts(root)
    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    private companion object {
        /**
         * Compose keeps one main-thread dispatcher for the process, bound to the Choreographer and
         * Handler of the first test's main looper; Robolectric gives each test new ones, so a second
         * app started in the same sandbox would never get a frame. This points the dispatcher (and its
         * frame clock) at the current ones, with nothing marked as already scheduled.
         */
        fun rebindComposeMainDispatcher() {
            val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] ?: return
            val choreographer = android.view.Choreographer.getInstance()
            fun set(target: Any, name: String, value: Any?) =
                target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
            set(dispatcher, "choreographer", choreographer)
            set(dispatcher, "handler", androidx.core.os.HandlerCompat.createAsync(android.os.Looper.getMainLooper()))
            set(dispatcher, "scheduledTrampolineDispatch", false)
            set(dispatcher, "scheduledFrameDispatch", false)
            val clock = dispatcher.javaClass.getDeclaredField("frameClock").apply { isAccessible = true }.get(dispatcher)
            set(clock, "choreographer", choreographer)
        }
    }
}

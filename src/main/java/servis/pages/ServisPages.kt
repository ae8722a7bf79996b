/*
 * Wraps two servis pages in compiled composable form. Each render opens a restart group under its
 * own fixed key, emits the page's content, and on closing hands a ServisActionLambda built from
 * the same arguments to the group's scope. That lambda gets mode 0 for the task page and mode 1
 * for the list, so one lambda type serves both pages.
 */
package servis.pages

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.inspection.ui.SectionView
import app.inspection.ui.renderServisDetails
import app.servis.ui.SyncCoroutine
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import j1.Composer
import j1.asFunction
import j1.emit
import kotlinx.coroutines.CoroutineScope
import servis.state.ClickAction
import servis.state.ItemCallback
import servis.ui.ServisActionLambda

/** The "Servis celine" page ([renderServisDetails]) in compiled form; its restart lambda is [ServisActionLambda] mode 0. */
object ServisTaskPage {
    @JvmStatic fun render(
        repo: ServisRepository, localRepo: ServisLocalRepository, domain: String, dataMode: Boolean, onBack: ClickAction,
        onSelect: ItemCallback, onContinue: ClickAction, onMessage: da.c_2<*, *>, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1297733093)
        restart.emit { renderServisDetails(repo, localRepo, domain, dataMode, onBack, onSelect, onContinue, onMessage.asFunction()) }
        // endRestartGroup returns null when nothing in the group needs restarting, and then no
        // lambda is stored.
        restart.endRestartGroup()?.updateScope(ServisActionLambda(repo, localRepo, domain, dataMode, onBack, onSelect, onContinue, onMessage, changed, 0).asFunction())
    }
}

/**
 * The started isprave of an area in compiled form: loaded as the Pregledi menu loads them ([SyncCoroutine]), those of
 * [domain] listed, a tap opens one ([onOpen]); its restart lambda is [ServisActionLambda] mode 1.
 */
object ServisListPage {
    @JvmStatic fun render(
        repo: ServisRepository, localRepo: ServisLocalRepository, domain: String, dataMode: Boolean, onAction: da.a_2<*>,
        onCreate: ItemCallback, onOpen: ItemCallback, onMessage: da.c_2<*, *>, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(1102716442)
        restart.emit {
            val scope = rememberCoroutineScope()
            // Starts as an empty list typed Any?, and is handed to SyncCoroutine together with
            // loading.
            val started = remember { mutableStateOf<Any?>(emptyList<IspravaSummaryLocal>()) }
            val loading = remember { mutableStateOf<Any?>(true) }
            // Keyed on domain: the load starts again only when domain changes. A SyncCoroutine is
            // built on each recomposition, but only the one present at a key change runs.
            LaunchedEffect(domain, SyncCoroutine(scope, loading, repo, onMessage, localRepo, started, null).asFunction<suspend CoroutineScope.() -> Unit>())
            // HIDRANT_MESTO lists HIDRANTSKA_MREZA isprave, and every other domain, an empty one
            // included, lists PPA.
            val oblast = if (domain == "HIDRANT_MESTO") "HIDRANTSKA_MREZA" else "PPA"
            // Each entry is cast to IspravaSummaryLocal, and while started is still empty the
            // section shows nothing.
            SectionView((started.value as List<*>).filter { (it as IspravaSummaryLocal).oblast == oblast }, onOpen)
        }
        // Passes onAction and onCreate in the slots where the task page passes onBack and
        // onSelect.
        restart.endRestartGroup()?.updateScope(ServisActionLambda(repo, localRepo, domain, dataMode, onAction, onCreate, onOpen, onMessage, changed, 1).asFunction())
    }
}

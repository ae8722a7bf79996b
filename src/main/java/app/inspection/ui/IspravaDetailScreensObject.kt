package app.inspection.ui

import androidx.compose.runtime.Composer
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import j1.emit

/** [renderSummary] in compiled form, as the started-servis card calls it. */
internal fun renderSummary(summary: IspravaSummaryLocal, onClick: Function0<*>, composer: Composer, changed: Int) =
    composer.emit { renderSummary(summary) { onClick() } }

/** The isprava screens' file facade under the name compiled-form callers use. */
object IspravaDetailScreens {
    @JvmStatic fun renderSummary(summary: IspravaSummaryLocal, onClick: Function0<*>, composer: Composer, changed: Int) =
        app.inspection.ui.renderSummary(summary, onClick, composer, changed)
}

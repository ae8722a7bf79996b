package app.inspection.ui

import androidx.compose.runtime.Composer
import app.servis.ui.RegistrationCardContent
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import j1.emit

/** [renderSummary] in compiled form, as the started-servis card calls it. */
internal fun renderSummary(summary: IspravaSummaryLocal, onClick: Function0<*>, composer: Composer, changed: Int) =
    composer.emit { renderSummary(summary) { onClick() } }

/** The isprava screens' file facade under the name compiled-form callers use. */
object IspravaDetailScreens {
    @JvmStatic fun renderSummary(summary: IspravaSummaryLocal, onClick: Function0<*>, composer: Composer, changed: Int) =
        app.inspection.ui.renderSummary(summary, onClick, composer, changed)

    /**
     * The isprave list ([renderDetail]) in compiled form; its restart lambda is [RegistrationCardContent]
     * variant 1. The second and the fourth callback take a nullable text.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun renderDetail(
        repository: ServisRepository, localRepository: ServisLocalRepository, onOpenInspection: () -> Unit, onBack: Function1<*, *>,
        onLogout: () -> Unit, onOpenConnectWizard: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(1342987641)
        restart.emit {
            app.inspection.ui.renderDetail(
                repository, localRepository, onOpenInspection, onBack as (String?) -> Unit, onLogout, onOpenConnectWizard as (String?) -> Unit,
            )
        }
        restart.endRestartGroup()?.updateScope(
            RegistrationCardContent(repository, localRepository, onOpenInspection, onBack, onLogout, onOpenConnectWizard, changed),
        )
    }
}

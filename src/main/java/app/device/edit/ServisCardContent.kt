/*
 * Adapts a plain two-argument composable call into renderServiceCard. Every constructor value is
 * forwarded in order, together with the received composer.
 */
package app.device.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.inspection.ui.renderServiceCard
import app.ppa.PpaDeviceProfile
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.ppa.service.ServiceStartAction
import app.servis.ui.SwitchLambda
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity

/**
 * theme and navigator are stored as callables and run only when the card fires the matching
 * action.
 */
class ServisCardContent(
    val state: PpaFormState,
    val card: ServisMobileCardDto,
    val response: StartKontrolisanjeResponse?,
    val entity: ServisIspravaLocalEntity?,
    val index: Int,
    val listener: PpaIdentityDerived,
    val profile: PpaDeviceProfile,
    val enabled: Boolean,
    val theme: ServiceStartAction,
    val navigator: SwitchLambda,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed mask is ignored, and a fixed mask passed through updateChangedFlags
        // is sent instead. The first wrapper drops its argument, so theme is called the same way
        // whatever the card passes.
        renderServiceCard(
            state,
            card,
            response,
            entity,
            index,
            listener,
            profile,
            enabled,
            { _ -> theme() },
            { navigator() },
            onConfirm,
            onDismiss,
            composer,
            updateChangedFlags(262209),
        )
    }
}

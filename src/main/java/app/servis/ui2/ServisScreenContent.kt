/*
 * Composable content for two dialog buttons, chosen by contentIndex: index 0 shows the confirm
 * label with a ServisCardActions(2) handler, and any other index shows the dismiss label with
 * ServisCardActions(3). Each branch keeps its handler in the composer's remembered slot keyed on
 * formState, so a new handler is built only when formState changes or nothing is remembered yet.
 * The handler is then passed to AlertDialogRenderer.show.
 */
package app.servis.ui2

import androidx.compose.runtime.Composer
import app.ppa.PpaFormState
import app.widgets.AlertDialogRenderer
import j1.skipping

class ServisScreenContent(
    private val formState: PpaFormState,
    private val contentIndex: Int
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (contentIndex) {
            0 -> {
                // Skips the body when the masked changed flags show nothing to redo and the
                // composer reports it may skip.
                if (((changed and 0xb) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1331750210)
                    val state = formState
                    val stateChanged = composer.changed(state)
                    var remembered = composer.rememberedValue()
                    // Composer.Empty marks the first composition, and changed(state) catches a new
                    // formState, so each click acts on the current form.
                    if (stateChanged || (remembered == Composer.Empty)) {
                        remembered = ServisCardActions(state, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.endReplaceableGroup()
                    AlertDialogRenderer.show(onClick, null, false, null, null, null, null, ColorToken.confirmLabel, composer, 805306368, 510)
                }
            }

            else -> {
                if (((changed and 0xb) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1331741306)
                    val state = formState
                    val stateChanged = composer.changed(state)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || (remembered == Composer.Empty)) {
                        // Handler 3 only clears zamenaState, so dismissing drops the pending value
                        // without copying it into zamenskaOpremaId.
                        remembered = ServisCardActions(state, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.endReplaceableGroup()
                    AlertDialogRenderer.show(onClick, null, false, null, null, null, null, ColorToken.dismissLabel, composer, 805306368, 510)
                }
            }
        }
    }
}

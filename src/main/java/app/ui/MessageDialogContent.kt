/*
 * Composable content that hands its text, optional detail, enabled flag and confirm and dismiss
 * callbacks straight to showSettings, along with the composer and flags.
 */
package app.ui

import app.inspection4.showSettings
import app.servis.workflow.NavActionLambda
import j1.Composer

class MessageDialogContent(
    private val text: String,
    private val detail: String?,
    private val enabled: Boolean,
    private val onConfirm: NavActionLambda,
    private val onDismiss: Function0<Unit>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        showSettings(
            text,
            detail,
            enabled,
            onConfirm,
            onDismiss,
            composer, flags,
        )
    }
}

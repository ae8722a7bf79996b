/*
 * Composable content that passes the selected route, five navigation callbacks and four visibility
 * flags unchanged to showHome, along with the composer and flags.
 */
package app.ui

import app.inspection4.showHome
import app.servis.workflow.NavActionLambda
import j1.Composer

class ConfirmDialogContent(
    private val selectedRoute: String,
    private val onHome: Function0<Unit>,
    private val onScan: NavActionLambda,
    private val onReview: NavActionLambda,
    private val onDocs: Function0<Unit>,
    private val onService: Function0<Unit>,
    private val showScan: Boolean,
    private val showReview: Boolean,
    private val showDocs: Boolean,
    private val showService: Boolean,
) : Function2<Composer, Int, Unit> {

    /**
     * The argument order must match showHome; swapping two entries of the same type, such as
     * onDocs and onService, would still compile but wire the wrong action.
     */
    override fun invoke(composer: Composer, flags: Int) {
        showHome(
            selectedRoute,
            onHome,
            onScan,
            onReview,
            onDocs,
            onService,
            showScan,
            showReview,
            showDocs,
            showService,
            composer, flags,
        )
    }
}

/*
 * Wraps one of two panels as a composable callback. Kind 0 shows the urgent inspections screen for
 * a repository, and kind 1 shows the manual search panel for a text value. Each constructor fixes
 * the kind and fills the shared fields, and invoke casts target and handler back to the types that
 * kind stored.
 */
package app.servis.ui

import app.inspection.ui.ManualSearchPanel
import app.inspection.ui.UrgentInspections
import app.main.OpenCardAction
import app.search.ManualSearchLambda
import com.veltavio.zopservis.data.ServisRepository

class ServisPanelLambda : (j1.p_2, Int) -> Unit {
    @JvmField val kind: Int
    /**
     * Holds a ServisRepository for kind 0 and the search text for kind 1, and invoke casts it by
     * kind.
     */
    @JvmField val target: Any
    @JvmField val firstFlag: Boolean
    @JvmField val secondFlag: Boolean
    @JvmField val onAction: () -> Unit
    /**
     * Holds an OpenCardAction for kind 0 and a ManualSearchLambda for kind 1.
     */
    @JvmField val handler: Any?
    @JvmField val onValue: Function1<*, *>

    constructor(
        repository: ServisRepository,
        firstFlag: Boolean,
        secondFlag: Boolean,
        onAction: () -> Unit,
        openCard: OpenCardAction,
        onValue: Function1<*, *>,
        flags: Int,
    ) {
        this.kind = 0
        this.target = repository
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.onAction = onAction
        this.handler = openCard
        this.onValue = onValue
    }

    constructor(
        firstFlag: Boolean,
        text: String,
        onValue: Function1<*, *>,
        secondFlag: Boolean,
        onAction: () -> Unit,
        submit: ManualSearchLambda,
        flags: Int,
    ) {
        this.kind = 1
        this.firstFlag = firstFlag
        this.target = text
        this.onValue = onValue
        this.secondFlag = secondFlag
        this.onAction = onAction
        this.handler = submit
    }

    override fun invoke(composer: j1.p_2, changed: Int) {
        // Any kind other than 0 takes the manual search branch. The incoming changed value is not
        // forwarded; each branch passes its own value from j1.q_2.Q instead.
        when (kind) {
            0 -> {
                val repository = target as ServisRepository
                val openCard = handler as OpenCardAction
                val changedFlags = j1.q_2.Q(9)
                UrgentInspections.urgentInspectionsScreen(repository, firstFlag, secondFlag, onAction, openCard, onValue, composer, changedFlags)
            }
            else -> {
                val text = target as String
                val submit = handler as ManualSearchLambda
                val changedFlags = j1.q_2.Q(24961)
                ManualSearchPanel.manualSearchPanel(firstFlag, text, onValue, secondFlag, onAction, submit, composer, changedFlags)
            }
        }
    }
}

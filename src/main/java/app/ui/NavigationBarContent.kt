/*
 * Builds the navigation entries and emits one NavigationBarItem for each within the given
 * ButtonScope. The home entry is always added first. Scan, review, docs and service follow in that
 * fixed order, each only when its show flag is set. An item is selected when selectedRoute equals
 * its label text, so the route must be passed as the displayed label.
 */
package app.ui

import app.paging.ButtonScope
import app.servis.workflow.NavActionLambda
import g1.NavigationBarItem
import g1.Text
import j1.Composer
import j1.emit

class NavigationBarContent(
    private val onHome: Function0<Unit>,
    private val showScan: Boolean,
    private val onScan: NavActionLambda,
    private val showReview: Boolean,
    private val onReview: NavActionLambda,
    private val showDocs: Boolean,
    private val onDocs: Function0<Unit>,
    private val showService: Boolean,
    private val onService: Function0<Unit>,
    private val selectedRoute: String,
) : Function3<ButtonScope, Composer, Int, Unit> {

    override fun invoke(scope: ButtonScope, composer: Composer, flags: Int) {
        composer.emit {
        // Each entry holds label, icon glyph and click action.
        val items = ArrayList<Triple<String, String, () -> Unit>>()
        items.add(Triple("Početna", "⌂", onHome))
        if (showScan) items.add(Triple("Skeniraj", "▦", onScan))
        if (showReview) items.add(Triple("Pregledi", "✓", onReview))
        if (showDocs) items.add(Triple("Isprave", "▤", onDocs))
        if (showService) items.add(Triple("Servis", "🧰", onService))
        // For example, with showScan and showDocs true and the other flags false, the list holds
        // three entries: home, scan and docs.
        for (item in items) {
            val label = item.first
            val icon = item.second
            val action = item.third
            scope.NavigationBarItem(
                enabled = true,
                selected = selectedRoute == label,
                onClick = action,
                icon = { Text(icon) },
                label = { Text(label) },
                alwaysShowLabel = false
            )
        }
        }
    }
}

/*
 * Packages the fourteen values of a hydrant type section into a function of composer and int: its
 * texts, its option lists and its callbacks. The section can then be drawn later by code that
 * holds only a composer. Nothing is computed here; the stored values go straight to
 * HydrantTypeSection.renderHydrantTypeSection.
 */
package app.search

import app.inspection.ui.HydrantTypeSection
import j1.p_2
import j1.q_2

internal class ServisDetailsHost(
    private val enabled: Boolean,
    private val title: String,
    private val onToggle: (Boolean) -> Unit,
    private val subtitle: String,
    private val valueText: String,
    private val errorText: String,
    private val leftOptions: List<String>,
    private val rightOptions: List<String>,
    private val extraOptions: List<String>,
    private val footer: String,
    private val onLeft: (String) -> Unit,
    private val onRight: (String) -> Unit,
    private val onExtra: (String) -> Unit,
    private val onFooter: (String) -> Unit,
    changed: Int,
) : Function2<p_2, Int, Unit> {
    override fun invoke(composer: p_2, changed: Int) {
        // Each stored value is forwarded by name, and the section's changed argument is the fixed
        // q_2.Q(153092481) built here.
        HydrantTypeSection.renderHydrantTypeSection(
            enabled = enabled,
            title = title,
            onToggle = onToggle,
            subtitle = subtitle,
            valueText = valueText,
            errorText = errorText,
            leftOptions = leftOptions,
            rightOptions = rightOptions,
            extraOptions = extraOptions,
            footer = footer,
            onLeft = onLeft,
            onRight = onRight,
            onExtra = onExtra,
            onFooter = onFooter,
            composer = composer,
            changed = q_2.Q(153092481),
        )
    }
}

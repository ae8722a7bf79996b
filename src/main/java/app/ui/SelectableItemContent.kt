/*
 * Holds SectionCard's modifier, enabled and selected flags and inner content, so the card can be
 * supplied later as a composer-and-flags lambda.
 */
package app.ui

import app.filter.ModifierElement
import app.inspection4.SectionCard
import j1.Composer
import r1.ComposableLambda

class SelectableItemContent(
    private val modifier: ModifierElement,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val content: ComposableLambda,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        SectionCard(modifier, enabled, selected, content, composer, flags)
    }
}

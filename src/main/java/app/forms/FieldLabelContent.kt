/*
 * Twelve form field labels share one lambda class, and the index held by each companion instance
 * picks the text invoke draws. When the change flags and the composer allow skipping, the call
 * only skips to the group end. Every label uses the same default arguments and trailing flags, so
 * only the text differs.
 */
package app.forms

import material.AppText
import runtime.Composer

/**
 * The only state is index, so one companion value can serve every call site.
 */
class FieldLabelContent(val index: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // nothing to redraw when the inputs are unchanged and the composer may skip
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Indices 0 to 10 each map to one label. Index 11 and any other value, negative ones
        // included, reach the else branch, so an out-of-range index shows the nominal fill label
        // rather than failing.
        when (index) {
            0 -> AppText("Oznaka / broj hidranta *", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            1 -> AppText("Oznaka aparata (opciono)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            2 -> AppText("Dodatni opis položaja (opciono)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            3 -> AppText("Terenska napomena za evidenciju", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            4 -> AppText("npr. H-10, N-10, 10", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            5 -> AppText("Fabrički broj *", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            6 -> AppText("Proizvođač *", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            7 -> AppText("Godina proizvodnje *", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            8 -> AppText("Minimalni radni pritisak / bar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            9 -> AppText("Maksimalni radni pritisak / bar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            10 -> AppText("Masa prazne boce / kg *", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            else -> AppText("Nazivna količina punjenja / kg *", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    companion object {
        /**
         * Each name is paired with the index its branch uses, so a new label needs both a new
         * branch and a companion value with an unused index.
         */
        val hydrantNumberLabel = FieldLabelContent(0)
        val extinguisherLabel = FieldLabelContent(1)
        val extraDescriptionLabel = FieldLabelContent(2)
        val fieldNoteLabel = FieldLabelContent(3)
        val exampleHintLabel = FieldLabelContent(4)
        val serialNumberLabel = FieldLabelContent(5)
        val manufacturerLabel = FieldLabelContent(6)
        val productionYearLabel = FieldLabelContent(7)
        val minPressureLabel = FieldLabelContent(8)
        val maxPressureLabel = FieldLabelContent(9)
        val emptyMassLabel = FieldLabelContent(10)
        val nominalFillLabel = FieldLabelContent(11)
    }
}

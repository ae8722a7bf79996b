package servis.ui

/** The button labels of the celina picker (SpecsD). */
object CelinaButtonLabels {
    @JvmField val refreshLabel: Any = SpecsD.specFirst
    @JvmField val startLabel: Any = SpecsD.specSecond
}

/** The button labels of the celina overview card (SpecsE, SpecsD). */
object OverviewScreenSlots {
    @JvmField val summaryButtonContent: Any = SpecsE.specThird
    @JvmField val bottomButtonContent: Any = SpecsD.specThird
}

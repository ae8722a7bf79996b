package app.servis.ui2

/** The back button label of the item status view ("Nazad"). */
object InspectionSingletons {
    @JvmField val buttonContent: Any = ButtonLabelContent(0)
}

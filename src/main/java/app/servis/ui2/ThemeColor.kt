package app.servis.ui2

/** The back button label of the HVP card ("Nazad"). */
object ThemeColor {
    @JvmField val buttonContent: Any = ButtonLabelContent(0)
}

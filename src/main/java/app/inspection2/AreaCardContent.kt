package app.inspection2

/** The clear button's label of a filter card. */
object AreaCardContent {
    @JvmField val iconButtonContent: Any = servis.ui.ButtonTextContent("✕")
}

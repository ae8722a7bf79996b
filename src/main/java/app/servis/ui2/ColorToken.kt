package app.servis.ui2

/** The labels of the zamena dialog's buttons ([ServisScreenContent]): "Potvrđujem" and "Odustani". */
object ColorToken {
    @JvmField val confirmLabel: Any = ButtonLabelContent.confirmText
    @JvmField val dismissLabel: Any = ButtonLabelContent.cancelText
}

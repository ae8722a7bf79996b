package app.inspection2

/** The shared contents of the next-device screen's buttons. */
object InspectionLambdas {
    /** The full-width button back to the isprava: "Nazad na ispravu". */
    @JvmField val confirmButtonContent = ButtonContent.outlinedButton
}

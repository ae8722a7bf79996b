package app.cards

import app.inspection.ConfirmationButtonsContent

/** The shared contents of the QR correction dialog's buttons. */
object CardLambdas {
    /** The confirming button: "DA, ISPRAVI". */
    @JvmField val buttonContent = ConfirmationButtonsContent.yesFixButton
}

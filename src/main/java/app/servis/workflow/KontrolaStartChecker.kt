package app.servis.workflow

class KontrolaStartChecker(
    private val viewModel: ServisState,
) {
    /**
     * Throws when a kontrolisanjeId is already set; passes when startResponse or its id is null.
     */
    operator fun invoke() {
        if (viewModel.startResponse?.kontrolisanjeId != null) throw NullPointerException()
    }
}

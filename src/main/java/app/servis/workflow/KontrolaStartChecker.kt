package app.servis.workflow

class KontrolaStartChecker(
    private val viewModel: ServisState,
) {
    /** The form the hydrant section builds it in; the scope, repository and workflow are not used. */
    constructor(viewModel: ServisState, @Suppress("UNUSED_PARAMETER") scope: kotlinx.coroutines.CoroutineScope, @Suppress("UNUSED_PARAMETER") repository: com.veltavio.zopservis.data.ServisRepository, @Suppress("UNUSED_PARAMETER") controller: IspravaWorkflow) : this(viewModel)

    /**
     * Throws when a kontrolisanjeId is already set; passes when startResponse or its id is null.
     */
    operator fun invoke() {
        if (viewModel.startResponse?.kontrolisanjeId != null) throw NullPointerException()
    }
}

/*
 * Turns an integer step code into the navigation action that runs when the review screen's
 * callback is invoked. It reads and resets fields of the shared ServisState and hands device or
 * isprava navigation to IspravaWorkflow. Whether a draft exists decides between returning to the
 * draft start screen and moving on to another device.
 */
package app.servis.workflow

class ReviewStepLambda(private val viewModel: ServisState, private val reviewer: IspravaWorkflow, private val step: Int) : () -> Unit {
    // Step 5 opens the entry for the next device.
    constructor(reviewer: IspravaWorkflow, viewModel: ServisState) : this(viewModel, reviewer, 5)

    /**
     * The when is an expression whose branches return different types, and the trailing let turns
     * it into Unit. Steps 0 and 2 behave the same, as do steps 1 and 3.
     */
    override operator fun invoke(): Unit = when (step) {
        // With no draft, the workflow picks the next device after the selected card. With a draft,
        // the card, start response, validation and both payloads are cleared, and the draft start
        // screen opens in "1 ID" mode.
        0 -> if (viewModel.draftId.value == null) reviewer.selectNextDevice(viewModel.getSelectedCard()) else {
            viewModel.setSelectedCard(null)
            viewModel.setStartResponse(null)
            viewModel.setValidation(null)
            viewModel.setPpaPayload(null)
            viewModel.setHidrantPayload(null)
            viewModel.setIdType("1 ID")
            viewModel.setScreen("ppa_celina_start")
        }

        // This goes back to the detail of the active local isprava when it has a localId, and
        // otherwise to the isprava list.
        1 -> viewModel.getLocalIsprava()?.localId?.let { reviewer.returnToIsprava(it, "isprava_detail") } ?: viewModel.setScreen("isprave_list")
        2 -> if (viewModel.draftId.value == null) reviewer.selectNextDevice(viewModel.getSelectedCard()) else {
            viewModel.setSelectedCard(null)
            viewModel.setStartResponse(null)
            viewModel.setValidation(null)
            viewModel.setPpaPayload(null)
            viewModel.setHidrantPayload(null)
            viewModel.setIdType("1 ID")
            viewModel.setScreen("ppa_celina_start")
        }
        3 ->
            viewModel.getLocalIsprava()?.localId?.let {
                reviewer.returnToIsprava(
                    it,
                    "isprava_detail"
                )
            } ?: viewModel.setScreen("isprave_list")

        // Unlike steps 0 and 2, this clears the selected item but keeps the PPA and hydrant
        // payloads. Without a draft it switches to the OPREMA tab and asks for a next device with
        // no current card.
        4 -> {
            viewModel.selectedItem.value = null
            viewModel.setSelectedCard(null)
            viewModel.setStartResponse(null)
            viewModel.setValidation(null); if (viewModel.draftId.value != null) viewModel.setScreen("ppa_celina_start") else {
            viewModel.setTab(
                "OPREMA"
            ); reviewer.selectNextDevice(null)
            }
        }

        else -> reviewer.beginEntry(viewModel.tab.value, "next_device")
    }.let { }
}

/*
 * Turns a chosen entity type into a callback that resets ServisState for that type and then heads
 * for isprava_detail. Index 0 goes through onScanResult with a prompt offering scan or manual
 * entry. Any other index goes through beginEntry with a prompt for manual entry only.
 */
package app.servis.workflow

class EntityTypeLambda(
    private val viewModel: ServisState,
    private val navigator: IspravaWorkflow,
    private val index: Int,
) : (String) -> Unit {
    override fun invoke(entityType: String) {
        when (index) {
            0 -> {
                viewModel.setTab(entityType)
                viewModel.setCategory(entityType)
                viewModel.setSections(emptyList())
                // HIDRANT_MESTO gets the hydrant prompt. Every other string, including unknown
                // types, gets the PP aparat prompt.
                viewModel.setQuery(if (entityType == "HIDRANT_MESTO") "Izaberi hidrant: QR skeniranje ili ručni unos oznake." else "Izaberi PP aparat: QR skeniranje ili ručni unos broja/tipa.")
                navigator.onScanResult("isprava_detail")
            }
            else -> {
                viewModel.setTab(entityType)
                viewModel.setCategory(entityType)
                viewModel.setSections(emptyList())
                viewModel.setQuery(if (entityType == "HIDRANT_MESTO") "Izaberi hidrant: ručni unos oznake ili lokacije." else "Izaberi PP aparat: ručni unos broja/tipa.")
                navigator.beginEntry(entityType, "isprava_detail")
            }
        }
    }
}

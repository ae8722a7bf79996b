/*
 * Indexes 0 and 1 both open isprava_detail when a local isprava exists, and isprave_list
 * otherwise. Any other index empties ispraveItems and opens ppa.
 */
package app.servis.workflow

class RouteLambda(
    private val viewModel: ServisState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> viewModel.setScreen(if (viewModel.localIsprava != null) "isprava_detail" else "isprave_list")
            1 -> viewModel.setScreen(if (viewModel.localIsprava != null) "isprava_detail" else "isprave_list")
            else -> {
                viewModel.ispraveItems.value = emptyList()
                viewModel.setScreen("ppa")
            }
        }
    }
}

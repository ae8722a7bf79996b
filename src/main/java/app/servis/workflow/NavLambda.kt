/*
 * Maps an index to a screen change on ServisState, sometimes clearing the query, message, saving
 * flag or list items first. Most indexes set a fixed route. Indexes 6, 7, 14 and 27, and every
 * unlisted index, take the destination from the state itself.
 */
package app.servis.workflow

class NavLambda(
    private val viewModel: ServisState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                viewModel.setScreen("settings")
                viewModel.setQuery(null)
            }
            1 -> {
                viewModel.setPath(null)
                viewModel.setScreen("home")
            }
            2 -> viewModel.setScreen("isprave_list")
            3 -> viewModel.setScreen("servis_status")
            4 -> {
                val card = viewModel.selectedCard
                val startId = viewModel.startResponse?.kontrolisanjeId
                // QR correction opens only when the selected card has a non-blank qrPayload and
                // the start response has a non-blank kontrolisanjeId. A null card or null
                // startResponse counts as blank, so the user gets the message below and the screen
                // stays as it is.
                if (card?.qrPayload.isNullOrBlank().not() && startId.isNullOrBlank().not()) {
                    // The list items are emptied before the correction screen is shown.
                    viewModel.ispraveItems.value = emptyList()
                    viewModel.setQuery(null)
                    viewModel.setScreen("qr_correction")
                } else {
                    viewModel.setQuery("QR korekcija je dostupna samo za povezani aparat u otvorenoj ispravi.")
                }
            }
            5 -> viewModel.setScreen("scan")
            6 -> viewModel.setScreen(viewModel.addRoute.value)
            7 -> viewModel.setScreen(viewModel.getCardReturnRoute())
            8 -> viewModel.setScreen("urgent_inspections")
            9 -> viewModel.setScreen("oprema_unos")
            10 -> viewModel.setScreen("isprave_list")
            11 -> viewModel.setScreen("sync")
            12 -> viewModel.setScreen("home")
            13 -> viewModel.setScreen("isprave_list")
            14 -> {
                // saving is reset before returning to backRoute, so the flag does not stay set
                // after leaving.
                viewModel.saving.value = false
                viewModel.setScreen(viewModel.backRoute.value)
            }
            15 -> viewModel.setScreen("home")
            16 -> viewModel.setScreen("home")
            17 -> viewModel.setScreen("home")
            // Index 18 only clears the message and leaves the current screen in place.
            18 -> viewModel.message.value = null
            19 -> {
                // route is set to ppa_workshop_order before scan is shown, so it is already in
                // place when that screen opens.
                viewModel.route = "ppa_workshop_order"
                viewModel.setScreen("scan")
            }
            20 -> viewModel.setScreen("servis_status")
            21 -> viewModel.setScreen("home")
            22 -> viewModel.setScreen("oprema_menu")
            23 -> viewModel.setScreen("home")
            24 -> viewModel.setScreen("home")
            25 -> viewModel.setScreen("home")
            26 -> viewModel.setScreen("isprava_detail")
            27 -> viewModel.setScreen(if (viewModel.localIsprava != null) "isprava_detail" else "pregled_menu")
            28 -> viewModel.setScreen("isprava_detail")
            else -> viewModel.setScreen(viewModel.targetRoute())
        }
    }
}

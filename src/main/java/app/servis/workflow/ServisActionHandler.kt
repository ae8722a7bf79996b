/*
 * Maps one untyped callback argument onto ServisState changes, with the action fixed by the index
 * given at construction, so one class can serve many UI callbacks. Most indices only forward a
 * String to setQuery. Others select a card, or start a QR-link or return scan: they set the card,
 * mode or id first and switch the screen last.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.ServisMobileCardDto

// One callback type shared by several screens; index picks the action performed on the state.
class ServisActionHandler(
    val viewModel: ServisState,
    val index: Int,
) : (Any?) -> Unit {

    /**
     * p1 must have the type the chosen branch casts to, a String or a ServisMobileCardDto, or the
     * cast throws ClassCastException; else also casts to String.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> viewModel.setIdType(p1 as String)
            1 -> viewModel.setQuery(p1 as String)
            2 -> viewModel.setQuery(p1 as String)
            3 -> viewModel.setQuery(p1 as String)
            4 -> viewModel.setQuery(p1 as String)
            5 -> {
                // Card is selected and its tab set before the screen changes, so the card screen
                // opens on the servis_status tab.
                val selected = p1 as ServisMobileCardDto
                viewModel.selectCard(selected)
                viewModel.setCardTab("servis_status")
                viewModel.setScreen("card")
            }
            6 -> {
                val selected = p1 as ServisMobileCardDto
                viewModel.setQrLinkCard(selected)
                // Scan mode is set before setScreen("scan") so the scan screen starts in the
                // QR-link mode.
                viewModel.scanMode.value = "ppa_service_qr_link"
                // Falls back from fabrickiBroj to oznaka, then to nothing when both are null.
                val fabrickiBroj = selected.fabrickiBroj ?: selected.oznaka ?: ""
                viewModel.setQuery("Skeniraj fizi\u010dku QR nalepnicu koja se sada povezuje sa aparatom $fabrickiBroj.")
                viewModel.setScreen("scan")
            }
            7 -> { viewModel.setSelectedKey(p1 as String); viewModel.setScreen("ppa_workshop_order") }
            8 -> {
                val localId = p1 as String
                // The local id and return-scan mode are stored before switching to the scan
                // screen.
                viewModel.returnLocalId.value = localId
                viewModel.scanMode.value = "ppa_return_scan"
                viewModel.setQuery("Na pripadaju\u0107oj lokaciji skeniraj QR vra\u0107enog PP aparata. GPS se evidentira automatski u pozadini.")
                viewModel.setScreen("scan")
            }
            9 -> viewModel.setQuery(p1 as String)
            10 -> {
                val selected = p1 as ServisMobileCardDto
                viewModel.selectCard(selected)
                viewModel.setCardTab("servis_status")
                viewModel.setScreen("card")
            }
            // Same as index 6, but the prompt does not name the device.
            11 -> {
                val selected = p1 as ServisMobileCardDto
                viewModel.setQrLinkCard(selected)
                viewModel.scanMode.value = "ppa_service_qr_link"
                viewModel.setQuery("Skeniraj fizi\u010dku QR nalepnicu koja se sada povezuje sa izabranim aparatom.")
                viewModel.setScreen("scan")
            }
            12 -> { viewModel.setSelectedKey(p1 as String); viewModel.setScreen("ppa_workshop_order") }
            // Same as index 8, but the prompt omits the GPS sentence.
            13 -> {
                val localId = p1 as String
                viewModel.returnLocalId.value = localId
                viewModel.scanMode.value = "ppa_return_scan"
                viewModel.setQuery("Na pripadaju\u0107oj lokaciji skeniraj QR vra\u0107enog PP aparata.")
                viewModel.setScreen("scan")
            }
            // Indices 14 to 18, like else, only forward the String to setQuery.
            14 -> viewModel.setQuery(p1 as String)
            15 -> viewModel.setQuery(p1 as String)
            16 -> viewModel.setQuery(p1 as String)
            17 -> viewModel.setQuery(p1 as String)
            18 -> viewModel.setQuery(p1 as String)
            else -> viewModel.setQuery(p1 as String)
        }
    }
}

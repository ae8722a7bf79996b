/*
 * Maps an index to one navigation, refresh or sync action on an IspravaWorkflow, and reads or
 * writes its ServisState directly for the pregled cases. Several indexes share the same action.
 * For example, 6, 14, 17 and 24 refresh, and 7, 18 and 26 sync. Every unlisted index, including
 * negative ones, goes to next_device.
 */
package app.servis.workflow

import ma.launch

class NavActionLambda(
    val owner: IspravaWorkflow,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> owner.navigateBack()
            // Returns to isprava_detail only when a localIsprava exists and isIspravaOpen accepts
            // it. A null localIsprava makes the comparison with true fail, so it goes home.
            1 -> owner.onScanResult(if (owner.state.localIsprava?.let { IspravaWorkflow.isIspravaOpen(it) } == true) "isprava_detail" else "home")
            2 -> owner.openInspection(null)
            3 -> owner.onScanResult(if (owner.state.localIsprava?.let { IspravaWorkflow.isIspravaOpen(it) } == true) "isprava_detail" else "home")
            4 -> owner.openInspection("OPREMA")
            5 -> owner.openInspection("HIDRANT_MESTO")
            6 -> owner.refreshCatalog()
            7 -> owner.requestSync()
            8 -> {
                val state = owner.state
                // Leaving while a pregled path is set and editing is on returns to pregled_menu. A
                // set path with editing off, or no path at all, goes home. Both branches clear
                // path and editing before changing the screen.
                if (state.path.value != null && state.editing.value) {
                    state.setPath(null)
                    state.setEditing(false)
                    state.setScreen("pregled_menu")
                } else {
                    state.setPath(null)
                    state.setEditing(false)
                    state.setScreen("home")
                }
            }
            9 -> {
                val state = owner.state
                // Indexes 9 and 10 differ only in the path they set. Each clears the query before
                // switching to pregled_menu.
                state.setPath("OPREMA")
                state.setEditing(true)
                state.setQuery(null)
                state.setScreen("pregled_menu")
            }
            10 -> {
                val state = owner.state
                state.setPath("HIDRANT_MESTO")
                state.setEditing(true)
                state.setQuery(null)
                state.setScreen("pregled_menu")
            }
            11 -> owner.onScanResult("servis_status")
            12 -> owner.onScanResult("servis_status")
            13 -> owner.onScanResult("oprema_unos")
            14 -> owner.refreshCatalog()
            15 -> owner.beginEntry("OPREMA", "oprema_unos")
            16 -> owner.beginEntry("HIDRANT_MESTO", "oprema_unos")
            17 -> owner.refreshCatalog()
            18 -> owner.requestSync()
            19 -> owner.startNewIsprava()
            20 -> owner.navigateBack()
            21 -> owner.onScanResult("isprava_new")
            22 -> owner.startNewIsprava()
            23 -> owner.navigateBack()
            24 -> owner.refreshCatalog()
            25 -> owner.scope.launch { owner.openLocalDetail(null) }
            26 -> owner.requestSync()
            else -> owner.onScanResult("next_device")
        }
    }
}

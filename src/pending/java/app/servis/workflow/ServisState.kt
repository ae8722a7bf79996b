package app.servis.workflow

import com.veltavio.zopservis.data.PlatformMeDto
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import alnovik.PpaFieldInspectionBlock
import j1.q0_2
import j1.q_2
import app.readonly.u_2

/** Observable UI state of the Servis screens. */
class ServisState(dto: PlatformMeDto) {
    /**
     * Every property is delegated to a q_2.H holder built with q0_2.P, so each read and write goes
     * through the delegate.
     */
    var username by q_2.H<Any?>(null, q0_2.P)
    var loaded by q_2.H(true, q0_2.P)
    var screen by q_2.H("home", q0_2.P)
    var query by q_2.H<String?>(null, q0_2.P)
    var refreshing by q_2.H(false, q0_2.P)
    /**
     * Seeded from the constructor's dto. reset() sets it to null.
     */
    var platform by q_2.H<PlatformMeDto?>(dto, q0_2.P)
    var selectedCard by q_2.H<ServisMobileCardDto?>(null, q0_2.P)
    var lastError by q_2.H<Any?>(null, q0_2.P)
    var token by q_2.H<String?>(null, q0_2.P)
    var servisItems by q_2.H<List<Any>>(u_2.L, q0_2.P)
    var ispraveItems by q_2.H<List<Any>>(u_2.L, q0_2.P)
    var sections by q_2.H<List<Any>>(u_2.L, q0_2.P)
    var startResponse by q_2.H<StartKontrolisanjeResponse?>(null, q0_2.P)
    var validation by q_2.H<ValidationResponse?>(null, q0_2.P)
    var ppaPayload by q_2.H<OfflinePpaPayload?>(null, q0_2.P)
    var idType by q_2.H("1 ID", q0_2.P)
    var selectedItem by q_2.H<PpaFieldInspectionBlock?>(null, q0_2.P)
    var selectedRow by q_2.H<IspravaPrikazRow?>(null, q0_2.P)
    var ppaDraft by q_2.H<OfflinePpaPayload?>(null, q0_2.P)
    var pendingAction by q_2.H<Any?>(null, q0_2.P)
    var hidrantPayload by q_2.H<OfflineHidrantPayload?>(null, q0_2.P)
    var localIsprava by q_2.H<ServisIspravaLocalEntity?>(null, q0_2.P)
    var items by q_2.H<List<Any>>(u_2.L, q0_2.P)
    var status by q_2.H(OfflineSyncStatus(), q0_2.P)
    var draftId by q_2.H<String?>(null, q0_2.P)
    var dirty by q_2.H(false, q0_2.P)
    var category by q_2.H("OPREMA", q0_2.P)
    var module by q_2.H("SERVIS", q0_2.P)
    var hydrantScreen by q_2.H("HIDRANT_MESTO", q0_2.P)
    var offline by q_2.H(false, q0_2.P)
    var selectedModule by q_2.H("OPREMA", q0_2.P)
    var backRoute by q_2.H("home", q0_2.P)
    var saving by q_2.H(false, q0_2.P)
    var path by q_2.H<String?>(null, q0_2.P)
    var editing by q_2.H(false, q0_2.P)
    var ispraveRoute by q_2.H("isprave_list", q0_2.P)
    var route by q_2.H("home", q0_2.P)
    var addRoute by q_2.H("oprema_unos", q0_2.P)
    var currentAddRoute by q_2.H("oprema_unos", q0_2.P)
    var tab by q_2.H("OPREMA", q0_2.P)
    var showConfirm by q_2.H(false, q0_2.P)
    var selectedKey by q_2.H<String?>(null, q0_2.P)
    var message by q_2.H<String?>(null, q0_2.P)
    var mobileCard by q_2.H<ServisMobileCardDto?>(null, q0_2.P)
    var dialog by q_2.H<Any?>(null, q0_2.P)
    var confirmed by q_2.H(false, q0_2.P)

    /**
     * Clears session data but keeps username, route, backRoute, ispraveRoute, addRoute,
     * currentAddRoute, category, module, tab, hydrantScreen, selectedModule, offline, saving, path
     * and editing.
     */
    fun reset() {
        // reset() leaves loaded false, unlike its initial true.
        loaded = false
        screen = "home"
        query = null
        refreshing = false
        platform = null
        selectedCard = null
        lastError = null
        token = null
        // The lists return to u_2.L, the same value they start with.
        servisItems = u_2.L
        ispraveItems = u_2.L
        sections = u_2.L
        startResponse = null
        validation = null
        ppaPayload = null
        // idType returns to its initial "1 ID", not null.
        idType = "1 ID"
        selectedItem = null
        selectedRow = null
        ppaDraft = null
        pendingAction = null
        hidrantPayload = null
        localIsprava = null
        items = u_2.L
        // A new OfflineSyncStatus replaces the old instance rather than clearing it in place.
        status = OfflineSyncStatus()
        draftId = null
        dirty = false
        selectedKey = null
        message = null
        mobileCard = null
        dialog = null
        confirmed = false
        showConfirm = false
    }
}

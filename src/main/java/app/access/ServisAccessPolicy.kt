package app.access

/**
 * What the signed-in profile may open in the Servis app. Capabilities and allowed apps arrive
 * trimmed and upper-cased. ADMIN and SERVIS_ADMIN roles may open everything; everyone else needs
 * the SERVIS app and the capability of each area.
 */
class ServisAccessPolicy(
    val role: String?,
    val capabilities: Set<String>,
    val allowedApps: Set<String>,
) {
    private val admin = role?.trim()?.uppercase() in setOf("ADMIN", "SERVIS_ADMIN")
    private val servisApp = admin || "SERVIS" in allowedApps

    private fun granted(vararg names: String): Boolean = servisApp && (admin || names.any { it in capabilities })

    val ppaAccess = granted("SERVIS_PPA_PERIODICNO", "SERVIS_PPA_KONTROLNO")
    val hydrantAccess = granted("SERVIS_HIDRANT_PRVO", "SERVIS_HIDRANT_PERIODICNO")
    val anyInspectionAccess = ppaAccess || hydrantAccess
    val canScanQr = granted("SERVIS_QR_RESOLVE", "SERVIS_QR_SCAN_GPS")
    val equipmentAccess = granted("SERVIS_OPREMA_VIEW", "SERVIS_OPREMA_CREATE")
    val documentAccess = granted("SERVIS_ISPRAVA_VIEW", "SERVIS_DOKUMENT_DRAFT", "SERVIS_DOKUMENT_PDF_VIEW")

    /** The PP workshop does the HVP control work (PPA "kontrolno") and repairs. */
    val ppaWorkshopAccess = granted("SERVIS_PPA_KONTROLNO")

    /** Changes whenever the profile's rights change; screens use it as an effect key. */
    val version: Int = listOf(role, capabilities.sorted(), allowedApps.sorted()).hashCode()

    /** OPREMA is PP equipment, HIDRANT_MESTO a hydrant; no type asks for any inspection right. */
    fun canAccessType(entityType: String?): Boolean = when (entityType) {
        "OPREMA" -> ppaAccess
        "HIDRANT_MESTO" -> hydrantAccess
        else -> anyInspectionAccess
    }

    /** The router asks this before it shows [screen]; [entityType] is what the screen is about, if anything. */
    fun canAccessScreen(screen: String, entityType: String?): Boolean = when (screen) {
        "home", "settings", "sync" -> true
        "servis_status", "ppa_workshop_order" -> ppaWorkshopAccess
        "isprave_list", "isprava_new", "isprava_detail", "ppa_status", "hidrant_status" ->
            documentAccess && (entityType == null || canAccessType(entityType))
        "oprema_menu", "oprema_unos" -> equipmentAccess
        "scan", "link", "next_device" -> canScanQr && canAccessType(entityType)
        else -> canAccessType(entityType)
    }
}

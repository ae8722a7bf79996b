package app.inspection3

/**
 * The routes a scan continues to when it is part of a periodic inspection (as opposed to the PP
 * workshop scans): a device scanned for them is the item being inspected, so its GPS evidence is
 * collected.
 */
object PeriodicQrTypes {
    val routes = setOf("home", "pregled_menu", "isprava_new", "isprava_detail", "next_device", "ppa_celina_start")

    fun requiresQr(route: String): Boolean = route in routes
}

package app.servis.workflow

/** Switches to the "SERVIS" or "OBJEKTI" tab through the given tab switcher. */
fun selectServisTab(tabSwitcher: (String) -> Unit) {
    tabSwitcher("SERVIS")
}

/**
 * Passes the exact uppercase literal, as selectServisTab does.
 */
fun selectObjektiTab(tabSwitcher: (String) -> Unit) {
    tabSwitcher("OBJEKTI")
}

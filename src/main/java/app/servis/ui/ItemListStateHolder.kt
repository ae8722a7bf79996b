package app.servis.ui

/** A list entry that opens by its local id. */
interface ItemListStateHolder {
    val id: String
}

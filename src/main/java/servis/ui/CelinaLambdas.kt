package servis.ui

/** How a celina option is shown in its dropdown: its name. */
object CelinaLambdas {
    @JvmField val ITEM_LABEL: (Any?) -> String = { it?.toString() ?: "" }
}

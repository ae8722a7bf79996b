/*
 * Immutable value holding a normalized filter string, a hydrant flag and six display texts.
 */
package app.servis.ui

data class PregledFilterUi(
    val normalizedFilter: String,
    val isHydrant: Boolean,
    val title: String,
    val subtitle: String,
    val icon: String,
    val newCelinaLabel: String,
    val emptyText: String
)

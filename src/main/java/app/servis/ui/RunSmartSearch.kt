package app.servis.ui

import app.criteria.buildSmartSearchCriteria
import app.servis.workflow.QrSearchHandler

/**
 * Searches the registry of [entityType] for [query]: [field] is the hydrant type ("SVI" for all),
 * then celina, pogon, objekat and place narrow the search.
 */
fun runSmartSearch(
    handler: QrSearchHandler,
    entityType: String?,
    query: String,
    field: String,
    celina: String,
    pogon: String,
    objekat: String,
    lokacija: String,
) {
    handler(buildSmartSearchCriteria(entityType ?: "OPREMA", query, field, celina, pogon, objekat, lokacija))
}

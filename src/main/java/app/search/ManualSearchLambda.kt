package app.search

/** The search of the manual (no-QR) registry search: runs the search with the query and filters as they stand. */
typealias ManualSearchLambda = () -> Unit

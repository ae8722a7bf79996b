/*
 * Builds and splits outbox aggregate keys of the form entityType|entityId.
 */
package com.veltavio.zopservis.data.outbox

/** Outbox aggregate u obliku `entityType|entityId`. */
internal object ServisOutboxAggregate {
    private const val SEP = "|"

    fun of(entityType: String, entityId: String): String = "$entityType$SEP$entityId"

    fun parse(aggregate: String?): Pair<String, String>? {
        val s = aggregate?.trim().orEmpty()
        val i = s.indexOf(SEP)
        // Null, blank, no separator, or a separator first or last give null; later separators stay
        // in the id, e.g. A|b|c gives A and b|c.
        if (i <= 0 || i == s.lastIndex) return null
        return Pair(s.substring(0, i), s.substring(i + 1))
    }
}

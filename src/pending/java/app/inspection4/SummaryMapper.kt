/*
 * Converts a p_2 into a j_2 built from its t and a.
 */
package app.inspection4

import o5.j_2
import o5.p_2

object SummaryMapper {

    fun p_2.toSummaryKey(): j_2 = j_2(t, a)
}

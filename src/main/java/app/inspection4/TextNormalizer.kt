package app.inspection4

import java.util.Locale

/** How a typed search text matches a stored value: in any case, with or without spaces and Cyrillic. */
object TextNormalizer {
    fun matchesQuery(value: String?, query: String): Boolean {
        val wanted = normalize(query)
        if (wanted.isEmpty()) return true
        return normalize(value).contains(wanted)
    }

    fun normalize(text: String?): String =
        CyrillicTransliterator.transliterate(text).lowercase(Locale.ROOT).replace(" ", "")
}

/** [TextNormalizer.matchesQuery]. */
fun matchesQuery(value: String?, query: String): Boolean = TextNormalizer.matchesQuery(value, query)

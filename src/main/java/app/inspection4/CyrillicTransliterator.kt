/*
 * Reduces Cyrillic or Latin location text to uppercase ASCII words and maps it to a HidrantType.
 * classifyLocation works only on transliterate's output and tests its rules in a fixed order,
 * returning at the first match.
 */
package app.inspection4

import model.HidrantType

object CyrillicTransliterator {
    fun transliterate(input: String?): String {
        val sb = StringBuilder()
        // Null becomes empty, and uppercasing with Locale.ROOT first means the table only needs
        // capital letters.
        val text = input.orEmpty().uppercase(java.util.Locale.ROOT)
        for (ch in text) {
            val mapped = when (ch) {
                'А' -> "A"
                'Б' -> "B"
                'В' -> "V"
                'Г' -> "G"
                'Д' -> "D"
                'Ђ' -> "DJ"
                'Е' -> "E"
                'Ж', 'З' -> "Z"
                'И' -> "I"
                'Ј' -> "J"
                'К' -> "K"
                'Л' -> "L"
                'Љ' -> "LJ"
                'М' -> "M"
                'Н' -> "N"
                'Њ' -> "NJ"
                'О' -> "O"
                'П' -> "P"
                'Р' -> "R"
                'С' -> "S"
                'Т' -> "T"
                'Ћ' -> "C"
                'У' -> "U"
                'Ф' -> "F"
                'Х' -> "H"
                'Ц', 'Ч' -> "C"
                'Џ' -> "DZ"
                'Ш' -> "S"
                else -> ch.toString()
            }
            sb.append(mapped)
        }
        // NFD splits Latin letters such as Ž into a base letter plus a combining mark, and \p{M}
        // then removes the mark. For example, "ž-1" becomes "Z 1".
        return java.text.Normalizer.normalize(sb.toString(), java.text.Normalizer.Form.NFD)
            .replace("\\p{M}+".toRegex(), "")
            .replace("[^A-Z0-9]+".toRegex(), " ")
            .trim()
    }

    fun classifyLocation(input: String?): HidrantType {
        val normalized = transliterate(input)
        if (normalized.isBlank()) return HidrantType.UNKNOWN
        val tokens = normalized.split(' ').filter { it.isNotBlank() }.toSet()

        // Abbreviations must match a whole token, while stems match anywhere in the text.
        // Underground is tested before aboveground and wall, so text containing both PH and NH
        // yields UNDERGROUND.
        val underground = tokens.contains("PH") || normalized.contains("PODZEM")
        if (underground) return HidrantType.UNDERGROUND

        val aboveground = tokens.contains("NH") || normalized.contains("NADZEM")
        if (aboveground) return HidrantType.ABOVEGROUND

        val wall = tokens.contains("ZH") || tokens.contains("HZ") ||
            normalized.contains("ZIDN") || normalized.contains("UNUTRASN") || normalized.contains("ORMAR")
        if (wall) return HidrantType.WALL

        val outside = normalized.contains("SPOLJ")
        if (outside) return HidrantType.ABOVEGROUND

        return HidrantType.UNKNOWN
    }
}

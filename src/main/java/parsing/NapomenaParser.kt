package parsing

/**
 * Reads the hydrant readings back out of an isprava row's note: the static pressure, the dynamic
 * pressure and the flow, in the order the note gives its numbers, and the flow method when the
 * note names one ("METOD=...").
 */
object NapomenaParser {
    data class Values(val firstReading: String?, val secondReading: String?, val thirdReading: String?, val extras: String?)

    fun parse(note: String?): Values {
        val text = note.orEmpty()
        val numbers = Regex("""-?\d+(?:[.,]\d+)?""").findAll(text.substringBefore("METOD=")).map { it.value }.toList()
        val method = Regex("""METOD=([A-Z_]+)""").find(text)?.groupValues?.get(1)
        return Values(numbers.getOrNull(0), numbers.getOrNull(1), numbers.getOrNull(2), method)
    }
}

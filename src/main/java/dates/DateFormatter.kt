package dates

/** A stored date as people read it; a text that is no date stays as it is. */
object DateFormatter {
    fun format(text: String): String = DateParsing.parse(text)?.let { DateParsing.format(it) } ?: text
}

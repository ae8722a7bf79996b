package app.forms

/** [String.trimToNull] with the text as its argument. */
internal fun trimToNull(value: String?): String? = value.trimToNull()

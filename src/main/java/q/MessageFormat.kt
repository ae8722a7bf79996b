package q

/** The parts of a message joined into one text. */
fun messageFormat(vararg parts: String?): String = parts.joinToString("") { it.orEmpty() }

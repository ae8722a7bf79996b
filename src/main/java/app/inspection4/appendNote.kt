package app.inspection4

/** The text with the inspector's note after it; a blank note adds nothing. */
fun appendNote(text: String, note: String): String =
    if (note.isBlank()) text else text + " Napomena: " + note.trim()

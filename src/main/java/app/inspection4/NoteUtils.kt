/*
 * Builds note text: collects messages for failed checks and merges an automatic note with a manual
 * one.
 */
package app.inspection4

fun addIfFalse(values: ArrayList<String>, ok: Boolean?, message: String) {
    // Null counts as unknown, so only an explicit false adds the message.
    if (ok == false) values += message
}

/**
 * Blank notes drop out, and when both are present they are joined by one newline with the
 * automatic note first.
 */
internal fun combineNotes(autoNote: String, manualNote: String): String = listOfNotNull(
    autoNote.trim().takeIf { it.isNotBlank() },
    manualNote.trim().takeIf { it.isNotBlank() }?.let { "Dodatno zapažanje servisera: $it" }
).joinToString("\n")

/*
 * Maps an offline sync status to a title, a message and a ready flag. The checks run in priority
 * order: a running sync, then pending changes, then a finished bootstrap, else preparation. It
 * also formats the app's version label.
 */
package app.inspection4

import app.ui.UserSyncSummary
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

fun toStatusInfo(status: OfflineSyncStatus): UserSyncSummary {
    if (status.syncState == "RUNNING") {
        return UserSyncSummary(
            title = "OSVE\u017dAVANJE",
            message = "Podaci se osve\u017eavaju. Mo\u017ee\u0161 nastaviti sa radom.",
            ready = false,
        )
    }
    // Pending changes outrank a finished bootstrap, so ready is true only when nothing waits. For
    // example, pending 3 gives the title "3 ČEKA".
    if (status.pending > 0) {
        return UserSyncSummary(
            title = "${status.pending} \u010cEKA",
            message = pendingMessage(status.pending),
            ready = false,
        )
    }
    if (status.bootstrapComplete) {
        return UserSyncSummary(
            title = "SPREMNO",
            message = "Podaci su a\u017eurni i dostupni bez interneta.",
            ready = true,
        )
    }
    return UserSyncSummary(
        title = "PRIPREMA",
        message = "Priprema podataka je u toku.",
        ready = false,
    )
}

// Serbian plural forms: 1 (not 11), 2-4 (not 12-14), everything else.
private fun pendingMessage(pending: Int): String {
    if (pending <= 0) return "Sve promene su poslate."
    // Worked cases: 21 has last digit 1 and last two digits 21, so it takes the first branch; 11
    // fails that test and falls to else; 23 takes the second branch; 13 falls to else.
    val lastDigit = pending % 10
    val lastTwoDigits = pending % 100
    return when {
        lastDigit == 1 && lastTwoDigits != 11 -> "$pending promena \u010deka slanje."
        lastDigit in 2..4 && lastTwoDigits !in 12..14 -> "$pending promene \u010dekaju slanje."
        else -> "$pending promena \u010deka slanje."
    }
}

fun formatVersionLabel(versionName: String): String {
    // Takes the first run of three dot-separated digit groups. Without one, it takes the text
    // before the first hyphen, or the whole name when that prefix is blank, as for a name starting
    // with '-'.
    val readable = Regex("""\d+\.\d+\.\d+""").find(versionName)?.value
        ?: versionName.substringBefore('-').ifBlank { versionName }
    return "$readable \u00b7 Javni demo"
}

/** The sync state in a word and a sentence ([toStatusInfo]). */
fun syncSummaryOf(status: OfflineSyncStatus): UserSyncSummary = toStatusInfo(status)

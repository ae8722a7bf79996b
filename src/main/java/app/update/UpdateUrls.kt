/*
 * Holds the rules for values in update metadata: a normalised uppercase SHA-256 hex form with its
 * pattern, and a strict allowlist for the APK download link.
 */
package app.update

import java.net.URI
import java.util.Locale

object UpdateUrls {
    val PATTERN_SHA256: Regex = Regex("^[0-9A-F]{64}$")
    val hashPattern: Regex get() = PATTERN_SHA256

    /**
     * For example, "ab:cd ef" becomes "ABCDEF"; the caller still has to match the result against
     * the 64-digit pattern.
     */
    fun normalizeHash(value: String): String = value.replace(":", "").replace(" ", "").uppercase(Locale.ROOT)

    // Accepts only plain HTTPS links to a file directly under /mobile-releases/ on the update host.
    fun parseApkUri(value: String): URI? {
        // Text that does not parse as a URI gives null, not an exception.
        val uri = runCatching { URI(value.trim()) }.getOrNull() ?: return null
        // Port -1 means none was given. "/mobile-releases/app.apk" passes, but
        // "/mobile-releases/a/app.apk" fails; a missing host fails the equals check.
        val isAllowed = uri.scheme.equals("https", ignoreCase = true) &&
            uri.host.equals("updates.example", ignoreCase = true) &&
            uri.userInfo == null &&
            uri.rawFragment == null &&
            uri.rawQuery == null &&
            uri.port in setOf(-1, 443) &&
            uri.path.startsWith("/mobile-releases/") &&
            !uri.path.substringAfter("/mobile-releases/").contains('/')
        return uri.takeIf { isAllowed }
    }

}

/*
 * Builds a normalized key that identifies an apparatus from four card fields, and maps free
 * inspection-type text to one of two fixed codes. Any unusable key part makes the whole key null.
 */
package app.inspection4

import com.veltavio.zopservis.data.ServisMobileCardDto
import java.util.Locale
import java.util.regex.Pattern

// PPA ključ: fabrički broj|proizvođač|tip|godina; null ako neki deo nedostaje.
fun buildPpaKey(card: ServisMobileCardDto): String? {
    // Whitespace is removed and an all-digit number loses its leading zeros, e.g. " 00 12 3 "
    // gives "123" and "000" gives "0".
    val normalizedFbr = card.fabrickiBroj
        ?.let { value ->
            value.trim()
                .uppercase(Locale.ROOT)
                .replace("\\s+".toRegex(), "")
        }
        ?.takeIf { it.isNotBlank() }
        ?.let { value ->
            if (value.all { it.isDigit() }) value.trimStart('0').ifBlank { "0" } else value
        }
        ?: return null

    // Uppercasing runs first, so only the uppercase letters need folding, e.g. "Đurić" becomes
    // "DURIC".
    val normalizedProducer = card.proizvodjac
        ?.let { value ->
            value.trim()
                .uppercase(Locale.ROOT)
                .replace("\\s+".toRegex(), "")
                .replace('Č', 'C')
                .replace('Ć', 'C')
                .replace('Š', 'S')
                .replace('Đ', 'D')
                .replace('Ž', 'Z')
        }
        ?.takeIf { it.isNotBlank() }
        ?: return null

    // A blank tipAparata falls back to tip, which may itself be null or blank and then yields no
    // key.
    val normalizedType = card.tipAparata
        ?.takeIf { it.isNotBlank() }
        ?: card.tip

    // After two escaped characters are folded to '2' and 'C', only A-Z and 0-9 survive, e.g.
    // "s-6a" becomes "S6A".
    val normalizedTypeKey = normalizedType
        ?.let { value ->
            value.trim()
                .uppercase(Locale.ROOT)
                .replace('\u2082', '2')
                .replace('\u0421', 'C')
                .replace(Regex("[^A-Z0-9]"), "")
        }
        ?.takeIf { it.isNotBlank() }
        ?: return null

    // Years outside 1900..2200 inclusive give null.
    val productionYear = card.godinaProizvodnje
        ?.takeIf { it in 1900..2200 }
        ?: return null

    return "PPA|$normalizedFbr|$normalizedProducer|$normalizedTypeKey|$productionYear"
}

/**
 * Any text containing KONTROLNO in any letter case gives the control code, and null or any other
 * text gives the periodic one.
 */
fun inspectionType(value: String?): String =
    if ((value ?: "").uppercase(Locale.ROOT).contains("KONTROLNO")) "KONTROLNO_ISPITIVANJE" else "PERIODICNO_ISPITIVANJE"

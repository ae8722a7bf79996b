/*
 * Nullable-String extensions that hand the receiver, null included, to CyrillicTransliterator's
 * transliterate and classifyLocation.
 */
package util

import app.inspection4.CyrillicTransliterator
import model.HidrantType

fun String?.transliterate(): String = CyrillicTransliterator.transliterate(this)

fun String?.classifyLocation(): HidrantType = CyrillicTransliterator.classifyLocation(this)

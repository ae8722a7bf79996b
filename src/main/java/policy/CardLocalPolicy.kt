package policy

import app.inspection4.CyrillicTransliterator
import model.HidrantType

/**
 * Card rules kept on the device.
 */
object CardLocalPolicy {
    fun classifyHidrantType(tip: String?): HidrantType = CyrillicTransliterator.classifyLocation(tip)
}

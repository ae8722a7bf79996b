/*
 * Wraps a stored int as a composable lambda; each call passes that int, with its low bit set,
 * through updateChangedFlags to PhotosHint.
 */
package app.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.inspection4.PhotosHint

class ManualEquipmentContent(
    private val id: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        PhotosHint(updateChangedFlags(id or 1), p1)
    }
}

/*
 * Returns the first ViewTreeOwner tag found on a view or its View ancestors, nearest first, or
 * null if none has one.
 */
package app.inspection4

import android.view.View
import app.inspection4.ViewTreeOwner

val View.findOwner: ViewTreeOwner?
    get() = generateSequence(this) { it.parent as? View }
        .mapNotNull { it.tag as? ViewTreeOwner }
        .firstOrNull()

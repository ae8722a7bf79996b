/*
 * Wraps one list render as a two-argument function object. The public constructor always stores
 * selector 0 together with the rows, the selected rows, the flag, the callback and the bits. For
 * selector 0, invoke passes these with its first argument to ServisScreenComponents.renderRows;
 * any other selector returns q9.k_2.a.
 */
package app.servis.ui

import app.inspection.ui.ServisScreenComponents
import kotlin.jvm.internal.Lambda

class ListContentLambda private constructor(
    @JvmField val selector: Int,
    @JvmField val flag: Boolean,
    @JvmField val bits: Int,
    @JvmField val listA: Any?,
    @JvmField val listB: Any?,
    @JvmField val callback: Any?
) : Lambda<Any?>(2), da.e_2<Any?, Any?, Any?> {
    constructor(rows: List<*>, selectedRows: List<*>, flag: Boolean, onSelect: da.c_2<*, *>, bits: Int) : this(
        0,
        flag,
        bits,
        rows,
        selectedRows,
        onSelect
    )

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                val composer = p1 as j1.p_2
                ServisScreenComponents.renderRows(
                    listA as List<*>,
                    listB as List<*>,
                    flag,
                    callback as da.c_2<Any?, q9.k_2>,
                    composer,
                    j1.q_2.Q(bits or 1)
                )
                return q9.k_2.a
            }

            // Selector 1 (material3 Checkbox's restart, CheckboxImpl) is library code, parked in ListContentLambdaLibraryKinds.
            else -> return q9.k_2.a
        }
    }
}

/*
 * Forwards rows, repository and rowState unchanged to one InspectionRowView list function,
 * together with the composer and a flags value.
 */
package servis.ui

import app.inspection.ui.InspectionRowView
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlin.jvm.internal.Lambda

/**
 * Recomposes the inspection table.
 * Variant 0 shows the hydrant table, any other variant the apparatus table.
 */
class InspectionTableSlot(
    @JvmField val rows: List<*>?,
    @JvmField val repository: ServisLocalRepository?,
    @JvmField val rowState: b1.o_2?,
    changed: Int,
    @JvmField val variant: Int
) : Lambda<Any?>(2), da.e_2<Any?, Any?, Any?> {

    /**
     * changedArg is never read: both branches pass j1.q_2.Q(73) as flags. composerArg must be a
     * j1.p_2 or the cast throws.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as j1.p_2
        return when (variant) {
            0 -> {
                val updatedChanged = j1.q_2.Q(73)
                InspectionRowView.showInspectionRowList(rows, repository, rowState, composer, updatedChanged)
                q9.k_2.a
            }
            else -> {
                val updatedChanged = j1.q_2.Q(73)
                InspectionRowView.showApparatusRowList(rows, repository, rowState, composer, updatedChanged)
                q9.k_2.a
            }
        }
    }
}

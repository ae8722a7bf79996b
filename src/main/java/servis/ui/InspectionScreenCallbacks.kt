/*
 * Turns one callback argument into screen-state updates or background work, with variant choosing
 * the branch of invoke. The six generic fields hold captured objects, and each branch casts them
 * to the types it needs, so the constructor that built an instance decides what each field holds.
 * Variants 0 and 2 take the fields in primary-constructor order. The two secondary constructors
 * reorder their named inputs and fix the variant to 4 or 5.
 */
package servis.ui

import android.content.Context
import android.net.Uri
import app.forms.PhotoSaveAction
import app.servis.ui.ServisTaskCoroutine
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import j1.v0_2
import kotlin.jvm.internal.Lambda

/**
 * Single-argument callbacks of the inspection screen; the variant selects which one runs
 * and how the captured values are interpreted.
 */
class InspectionScreenCallbacks(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val variant: Int
) : Lambda<Any?>(1), da.c_2<Any?, Any?> {

    /**
     * Puts firstState and secondState in first and second, scope in third, repository in fourth,
     * dto in fifth and name in sixth, matching what branch 4 reads.
     */
    constructor(
        scope: ra.e_2?,
        repository: ServisPhotoRepository?,
        dto: ServisMobileCardDto?,
        name: String?,
        firstState: v0_2<*>?,
        secondState: v0_2<*>?
    ) : this(firstState, secondState, scope, repository, dto, name, 4)

    /**
     * Puts pendingNameState in first so the else branch can read and clear it, then firstState,
     * secondState, scope, repository and dto in second to sixth.
     */
    constructor(
        scope: ra.e_2?,
        pendingNameState: v0_2<*>?,
        repository: ServisPhotoRepository?,
        dto: ServisMobileCardDto?,
        firstState: v0_2<*>?,
        secondState: v0_2<*>?
    ) : this(pendingNameState, firstState, secondState, scope, repository, dto, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        return when (variant) {
            // The argument must be a non-null String; the cast throws before any state is written.
            0 -> {
                // A new selection clears the dependent fields
                val selected = argument as String
                (first as v0_2<Any?>).value = selected
                (second as v0_2<Any?>).value = ""
                (third as v0_2<Any?>).value = ""
                (fourth as v0_2<Any?>).value = ""
                (fifth as v0_2<Any?>).value = ""
                (sixth as v0_2<Any?>).value = null
                q9.k_2.a
            }
            2 -> {
                // A null Uri does nothing. A non-null one goes, with the five other captured
                // objects, into a new ServisTaskCoroutine handed to ma.c0_2.p with the scope held
                // in first.
                val uri = argument as Uri?
                if (uri != null) {
                    ma.c0_2.p(first as ra.e_2, null,
                        ServisTaskCoroutine(second as ServisState?, third as ServisRepository?, fourth as Context?, uri,
                            fifth as ServisLocalRepository?, sixth as IspravaWorkflow?, null, 3), 3)
                }
                q9.k_2.a
            }
            4 -> {
                // Only an empty list is skipped; a null argument fails the cast.
                val uris = argument as List<*>
                if (!uris.isEmpty()) {
                    ma.c0_2.p(third as ra.e_2, null,
                        ServisTaskCoroutine(fourth as ServisPhotoRepository?, fifth as ServisMobileCardDto?, sixth as String?,
                            uris, first as v0_2<*>?, second as v0_2<*>?, null), 3)
                }
                q9.k_2.a
            }
            else -> {
                // The pending name is consumed whether or not a photo was taken
                val uri = argument as Uri?
                val pendingNameState = first as v0_2<Any?>
                // Every variant other than 0, 2 and 4 runs this branch. Example: with a stored
                // name and a null uri, the state ends as null and no PhotoSaveAction is launched.
                val value = pendingNameState.value as String?
                pendingNameState.value = null
                if (uri != null && value != null) {
                    ma.c0_2.p(fourth as ra.e_2, null,
                        PhotoSaveAction(fifth as ServisPhotoRepository?, sixth as ServisMobileCardDto?, value, uri,
                            second as v0_2<*>?, third as v0_2<*>?, null, 1), 3)
                }
                q9.k_2.a
            }
        }
    }
}

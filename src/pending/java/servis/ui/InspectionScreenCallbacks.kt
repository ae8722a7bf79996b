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
import g1.l0_2
import g1.q0_2
import j1.j2_2
import j1.v0_2
import kotlin.jvm.internal.Lambda
import o2.m0_2
import o2.n0_2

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
     * Stores the states in first and second, then scope, repository, card and name. This is the
     * slot order variant 4 reads.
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
     * Stores the pending name first, the two states next, then scope, repository and card. This
     * matches the else branch, which variant 5 reaches because only 0 to 4 have their own
     * branches.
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
        // Slots are typed only by variant. A value of the wrong type in a slot the branch reads
        // throws ClassCastException.
        return when (variant) {
            // argument must be a non-null String. The four dependent fields reset to an empty
            // string, while the sixth resets to null.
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
            1 -> {
                // Draws the checkbox box, its border and the animated check mark
                val drawScope = argument as d2.d_2
                // Stroke width is floored to whole pixels, e.g. 2.75 becomes 2.0, so fill and
                // border offsets below are whole numbers.
                val strokeWidth = Math.floor(drawScope.w(q0_2.c).toDouble()).toFloat()
                val boxColor = ((first as j2_2<*>).value as b2.v).a
                val borderColor = ((second as j2_2<*>).value as b2.v).a
                val cornerRadius = drawScope.w(q0_2.d)
                val halfStroke = strokeWidth / 2.0f
                val borderStroke = d2.h(strokeWidth, 0.0f, 0, 0, 30)
                // The same boxSize is used for width and height, so the box is always drawn
                // square.
                val boxSize = a2.f_2.d(drawScope.b())
                val sameColor = b2.v.c(boxColor, borderColor)
                val fill = d2.g_2.a
                // With equal colours, one filled rounded square covers the box and no separate
                // border is drawn.
                if (sameColor) {
                    d2.d_2.u(drawScope, boxColor, 0L, a7.q_2.a(boxSize, boxSize), a7.l_2.a(cornerRadius, cornerRadius), fill, 226)
                } else {
                    // Example: boxSize 20, stroke 2, corner 4. The fill sits at offset 2 with side
                    // 16 and radius 2. The border sits at offset 1 with side 18 and radius 3, so
                    // the stroke centred on that outline spans pixels 0 to 2 and meets the fill.
                    val innerOffset = a7.n_2.a(strokeWidth, strokeWidth)
                    val innerSide = boxSize - 2 * strokeWidth
                    val innerSize = a7.q_2.a(innerSide, innerSide)
                    // Clamped at zero, so a stroke wider than the corner radius cannot give a
                    // negative radius.
                    val innerRadius = Math.max(0.0f, cornerRadius - strokeWidth)
                    d2.d_2.u(drawScope, boxColor, innerOffset, innerSize, a7.l_2.a(innerRadius, innerRadius), fill, 224)
                    val borderOffset = a7.n_2.a(halfStroke, halfStroke)
                    val borderSide = boxSize - strokeWidth
                    val borderSize = a7.q_2.a(borderSide, borderSide)
                    val borderRadius = cornerRadius - halfStroke
                    d2.d_2.u(drawScope, borderColor, borderOffset, borderSize, a7.l_2.a(borderRadius, borderRadius), borderStroke, 224)
                }
                val checkColor = ((third as j2_2<*>).value as b2.v).a
                val checkFraction = ((fourth as j2_2<*>).value as Number).toFloat()
                val crossCenterFraction = ((fifth as j2_2<*>).value as Number).toFloat()
                val drawingCache = sixth as l0_2
                val checkStroke = d2.h(strokeWidth, 0.0f, 2, 0, 26)
                val width = a2.f_2.d(drawScope.b())
                val crossX = f5.x_2.a(0.4f, 0.5f, crossCenterFraction)
                val crossY = f5.x_2.a(0.7f, 0.5f, crossCenterFraction)
                val leftY = f5.x_2.a(0.5f, 0.5f, crossCenterFraction)
                val rightY = f5.x_2.a(0.3f, 0.5f, crossCenterFraction)
                val checkPath = drawingCache.a
                val pathToDraw = drawingCache.c
                checkPath.c()
                val path = drawingCache.a
                val androidPath = path.a
                // Points are fractions of width. For example, width 20 starts the mark at x 4 and
                // ends it at x 16.
                androidPath.moveTo(0.2f * width, leftY * width)
                androidPath.lineTo(width * crossX, width * crossY)
                androidPath.lineTo(0.8f * width, width * rightY)
                val measure = drawingCache.b
                measure.a.setPath(path?.a, false)
                pathToDraw.c()
                // Only the first length × checkFraction of the path is copied. For example, 0.5
                // draws half the mark and 0 draws nothing.
                measure.a(0.0f, measure.a.length * checkFraction, pathToDraw)
                drawScope.O(pathToDraw, checkColor, checkStroke)
                q9.k_2.a
            }
            2 -> {
                val uri = argument as Uri?
                if (uri != null) {
                    ma.c0_2.p(first as ra.e_2?, null,
                        ServisTaskCoroutine(second as ServisState?, third as ServisRepository?, fourth as Context?, uri,
                            fifth as ServisLocalRepository?, sixth as IspravaWorkflow?, null, 3), 3)
                }
                q9.k_2.a
            }
            3 -> {
                // Places every child of the box with the shared alignment
                val placementScope = argument as m0_2
                val placeables = first as Array<n0_2?>
                val measurables = second as List<*>
                val measureScope: o2.m_2 = third as o2.h0_2
                val boxWidth = fourth as kotlin.jvm.internal.s_2
                val boxHeight = fifth as kotlin.jvm.internal.s_2
                val alignment = sixth as v0.o_2
                var index = 0
                // placeables and measurables are walked by the same index, so measurables needs at
                // least as many entries, in the same order. Every placeable must be non-null or
                // the cast throws.
                for (placeable in placeables) {
                    v0.m_2.b(placementScope, placeable as n0_2, measurables[index] as o2.e0_2?,
                        measureScope.layoutDirection, boxWidth.L, boxHeight.L, alignment.a)
                    index++
                }
                q9.k_2.a
            }
            4 -> {
                val uris = argument as List<*>
                // An empty list starts no task.
                if (!uris.isEmpty()) {
                    ma.c0_2.p(third as ra.e_2?, null,
                        ServisTaskCoroutine(fourth as ServisPhotoRepository?, fifth as ServisMobileCardDto?, sixth as String?,
                            uris, first as v0_2<*>?, second as v0_2<*>?, null), 3)
                }
                q9.k_2.a
            }
            else -> {
                // The pending name is consumed whether or not a photo was taken
                val uri = argument as Uri?
                val pendingNameState = first as v0_2<Any?>
                val value = pendingNameState.value as String?
                pendingNameState.value = null
                // The task starts only when a uri arrived and a name was pending. The name was
                // cleared above either way.
                if (uri != null && value != null) {
                    ma.c0_2.p(fourth as ra.e_2?, null,
                        PhotoSaveAction(fifth as ServisPhotoRepository?, sixth as ServisMobileCardDto?, value, uri,
                            second as v0_2<*>?, third as v0_2<*>?, null, 1), 3)
                }
                q9.k_2.a
            }
        }
    }
}

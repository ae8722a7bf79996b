// Library bodies of servis.ui.InspectionScreenCallbacks, parked out of the build: R8 merged material3's
// checkbox drawing (variant 1: the box, its border and the animated check mark) and foundation's Box
// placement of its children (variant 3) into the app class; the linked libraries run them. Variants 0,
// 2, 4 and 5 are built.
package servis.ui

import g1.l0_2
import g1.q0_2
import j1.j2_2
import o2.m0_2
import o2.n0_2

/**
 * Holds six captured objects and a variant in the same field layout as InspectionScreenCallbacks,
 * but is not a Lambda. invoke casts the fields per branch and returns q9.k_2.a for every variant,
 * doing nothing for variants other than 1 and 3.
 */
class InspectionScreenCallbacksLibraryKinds(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val variant: Int
) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(argument: Any?): Any? {
        return when (variant) {
            1 -> {
                // Draws the checkbox box, its border and the animated check mark
                val drawScope = argument as d2.d_2
                // The width from drawScope.w(q0_2.c) is floored to a whole number, e.g. 2.6
                // becomes 2.0. The border, both insets and the check stroke all use this value.
                val strokeWidth = Math.floor(drawScope.w(q0_2.c).toDouble()).toFloat()
                val boxColor = ((first as j2_2<*>).value as b2.v).a
                val borderColor = ((second as j2_2<*>).value as b2.v).a
                val cornerRadius = drawScope.w(q0_2.d)
                val halfStroke = strokeWidth / 2.0f
                val borderStroke = d2.h(strokeWidth, 0.0f, 0, 0, 30)
                val boxSize = a2.f_2.d(drawScope.b())
                val sameColor = b2.v.c(boxColor, borderColor)
                val fill = d2.g_2.a
                // Equal colours need only one filled rounded square. Otherwise the fill is inset
                // by strokeWidth and the stroked border by half of it. Example: boxSize 20,
                // strokeWidth 2 and cornerRadius 2 give an inner fill at (2, 2) with side 16 and
                // radius max(0, 0) = 0, and a border at (1, 1) with side 18 and radius 1.
                if (sameColor) {
                    d2.d_2.u(drawScope, boxColor, 0L, a7.q_2.a(boxSize, boxSize), a7.l_2.a(cornerRadius, cornerRadius), fill, 226)
                } else {
                    val innerOffset = a7.n_2.a(strokeWidth, strokeWidth)
                    val innerSide = boxSize - 2 * strokeWidth
                    val innerSize = a7.q_2.a(innerSide, innerSide)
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
                // The check runs through three points with fixed x fractions 0.2 and 0.8 on either
                // side of crossX. crossX and every y fraction come from f5.x_2.a with
                // crossCenterFraction, and each fraction is multiplied by width.
                val crossX = f5.x_2.a(0.4f, 0.5f, crossCenterFraction)
                val crossY = f5.x_2.a(0.7f, 0.5f, crossCenterFraction)
                val leftY = f5.x_2.a(0.5f, 0.5f, crossCenterFraction)
                val rightY = f5.x_2.a(0.3f, 0.5f, crossCenterFraction)
                val checkPath = drawingCache.a
                val pathToDraw = drawingCache.c
                // The path is rebuilt on every draw from the objects held in drawingCache instead
                // of new ones.
                checkPath.c()
                val path = drawingCache.a
                val androidPath = path.a
                androidPath.moveTo(0.2f * width, leftY * width)
                androidPath.lineTo(width * crossX, width * crossY)
                androidPath.lineTo(0.8f * width, width * rightY)
                val measure = drawingCache.b
                measure.a.setPath(path?.a, false)
                pathToDraw.c()
                // Only the first length × checkFraction of the path is requested into pathToDraw;
                // e.g. a length of 30 with checkFraction 0.5 gives 15.
                measure.a(0.0f, measure.a.length * checkFraction, pathToDraw)
                drawScope.O(pathToDraw, checkColor, checkStroke)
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
                // index pairs each placeable with the measurable at the same position, so
                // measurables must be at least as long as placeables, and a null placeable makes
                // the cast throw. Size comes from boxWidth.L and boxHeight.L, direction from
                // measureScope.
                for (placeable in placeables) {
                    v0.m_2.b(placementScope, placeable as n0_2, measurables[index] as o2.e0_2?,
                        measureScope.layoutDirection, boxWidth.L, boxHeight.L, alignment.a)
                    index++
                }
                q9.k_2.a
            }
            else -> q9.k_2.a
        }
    }
}

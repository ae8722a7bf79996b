// Library-internal branches of app.servis.ui.ZopServiceContent.invoke, parked out of the build: R8
// merged these foundation/animation/text bodies into the app class; the linked Compose libraries run them
// (1: clickable press gesture, 3: animated offset, 10: fixed-width measure, 11: typeface span, 15: indication).
package app.servis.ui

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.BorderModifierNodeElement
import app.inspection.ui.constrainHeight
import app.inspection.ui.constrainWidth

/**
 * Picks a branch by kind and yields that branch's value: a modifier for 1, 3 and 15, the result of
 * measureScope.l for 10, and Unit for 11 and for any kind without a branch.
 */
private fun zopServiceContentLibraryKinds(kind: Int): Any? =
        when (kind) {
            1 -> {
                val composer = p2 as j1.p_2
                (p3 as Number).toInt()
                val interactionSource = state as u0.l_2
                // Branch 1 makes four T calls and four r(false) calls, so the two counts are
                // equal.
                composer.T(-102778667)
                composer.T(773894976)
                composer.T(-492369756)
                // J() is compared with the j1.k_2.a sentinel. Only on a match is a new holder
                // built from j1.q_2.x(composer); any other value is reused as it is.
                val rememberedScope = composer.J()
                val empty = j1.k_2.a
                val scopeHolder =
                    if (rememberedScope == empty) j1.l_2.d(j1.q_2.x(composer), composer) else rememberedScope
                composer.r(false)
                val coroutineScope = (scopeHolder as j1.x_2).L
                // The same sentinel test decides whether a fresh press state from H(null,
                // j1.q0_2.P) is created and passed to f0. Otherwise the value returned by h is
                // kept.
                var pressState: Any? = a0.e_2.h(-492369756, composer, false)
                if (pressState == empty) {
                    pressState = j1.q_2.H(null, j1.q0_2.P)
                    composer.f0(pressState)
                }
                composer.r(false)
                val pressInteraction = pressState as j1.v0_2
                val currentHandler = j1.q_2.L(action as b1.x_2, composer)
                composer.T(-585649902)
                // Using `or` rather than `||` calls f for both the press state and the interaction
                // source, even when the first call already returns true. A true from either call
                // rebuilds the dispose effect.
                val changed = composer.f(pressInteraction) or composer.f(interactionSource)
                var disposeEffect = composer.J()
                if (changed || disposeEffect == empty) {
                    disposeEffect = androidx.room.d_2(pressInteraction, 4, interactionSource)
                    composer.f0(disposeEffect)
                }
                composer.r(false)
                j1.q_2.c(interactionSource, disposeEffect as Function1<Any?, Any?>, composer)
                // state is cast a second time, so gestureSource is the same object as the
                // interactionSource the effect above was keyed on.
                val gestureSource = state as u0.l_2
                val gestureHandler = PressGestureHandler(coroutineScope, pressInteraction, gestureSource, currentHandler, null)
                val modifier = l2.a0_2.a(v1.m_2.a, gestureSource, gestureHandler)
                composer.r(false)
                modifier
            }

            3 -> {
                val composer = p2 as j1.p_2
                (p3 as Number).toInt()
                // Branch 3 makes five T calls and five r(false) calls.
                composer.T(759876635)
                val offsetSource = action as OffsetCalculation
                composer.T(-1589795249)
                composer.T(-492369756)
                var derived = composer.J()
                val empty = j1.k_2.a
                // derived and animatable are each built only when J() returns the sentinel. So the
                // animatable's start is read from targetOffset only once, when it is first
                // created.
                if (derived == empty) {
                    derived = j1.q_2.A(offsetSource)
                    composer.f0(derived)
                }
                composer.r(false)
                val targetOffset = derived as j1.j2_2
                composer.T(-492369756)
                var animatable = composer.J()
                if (animatable == empty) {
                    val start = a2.c_2((targetOffset.value as a2.c_2).a)
                    val converter = d1.d0_2.b
                    val threshold = a2.c_2(d1.d0_2.c)
                    // The start copies field a of the target's current value into a new a2.c_2,
                    // and the threshold wraps d1.d0_2.c.
                    animatable = r0.c_2(start, converter, threshold, 8)
                    composer.f0(animatable)
                }
                composer.r(false)
                val offsetAnimatable = animatable as r0.c_2
                j1.q_2.d(androidx.room.u_2(targetOffset, offsetAnimatable, null, 3), composer, Unit)
                val animatedState = offsetAnimatable.c
                composer.r(false)
                val modifierFactory = state as Function1<Any?, Any?>
                composer.T(1714568984)
                // The reader is rebuilt only when f reports that animatedState changed or no
                // reader exists yet. modifierFactory, taken from state, then turns the reader into
                // the returned modifier.
                val changed = composer.f(animatedState)
                var reader = composer.J()
                if (changed || reader == empty) {
                    reader = d1.a0_2(animatedState, 0)
                    composer.f0(reader)
                }
                composer.r(false)
                val modifier = modifierFactory.invoke(reader) as v1.p_2
                composer.r(false)
                modifier
            }

            10 -> {
                // Measures the child with a fixed width and a capped height.
                val measureScope = p1 as o2.h0_2
                val measurable = p2 as o2.e0_2
                val constraints = (p3 as k3.a_2).a
                // The width comes from constrainWidth over the incoming constraints and action's
                // g(). That one width is passed as both the second and third arguments of
                // k3.a_2.a, followed by 0 and the constrained height from state's g().
                val width = constrainWidth(constraints, (action as j1.z0_2).g())
                val placeable = measurable.d(
                    k3.a_2.a(constraints, width, width, 0, constrainHeight(constraints, (state as j1.z0_2).g()), 4),
                )
                // The size given to l is read from the placeable's L and M, not from width, so l
                // reports whatever size measurable.d produced.
                val placedWidth = placeable.L
                val placedHeight = placeable.M
                val placement = b1.w1_2(placeable, 2)
                measureScope.l(placedWidth, placedHeight, emptyMap<Any?, Any?>(), placement)
            }

            11 -> {
                // Resolves the span's font and applies it as a typeface span.
                val span = p1 as y2.s_2
                val spanStart = (p2 as Number).toInt()
                val spanEnd = (p3 as Number).toInt()
                val styledText = action as Spannable
                val key = state as g3.c_2
                val fontFamily = span.f
                val weight = span.c
                // Missing span values fall back: weight to d3.l_2.N, style to 0 and synthesis to
                // 1. All four values then go to b on the paragraph's P.
                val fontWeight = weight ?: d3.l_2.N
                val style = span.d
                val fontStyle = if (style != null) style.a else 0
                val synthesis = span.e
                val fontSynthesis = if (synthesis != null) synthesis.a else 1
                val paragraph = key.M as g3.d_2
                val resolved = (paragraph.P as d3.f_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // A d3.t_2 result supplies its L directly as the typeface. Any other result is
                // wrapped in an a6.a_2 together with the paragraph's previous U; the wrapper
                // replaces U, and the typeface is then read from its O.
                if (resolved !is d3.t_2) {
                    val previous = paragraph.U
                    val holder = a6.a_2(resolved, previous)
                    paragraph.U = holder
                    typeface = holder.O as Typeface
                } else {
                    typeface = resolved.L as Typeface
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // spanStart..spanEnd does not join the span.
                styledText.setSpan(b3.b_2(1, typeface), spanStart, spanEnd, 33)
                Unit
            }

            15 -> {
                val composer = p2 as j1.p_2
                (p3 as Number).toInt()
                composer.T(-353972293)
                // A null indication falls back to s0.x_2.c before a is called with the interaction
                // source taken from state.
                val indication = action as s0.p0_2?
                val indicationInstance = (indication ?: s0.x_2.c).a(state as u0.k_2, composer)
                composer.T(1157296644)
                // A new s0.s0_2 is made only when f reports a changed indication instance or no
                // stored value exists. This branch makes two T calls and two r(false) calls.
                val changed = composer.f(indicationInstance)
                var node = composer.J()
                if (changed || node == j1.k_2.a) {
                    node = s0.s0_2(indicationInstance)
                    composer.f0(node)
                }
                composer.r(false)
                val modifier = node as s0.s0_2
                composer.r(false)
                modifier
            }

            else -> Unit
        }

// Library-internal branches of app.servis.ui.ScreenContentLambda.invoke, parked out of the build: R8
// merged these material3/foundation bodies into the app class (4/5: app bar rows, 6: tab indicator,
// 7: tooltip popup box, 13: visibility, 14-17: layout restarts, 18-19: drag deltas, 20: tooltip
// position, 21: measure, else: lazy layout); the linked Compose libraries run them, and no file
// constructs these kinds.
package app.servis.ui

import g1.n2_2
import g1.t2_2
import j1.j2_2
import kotlin.jvm.internal.Ref
import app.inspection4.ke
import app.inspection4.la_2
import app.inspection4.qa_2
import app.inspection4.xd

/**
 * Holds the bodies for selectors 4 to 7 and 13 to 21, plus a fallback for any other value. They
 * are written in the same shape as ScreenContentLambda.invoke and read p1, p2, capturedA,
 * capturedB and the shared locals under the same names.
 */
private fun screenContentLambdaLibraryKinds(selector: Int): Any? =
        when (selector) {
            4 -> {
                val composer = p1 as j1.p_2
                // This branch masks with 3 rather than 0xb. p2 = 6 gives 2 and may skip, while p2
                // = 5 gives 1 and always builds.
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // The modifier passes through c_2.a with g1.y_2.c and g1.y_2.d and then
                    // through b_2.d with capturedA, so capturedA must be a v0.k0_2.
                    val padded = androidx.compose.foundation.layout.b_2.d(
                        androidx.compose.foundation.layout.c_2.a(modifier, g1.y_2.c, g1.y_2.d),
                        capturedA as v0.k0_2
                    )
                    val arrangement = v0.i_2.e
                    val alignment = v1.b_2.P
                    val content = capturedB as da.f_2<Any?, Any?, Any?, Any?>
                    // Row with the captured content
                    composer.T(693286680)
                    val measurePolicy = v0.r0_2.a(arrangement, alignment, composer)
                    composer.T(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeFactory = q2.i_2.b
                    val materializer = o2.s0_2.h(padded)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(q2.i_2.e, composer, measurePolicy)
                    j1.q_2.P(q2.i_2.d, composer, localMap)
                    val setKeyHash = q2.i_2.f
                    if (composer.O || composer.J() != keyHash) {
                        j1.l_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0.e_2.r(0, materializer, u1_2(composer), composer, 2058660585)
                    // The captured three-argument content is called with rowScope, the composer
                    // and 6, after the node steps, so it runs inside this row.
                    content.b(rowScope, composer, 6)
                    // Four r calls follow in the order false, true, false, false. Selectors 5, 7
                    // and 15 end the same way after their content.
                    composer.r(false)
                    composer.r(true)
                    composer.r(false)
                    composer.r(false)
                }
                return unit
            }

            5 -> {
                val composer = p1 as j1.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val insets = capturedA as v0.x0_2
                    val defaultInsetsValue = v0.a1_2.a
                    // The row modifier chains full width, a ModifierFactoryLambda of kind 10 over
                    // the insets, c_2.b with 0.0f, t2_2.a and 1, and then w2.k_2.a with false and
                    // z0.a_2.L. capturedA must be a v0.x0_2.
                    val rowModifier = w2.k_2.a(
                        androidx.compose.foundation.layout.c_2.b(
                            v1.a_2.b(fullWidth, ModifierFactoryLambda(10, insets)),
                            0.0f,
                            t2_2.a,
                            1
                        ),
                        false,
                        z0.a_2.L
                    )
                    val defaultArrangement = v0.i_2.a
                    val spacing = t2_2.b
                    // The spacing comes from t2_2.b, whereas selector 9 uses a fixed 8f.
                    val arrangement = v0.f_2(spacing)
                    val alignment = v1.b_2.P
                    // Unlike selector 4, capturedB is cast to r1.a_2 and called through b.
                    val content = capturedB as r1.a_2
                    // Row with spaced items and the captured content
                    composer.T(693286680)
                    val measurePolicy = v0.r0_2.a(arrangement, alignment, composer)
                    composer.T(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeFactory = q2.i_2.b
                    val materializer = o2.s0_2.h(rowModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(q2.i_2.e, composer, measurePolicy)
                    j1.q_2.P(q2.i_2.d, composer, localMap)
                    val setKeyHash = q2.i_2.f
                    if (composer.O || composer.J() != keyHash) {
                        j1.l_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0.e_2.r(0, materializer, u1_2(composer), composer, 2058660585)
                    content.b(rowScope, composer, 6)
                    composer.r(false)
                    composer.r(true)
                    composer.r(false)
                    composer.r(false)
                }
                return unit
            }

            6 -> {
                val composer = p1 as j1.p_2
                val changed = (p2 as Number).toInt()
                val indicatorState = capturedA as j2_2
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val tagged = androidx.compose.ui.layout.a_2.c(modifier, "indicator")
                    composer.T(1844203561)
                    // A LayerBlockLambda of kind 10 is stored through f0 on the first run or when
                    // composer.f(indicatorState) is true. Otherwise the stored block is reused, so
                    // the block changes only with the captured indicator state.
                    val stateChanged = composer.f(indicatorState)
                    var remembered = composer.J()
                    if (stateChanged || remembered == empty) {
                        remembered = LayerBlockLambda(10, indicatorState)
                        composer.f0(remembered)
                    }
                    val layerBlock = remembered as da.c_2<Any?, q9.k_2>
                    composer.r(false)
                    val layered = androidx.compose.ui.graphics.a_2.a(tagged, layerBlock)
                    // The colour is field c of capturedB, which must be a g1.n2_2. The third
                    // argument comes from i4_2.a(5, composer).
                    val color = (capturedB as n2_2).c
                    val defaultHeight = i1.l_2.a
                    v0.m_2.a(androidx.compose.foundation.a_2.a(layered, color, i4_2.a(5, composer)), composer, 0)
                }
                return unit
            }

            7 -> {
                val composer = p1 as j1.p_2
                val changed = (p2 as Number).toInt()
                val popupState = capturedA as h1.i_2
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val semanticsModifier = w2.k_2.a(modifier, false, h1.d_2.N)
                    composer.T(-2041182138)
                    // Unlike selectors 6, 11 and 12, this branch uses composer.h rather than
                    // composer.f to decide whether to rebuild h1.c_2(popupState, 1).
                    val stateChanged = composer.h(popupState)
                    var remembered = composer.J()
                    if (stateChanged || remembered == empty) {
                        remembered = h1.c_2(popupState, 1)
                        composer.f0(remembered)
                    }
                    val positionedBlock = remembered as da.c_2<Any?, q9.k_2>
                    composer.r(false)
                    // Hidden until the popup state reports it visible
                    val boxModifier = ke.a(
                        o2.s0_2.i(semanticsModifier, positionedBlock),
                        if (popupState.e0.getValue() as Boolean) 1.0f else hiddenAlpha
                    )
                    // The content gets key 1824588059 and wraps capturedB, which must be a
                    // j1.v0_2, in g1.q_2 of kind 2. popupState.e0 must hold a Boolean, or the cast
                    // just above throws.
                    val content = r1.f_2.b(composer, 1824588059, g1.q_2(capturedB as j1.v0_2, 2))
                    composer.T(437877758)
                    composer.T(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeFactory = q2.i_2.b
                    val materializer = o2.s0_2.h(boxModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    // The policy set here is the fixed h1.g_2.a, so no measure policy is computed
                    // before the node steps.
                    j1.q_2.P(q2.i_2.e, composer, h1.g_2.a)
                    j1.q_2.P(q2.i_2.d, composer, localMap)
                    val setKeyHash = q2.i_2.f
                    if (composer.O || composer.J() != keyHash) {
                        j1.l_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0.e_2.r(0, materializer, u1_2(composer), composer, 2058660585)
                    content.invoke(composer, 6)
                    composer.r(false)
                    composer.r(true)
                    composer.r(false)
                    composer.r(false)
                }
                return unit
            }

            13 -> {
                val composer = p1 as j1.p_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // When field f of capturedA holds true, the captured content runs with mask 0.
                    // When it holds false, composer.o receives what composer.g(visible) returned.
                    // V(value) and v() bracket both paths.
                    val value = (capturedA as o2.t_2).f.getValue() as Boolean
                    val visible = value
                    val content = capturedB as da.e_2<Any?, Any?, Any?>
                    composer.V(value)
                    val visibleChanged = composer.g(visible)
                    if (visible) {
                        content.invoke(composer, 0)
                    } else {
                        composer.o(visibleChanged)
                    }
                    composer.v()
                }
                return unit
            }

            14 -> {
                val composer = p1 as j1.p_2
                // capturedA and capturedB go straight to o2.s0_2.c with Q(1). This branch makes no
                // skip check of its own.
                o2.s0_2.c(
                    capturedA as v1.p_2,
                    capturedB as da.e_2<Any?, Any?, q9.k_2>,
                    composer,
                    j1.q_2.Q(1)
                )
                return unit
            }

            15 -> {
                val composer = p1 as j1.p_2
                val changed = (p2 as Number).toInt()
                val positionProvider = capturedA as o3.p_2
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Hidden until a position can be calculated
                    val boxModifier = ke.a(
                        o2.s0_2.i(w2.k_2.a(modifier, false, o3.b_2.P), o3.f_2(positionProvider, 1)),
                        if (positionProvider.getCanCalculatePosition()) 1.0f else hiddenAlpha
                    )
                    // This branch uses key 606497925 and g1.q_2 kind 7, where selector 7 uses
                    // 1824588059 and kind 2.
                    val content = r1.f_2.b(composer, 606497925, g1.q_2(capturedB as j1.v0_2, 7))
                    composer.T(1406149896)
                    // The measure policy is the fixed o3.d_2.c rather than one built from an
                    // arrangement.
                    val measurePolicy = o3.d_2.c
                    composer.T(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeFactory = q2.i_2.b
                    val materializer = o2.s0_2.h(boxModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(q2.i_2.e, composer, measurePolicy)
                    j1.q_2.P(q2.i_2.d, composer, localMap)
                    val setKeyHash = q2.i_2.f
                    if (composer.O || composer.J() != keyHash) {
                        j1.l_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0.e_2.r(0, materializer, u1_2(composer), composer, 2058660585)
                    content.invoke(composer, 6)
                    composer.r(false)
                    composer.r(true)
                    composer.r(false)
                    composer.r(false)
                }
                return unit
            }

            16 -> {
                val composer = p1 as j1.p_2
                // Q(9) starts from 9, which has bits 0 and 3 set, whereas selectors 14 and 17 pass
                // 1.
                r2.p0_2.a(
                    capturedA as r2.t_2,
                    capturedB as da.e_2<Any?, Any?, q9.k_2>,
                    composer,
                    j1.q_2.Q(9)
                )
                return unit
            }

            17 -> {
                val composer = p1 as j1.p_2
                la_2.a(
                    capturedA as v1.p_2,
                    capturedB as da.c_2<Any?, q9.k_2>,
                    composer,
                    j1.q_2.Q(1)
                )
                return unit
            }

            18 -> {
                // This branch is not composable: p1 is a change and p2 wraps an offset. The change
                // goes to m2.d_2.a with capturedA, and then change.a() is called.
                val change = p1 as l2.s_2
                val offset = (p2 as a2.c_2).a
                m2.d_2.a(capturedA as m2.c_2, change)
                change.a()
                (capturedB as Ref.LongRef).element = offset
                return unit
            }

            19 -> {
                val delta = (p1 as Number).toFloat()
                val ref = capturedA as Ref.FloatRef
                val previous = ref.element
                // The delta becomes a step from the stored value. With previous 3f and delta 10f,
                // t0.t0_2.a receives 7f; if it returns 7f, the ref becomes 10f. p2 is not read.
                ref.element = (capturedB as t0.t0_2).a(delta - previous) + previous
                return unit
            }

            20 -> {
                val composer = p1 as j1.p_2
                val changed = (p2 as Number).toInt()
                val factory = capturedA as x0.n_2
                val itemContent = capturedB as x0.m_2
                val key = itemContent.a
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val provider = factory.b.invoke() as w0.j_2
                    // itemContent.c caches the last index found for key, which saves a search
                    // while it still matches.
                    var index = itemContent.c
                    // Look the key up again when the cached index no longer matches it
                    if (index >= provider.c() || !provider.d(index).equals(key)) {
                        // A search result of -1 leaves the cached index unchanged, so the next
                        // call checks and searches again.
                        index = provider.d.a(key)
                        if (index != -1) {
                            itemContent.c = index
                        }
                    }
                    // A cached index of 5 with only 4 items fails the bound check and triggers the
                    // search. A result of -1 sends control to composer.o instead of xd.a.
                    found = index != -1
                    composer.V(found)
                    val foundChanged = composer.g(found)
                    if (found) {
                        xd.a(provider, factory.a, index, key, composer, 0)
                    } else {
                        composer.o(foundChanged)
                    }
                    composer.v()
                    // This runs on every call that is not skipped, found or not, keyed by key with
                    // an r9.e_2 of kind 16 over itemContent.
                    j1.q_2.c(key, r9.e_2(16, itemContent), composer)
                }
                return unit
            }

            21 -> {
                val scope = p1 as o2.w0_2
                val constraints = (p2 as k3.a_2).a
                // p1 is a scope and p2 wraps constraints. capturedA is paired with the scope, the
                // constraints are rewrapped in a new k3.a_2, and capturedB's result is returned as
                // an o2.g0_2. This is the only branch whose return value is not unit.
                val measureScope = x0.q_2(capturedA as x0.n_2, scope)
                return (capturedB as da.e_2<Any?, Any?, Any?>).invoke(measureScope, k3.a_2(constraints)) as o2.g0_2
            }

            else -> {
                // Every selector outside 4 to 21 ends up here, so any such instance needs an
                // x0.d0_2 as capturedA.
                val composer = p1 as j1.p_2
                val changed = (p2 as Number).toInt()
                val layoutState = capturedA as x0.d0_2
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.O()
                } else {
                    composer.T(15454635)
                    // qa_2.a gets an empty array and mask 4. The result receives
                    // composer.k(s1.k_2.a) in field c and is then stored into layoutState.b. This
                    // happens before capturedB renders with layoutState and mask 8, so that
                    // content sees the new holder.
                    val stateHolder = qa_2.a(arrayOf<Any?>(), s1.f_2.d, s1.g_2.M, composer, 4) as s1.f_2
                    stateHolder.c = composer.k(s1.k_2.a) as s1.i_2
                    composer.r(false)
                    layoutState.b.setValue(stateHolder)
                    (capturedB as r1.a_2).b(layoutState, composer, 8)
                }
                return unit
            }
        }

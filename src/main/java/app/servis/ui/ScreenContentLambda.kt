/*
 * Packs several two-argument screen bodies into one function object. Each instance holds two
 * captured values and a selector. invoke casts its first argument to j1.p_2, casts the captured
 * values to the types that selector's body needs, and calls the matching screen function.
 * Selectors 0, 9, 11 and 12 first test the second argument against 0xb and may call composer.O()
 * instead of building. Selectors 11 and 12 keep their dismiss callback through composer.J() and f0
 * and rebuild it only when needed. A selector with no body returns the shared unit value and does
 * nothing.
 */
package app.servis.ui

import app.inspection.ui.EquipmentConditionKt
import app.inspection.ui.IspravaDetailScreens
import app.inspection.ui.LocationPermissionKt
import app.inspection.ui.ReportRowsKt
import app.inspection.ui.ServisCardSearchKt
import app.inspection.ui.ServisEffects
import com.veltavio.zopservis.data.RegistrationAuthorizationOptionDto
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import g1.f1_2
import g1.i4_2
import g1.z4_2
import app.ppa.PpaFormState
import j1.u1_2
import kotlin.jvm.internal.Lambda
import app.servis.workflow.QrActionHandler
import app.servis.workflow.CaptureLambda
import app.servis.workflow.UpdateDialogContents
import app.servis.workflow.VersionCodeLambda
import com.veltavio.zopservis.update.AppUpdateManifest
import n9.CaptureDialogContents
import n9.buttonContent
import app.servis.workflow.buttonContent
import app.ui.ThemeColorsKt
import j1.B
import j1.J
import j1.O
import j1.P
import j1.T
import j1.W
import j1.f
import j1.f0
import j1.h
import j1.i0
import j1.m
import j1.n
import j1.r

// Several two-argument lambdas grouped into one class; the selector picks the body.
class ScreenContentLambda(
    @JvmField val capturedA: Any?,
    @JvmField val selector: Int,
    @JvmField val capturedB: Any?
) : Lambda<Any?>(2), da.e_2<Any?, Any?, Any?> {

    /**
     * The captured values come first and the selector last, and the third argument is ignored:
     * ScreenContentLambda(a, b, 0, 9) equals ScreenContentLambda(a, 9, b).
     */
    constructor(capturedA: Any?, capturedB: Any?, unused: Int, selector: Int) : this(capturedA, selector, capturedB)

    /**
     * Fixes the selector at 8 and stores items as capturedA and text as capturedB, which is the
     * order selector 8 reads them back in.
     */
    constructor(text: String, items: List<*>, unused: Int) : this(items, 8, text)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val rowScope = v0.s0_2.a
        val hiddenAlpha = 0.0f
        // Selectors 11 and 12 treat a composer.J() result equal to this value as nothing stored
        // yet, and then build a new callback.
        val empty = j1.k_2.a
        val modifier = v1.m_2.a
        var found = false
        // Every branch in this class returns this one value, so invoke's result carries nothing
        // beyond completion.
        val unit = q9.k_2.a
        when (selector) {
            0 -> {
                val composer = p1 as j1.p_2
                // p2 and 0xb keeps bits 0, 1 and 3. For p2 = 6 the result is 2, so if composer.B()
                // is also true, composer.O() runs instead of the call below. For p2 = 7 the result
                // is 3, and the call always happens.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // The first argument is true only when capturedA contains this option's code.
                    // An empty list always gives false. 48 and 60 are passed as fixed masks.
                    g1.q0_2.a(
                        (capturedA as List<*>).contains((capturedB as RegistrationAuthorizationOptionDto).code),
                        null,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        48,
                        60
                    )
                }
                return unit
            }

            1 -> {
                val composer = p1 as j1.p_2
                IspravaDetailScreens.renderSummary(
                    capturedA as IspravaSummaryLocal,
                    capturedB as da.a_2<q9.k_2>,
                    composer,
                    j1.q_2.Q(1)
                )
                return unit
            }

            2 -> {
                val composer = p1 as j1.p_2
                // Selectors 2 and 8 pass 65 to j1.q_2.Q, whereas selectors 1, 3 and 10 pass 1.
                ServisEffects.runLoadEffect(
                    capturedA as PpaFormState,
                    capturedB as ServisLocalRepository,
                    composer,
                    j1.q_2.Q(65)
                )
                return unit
            }

            3 -> {
                val composer = p1 as j1.p_2
                // capturedA must be a PpaFormState, as in selector 2, but capturedB must be a
                // callback rather than a repository. A wrongly paired constructor call throws
                // ClassCastException at these casts.
                EquipmentConditionKt.showEquipmentCondition(
                    capturedA as PpaFormState,
                    capturedB as da.a_2<q9.k_2>,
                    composer,
                    j1.q_2.Q(1)
                )
                return unit
            }

            8 -> {
                val composer = p1 as j1.p_2
                ReportRowsKt.renderColoredText(capturedB as String, capturedA as List<*>, composer, j1.q_2.Q(65))
                return unit
            }

            9 -> {
                val composer = p1 as j1.p_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val defaultArrangement = v0.i_2.a
                    val spacing = v0.f_2(8f)
                    val dto = capturedA as ServisMobileCardDto
                    val dto1 = capturedB as ServisMobileCardDto
                    // Column describing the card the QR moves from and to
                    composer.T(-483455358)
                    // The column's measure policy is built from the 8f spacing made above.
                    val measurePolicy = v0.p_2.a(spacing, composer)
                    composer.T(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeFactory = q2.i_2.b
                    val materializer = o2.s0_2.h(modifier)
                    composer.W()
                    // When composer.O is true, nodeFactory is handed to composer.m. Otherwise
                    // composer.i0() runs and the factory is not used.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(q2.i_2.e, composer, measurePolicy)
                    j1.q_2.P(q2.i_2.d, composer, localMap)
                    val setKeyHash = q2.i_2.f
                    // The key hash read at 177 is written through setKeyHash only when composer.O
                    // is true or composer.J() differs from it. An unchanged hash is not written
                    // again.
                    if (composer.O || composer.J() != keyHash) {
                        j1.l_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The materializer and the fixed key 2058660585 are applied after the node
                    // steps above and before any text is emitted. Reordering these steps changes
                    // what the text calls run inside.
                    a0.e_2.r(0, materializer, u1_2(composer), composer, 2058660585)
                    val fontWeight = d3.l_2.Q
                    // The two label lines use fontWeight with masks 196614 and 131038. The
                    // subtitle lines pass a null weight with 0 and 131070, so only the labels get
                    // the weight.
                    z4_2.b(
                        "QR se odvaja od:", null, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 196614, 0, 131038
                    )
                    // capturedA's subtitle follows the first label and capturedB's follows the
                    // second. Swapping the constructor arguments therefore swaps which card is
                    // shown first.
                    z4_2.b(
                        ServisCardSearchKt.buildCardSubtitle(dto), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070
                    )
                    z4_2.b(
                        "i povezuje sa:", null, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 196614, 0, 131038
                    )
                    z4_2.b(
                        ServisCardSearchKt.buildCardSubtitle(dto1), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070
                    )
                    // Only this line gets ThemeColorsKt.noticeColor, with mask 390 in place of the
                    // others' values.
                    z4_2.b(
                        "Potvrdite tek nakon fizičke provere nalepnice na aparatu.", null, ThemeColorsKt.noticeColor,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066
                    )
                    // Closes the column built above. It must follow the last text so that all five
                    // lines stay inside it.
                    j1.l_2.r(composer, false, true, false, false)
                }
                return unit
            }

            10 -> {
                val composer = p1 as j1.p_2
                LocationPermissionKt.showLocationPermissionScreen(
                    capturedA as da.a_2<q9.k_2>,
                    capturedB as QrActionHandler,
                    composer,
                    j1.q_2.Q(1)
                )
                return unit
            }

            11 -> {
                val composer = p1 as j1.p_2
                val changed = (p2 as Number).toInt()
                val manifest = capturedA as AppUpdateManifest
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.O()
                } else {
                    composer.T(-793926293)
                    // A new VersionCodeLambda is stored with f0 only when composer.f(manifest)
                    // returns true or J() gives the empty marker. Otherwise the stored one is
                    // reused, so a change to versionState alone does not rebuild it.
                    val manifestChanged = composer.f(manifest)
                    val versionState = capturedB as j1.v0_2<*>
                    var remembered = composer.J()
                    if (manifestChanged || remembered == empty) {
                        remembered = VersionCodeLambda(manifest, versionState, 1)
                        composer.f0(remembered)
                    }
                    val onDismiss = remembered as da.a_2<q9.k_2>
                    composer.r(false)
                    // The remembered callback is the first argument and
                    // UpdateDialogContents.buttonContent the eighth. Selector 12 passes the same
                    // masks, 805306368 and 510.
                    f1_2.n(
                        onDismiss, null, false, null, null, null, null, UpdateDialogContents.buttonContent,
                        composer, 805306368, 510
                    )
                }
                return unit
            }

            12 -> {
                val composer = p1 as j1.p_2
                val changed = (p2 as Number).toInt()
                val capture = capturedA as CaptureLambda
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.O()
                } else {
                    composer.T(1157487437)
                    val captureChanged = composer.f(capture)
                    val state = capturedB as j1.v0_2<*>
                    var remembered = composer.J()
                    if (captureChanged || remembered == empty) {
                        // SwitchLambda kind 21 captures the CaptureLambda and the state. It is
                        // rebuilt only when composer.f(capture) is true or nothing is stored yet.
                        remembered = CallbackLambda(capture, 21, state)
                        composer.f0(remembered)
                    }
                    val onDismiss = remembered as da.a_2<q9.k_2>
                    composer.r(false)
                    f1_2.n(
                        onDismiss, null, false, null, null, null, null, CaptureDialogContents.buttonContent,
                        composer, 805306368, 510
                    )
                }
                return unit
            }

            // Library kinds (4-7, 13-21 and the rest) are parked in src/pending
            // (ScreenContentLambdaLibraryKinds.kt).
            else -> return unit
        }
    }
}

/** The logout dialog's confirm (kind 12): [SwitchLambda] 21 closes the dialog and runs the capture. */
typealias CallbackLambda = SwitchLambda

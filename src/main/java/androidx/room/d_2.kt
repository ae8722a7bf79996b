/*
 * Packs several small callbacks into one function object: invoke picks a body by the number L and
 * casts the two captured values M and N to whatever that body needs. The bodies save a new base
 * URL and ask for a background sync, start an update install or report missing permission, pick an
 * attachment type and open a picker, build the scanner preview, forward a picked card, accept only
 * valid decimal or digit-only edits, and switch a conversion code while reformatting both values.
 * Every body except the preview one returns q9.k_2.a.
 */
package androidx.room

import amount.ConversionFormState
import amount.ConversionValues
import android.content.Context
import cards.CardPickedAction
import com.veltavio.zopservis.data.NoQrContext
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.session.SessionStore
import input.DecimalInputValidator
import input.ValueChangedAction
import j1.v0_2
import j1.setValue
import update.hasInstallPermission
import ma.i
import ma.getValue
import e3.a
import e3.L
import c.a
import screens.AttachmentViewModel
import screens.QrScanHandler
import screens.ScreenCoroutine
import update.UpdateManager
import update.UpdateStatus
import app.update.UpdateUiState
import app.inspection4.oc

class d_2(@JvmField val M: Any?, @JvmField val L: Int, @JvmField val N: Any?) : kotlin.jvm.internal.l_2(1), da.c_2<Any?, Any?> {

    /**
     * Fixes L at 12, so an object built this way runs the decimal-input body, with c as the
     * callback M and v as the field state N.
     */
    constructor(c: da.c_2<Any?, Any?>, v: v0_2<Any?>) : this(c as kotlin.jvm.internal.l_2, 12, v)

    /**
     * The scanner's camera preview: the camera (its stand-in here) shows its picture in the returned
     * view and hands each QR code it reads to the handler M while N's lifecycle is started.
     */
    private fun a(o: Any?): Any = camera.CameraPreview.bind(o as Context, M as QrScanHandler, N as androidx.lifecycle.LifecycleOwner)

    // L selects which captured body runs; M and N hold its captured values.
    override fun invoke(o: Any?): Any? {
        when (L) {
            26 -> {
                val s = o as String
                kotlin.jvm.internal.k_2.f("value", s)
                (M as SessionStore).setBaseUrl(s)
                (N as ServisRepository).requestBackgroundSync()
                return q9.k_2.a
            }
            25 -> {
                kotlin.jvm.internal.k_2.f("it", o as e.a_2)
                val d = M as UpdateManager
                // Without install permission nothing is launched. Instead the status goes back to
                // AVAILABLE with a fixed message, and the rest of the state is whatever withStatus
                // keeps from the current value.
                if (d.hasInstallPermission()) {
                    ma.c0_2.p(N as ra.e_2, null, ScreenCoroutine(d, null, 3), 3)
                } else {
                    val state = d.uiStateFlow
                    state.i(null, UpdateUiState.withStatus(state.getValue() as UpdateUiState, UpdateStatus.AVAILABLE, "Dozvola za instaliranje ažuriranja nije odobrena."))
                }
                return q9.k_2.a
            }
            24 -> {
                val s = o as String
                kotlin.jvm.internal.k_2.f("type", s)
                (M as AttachmentViewModel).selectedType.setValue(s)
                (N as c.f_2<String, *>).a("*/*")
                return q9.k_2.a
            }
            22 -> {
                return a(o)
            }
            17 -> {
                val dto = o as ServisMobileCardDto
                kotlin.jvm.internal.k_2.f("it", dto)
                (M as CardPickedAction).invoke(dto, N as NoQrContext?)
                return q9.k_2.a
            }
            12 -> {
                val u = o as e3.u_2
                kotlin.jvm.internal.k_2.f("next", u)
                val a = u.a
                val s = a.L
                // Text that fails the validator is dropped. Neither N nor M sees it, so the field
                // keeps its previous state.
                if (DecimalInputValidator.instance.isValid(s)) {
                    (N as v0_2<Any?>).setValue(u)
                    (M as da.c_2<Any?, Any?>).invoke(la.m_2.d(la.o_2.k(la.g_2.P(a.L).toString(), ',', '.')))
                }
                return q9.k_2.a
            }
            11 -> {
                val u = o as e3.u_2
                kotlin.jvm.internal.k_2.f("next", u)
                val a = u.a
                val s = a.L
                var index = 0
                var allDigits = true
                // Character.isDigit also accepts non-ASCII digits. The scan stops at the first
                // non-digit, so "12a" fails at index 2. An empty string never enters the loop and
                // is accepted and forwarded.
                while (index < s.length) {
                    if (!java.lang.Character.isDigit(s[index])) {
                        allDigits = false
                        break
                    } else {
                        index++
                    }
                }
                if (allDigits) {
                    (N as v0_2<Any?>).setValue(u)
                    (M as ValueChangedAction).invoke(la.n_2.e(la.g_2.P(a.L).toString()))
                }
                return q9.k_2.a
            }
            10 -> {
                val s = o as String
                kotlin.jvm.internal.k_2.f("it", s)
                val c = M as ConversionFormState
                val d = N as ConversionValues
                val normalized = oc.h(s)
                // A null result from oc.h, or a code equal to the current one, changes nothing, so
                // picking the same code again leaves both texts untouched.
                if (normalized != null && normalized != c.currentCode()) {
                    // Both values are read from N, not from the text fields, and each is
                    // reformatted with the new code.
                    val first = d.firstValue
                    val second = d.secondValue
                    c.code.setValue(normalized)
                    val firstText = oc.e(first, normalized)
                    c.firstValueText.setValue(firstText)
                    val secondText = oc.e(second, normalized)
                    c.secondValueText.setValue(secondText)
                }
                return q9.k_2.a
            }
        }
        // The other kinds were library bodies that the linked libraries run themselves.
        return q9.k_2.a
    }
}

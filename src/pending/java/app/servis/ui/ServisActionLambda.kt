package app.servis.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.servis.measurement.FlowMeasurementMethod
import app.servis.workflow.ServisController
import app.servis.workflow.ServisControllerTask
import app.servis.workflow.ServisViewModel
import app.servis.workflow.UpdateInstallTask
import app.update.AppUpdateManager
import com.veltavio.zopservis.data.RegistrationOptionDto
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.security.cert.Certificate
import java.security.cert.X509Certificate

/**
 * Shared no-argument action: [kind] selects the behaviour, [v0], [v1] and [v2] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class ServisActionLambda(
  val v0: Any?,
  val v1: Any?,
  val v2: Any?,
  val kind: Int,
) : Function0<Any?> {

  /**
   * The arguments are stored in a different order: dto goes to v0, selected to v1 and input to v2,
   * which is what kind 2 expects.
   */
  constructor(dto: ServisMobileCardDto, input: MutableState<String>, selected: MutableState<ServisMobileCardDto?>) : this(dto, selected, input, 2)
  /**
   * The arguments are rotated: second goes to v0, third to v1 and first to v2, so kind 4 clears
   * first before the other two.
   */
  constructor(first: MutableState<String>, second: MutableState<String>, third: MutableState<String>) : this(second, third, first, 4)
  constructor(modifier: y0.j_2, coordinates: o2.p_2, boundsProvider: () -> Any?) : this(modifier, coordinates, boundsProvider, 15)

  /**
   * Any kind outside 0 to 14 falls through to the else branch.
   */
  override fun invoke(): Any? {
    return when (kind) {
      0 -> { (v0 as (Any?) -> Unit)((v1 as RegistrationOptionDto).code); (v2 as MutableState<Boolean>).value = false; Unit }
      1 -> { (v0 as h1.i_2).h(v1 as () -> Any?, v2 as k3.l_2); Unit }
      // The card is selected only when the trimmed input has at least 5 characters; for example, "
      // 1234 " trims to 4 and leaves the selection unchanged.
      2 -> { if ((v2 as MutableState<String>).value.trim().length >= 5) (v1 as MutableState<ServisMobileCardDto?>).value = v0 as ServisMobileCardDto; Unit }
      // The selection is cleared before the callback runs, so the callback sees it as empty.
      3 -> { (v2 as MutableState<ServisMobileCardDto?>).value = null; (v0 as (ServisMobileCardDto) -> Unit)(v1 as ServisMobileCardDto); Unit }
      4 -> { (v2 as MutableState<String>).value = ""; (v0 as MutableState<String>).value = ""; (v1 as MutableState<String>).value = ""; Unit }
      5 -> {
        val updater = v0 as AppUpdateManager
        if (updater.canInstallPackages()) {
          (v1 as CoroutineScope).launch(block = UpdateInstallTask(updater, null, 2))
        } else {
          // This is recorded before the settings screen opens.
          updater.onInstallPermissionRequested()
          // Without the permission, open the system screen that allows installing from this app
          (v2 as c.f_2).a(Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + updater.context.packageName)))
        }
        Unit
      }
      6 -> {
        val viewModel = v0 as ServisViewModel
        val dto = viewModel.selectedCard()
        // Nothing is launched when no card is selected.
        if (dto != null) (v1 as CoroutineScope).launch(block = androidx.room.s_2(viewModel, dto, v2 as ServisController, null, 6))
        Unit
      }
      7 -> {
        // A missing payload still reaches fromValue; the callback is skipped when no method
        // results, but the controller task always launches.
        val payload = (v0 as ServisViewModel).offlineHidrant.value as OfflineHidrantPayload?
        val method = FlowMeasurementMethod.fromValue(payload?.metodOdredjivanjaProtoka)
        if (method != null) (v1 as (FlowMeasurementMethod) -> Unit)(method)
        val controller = v2 as ServisController
        controller.scope.launch(block = ServisControllerTask(controller, null, 0))
        Unit
      }
      8 -> { (v0 as (String) -> Unit)(v1 as String); (v2 as (String?) -> Unit)(null); Unit }
      9 -> {
        val layoutDelegate = v2 as q2.k0_2
        val measureDelegate = v0 as q2.h0_2
        val ownerDelegate = measureDelegate.h0
        ownerDelegate.j = 0
        val children = ownerDelegate.a.t()
        val childCount = children.N
        if (childCount > 0) {
          val content = children.L
          var index = 0
          do {
            val child = (content[index] as androidx.compose.ui.node.a_2).i0.p!!
            child.R = child.S
            // Int.MAX_VALUE marks a child as not yet placed in this pass, and the old value stays
            // in R so the later loop can compare the two.
            child.S = Int.MAX_VALUE
            if (child.T == 2) {
              child.T = 3
            }
          } while (++index < childCount)
        }
        val node = ownerDelegate.a
        val resetChildren = node.t()
        val resetCount = resetChildren.N
        if (resetCount > 0) {
          val content = resetChildren.L
          var index = 0
          do {
            val child = (content[index] as androidx.compose.ui.node.a_2).i0.p!!
            child.a0.d = false
          } while (++index < resetCount)
        }
        // The lookahead flag is pushed to the children only for the p0().d() call, and the block
        // after it resets the flag to false.
        val lookahead = measureDelegate.o().s0
        if (lookahead != null) {
          val placing = lookahead.R
          val list = layoutDelegate.a.m() as l1.c_2
          val size = list.L.N
          for (i in 0 until size) {
            val childLookahead = ((list.get(i) as androidx.compose.ui.node.a_2).h0.d as q2.v0_2).D0()
            if (childLookahead != null) {
              childLookahead.R = placing
            }
          }
        }
        (v1 as q2.n0_2).p0().d()
        if (measureDelegate.o().s0 != null) {
          val list = layoutDelegate.a.m() as l1.c_2
          val size = list.L.N
          for (i in 0 until size) {
            val childLookahead = ((list.get(i) as androidx.compose.ui.node.a_2).h0.d as q2.v0_2).D0()
            if (childLookahead != null) {
              childLookahead.R = false
            }
          }
        }
        val placedChildren = node.t()
        val placedCount = placedChildren.N
        if (placedCount > 0) {
          val content = placedChildren.L
          var index = 0
          do {
            val child = (content[index] as androidx.compose.ui.node.a_2).i0.p!!
            val previous = child.R
            val current = child.S
            // Children that were placed before but not in this pass
            if (previous != current && current == Int.MAX_VALUE) {
              child.k0()
            }
          } while (++index < placedCount)
        }
        val linesChildren = node.t()
        val linesCount = linesChildren.N
        if (linesCount > 0) {
          val content = linesChildren.L
          var index = 0
          do {
            val child = (content[index] as androidx.compose.ui.node.a_2).i0.p!!
            val lines = child.a0
            // The value from this pass is copied into e; d was cleared before placing, so e
            // reflects only this pass.
            lines.e = lines.d
          } while (++index < linesCount)
        }
        Unit
      }
      10 -> {
        val view: View = v0 as r2.a_2
        view.removeOnAttachStateChangeListener(v1 as j.d_2)
        val listener = v2 as q.r0_2
        a7.ba_2.a(view).a.remove(listener)
        Unit
      }
      11 -> { (v0 as (String) -> Unit)(v1 as String); (v2 as MutableState<Boolean>).value = false; Unit }
      12 -> {
        var certificates = v1 as List<Certificate>
        val cleaner = (v0 as va.e_2).b
        if (cleaner != null) {
          certificates = cleaner.a(certificates, v2 as String)
        }
        // Every certificate must be an X509Certificate, otherwise the cast throws
        // ClassCastException.
        certificates.map { it as X509Certificate }
      }
      13 -> {
        val interval = (v0 as State<*>).value as w0.e_2
        val holder = v1 as w0.t_2
        val keyIndexMap = ab.i_2((holder.c.e as x0.r_2).value as ia.d_2, interval)
        w0.j_2(holder, interval, v2 as w0.b_2, keyIndexMap)
      }
      // The comparison is exact and case-sensitive, so any other string, including "oprema", runs
      // v2.
      14 -> { ((if (v0 as String == "OPREMA") v1 else v2) as () -> Unit)(); Unit }
      15 -> {
        val modifier = v0 as y0.j_2
        val rect = y0.j_2.B0(modifier, v1 as o2.p_2, v2 as () -> Any?)
        if (rect != null) {
          val node = modifier.a0
          // Placement before the parents are placed is rejected with an exception rather than
          // producing a wrong offset.
          if (k3.k_2.a(node.h0, 0L)) {
            throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
          }
          val offset = node.F0(rect, node.h0)
          rect.f(a7.n_2.a(-a2.c_2.d(offset), -a2.c_2.e(offset)))
        } else {
          null
        }
      }
      else -> {
        // Unlike kind 12, a null b throws NullPointerException here.
        val cleaner = (v0 as va.e_2).b!!
        cleaner.a((v1 as va.k_2).a(), (v2 as va.a_2).h.d)
      }
    }
  }
}

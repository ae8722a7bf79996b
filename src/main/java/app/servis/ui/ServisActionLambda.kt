/*
 * Packs many small UI callbacks into one Function0 whose invoke switches on an integer kind and
 * casts the three captured values to what that branch expects. Branches update Compose state or
 * call captured callbacks, and some launch coroutine work on a captured scope or the controller's
 * scope. Values are stored as Any?, so a mismatch between kind and the captured types surfaces
 * only when invoke runs.
 */
package app.servis.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.servis.measurement.FlowMeasurementMethod
import app.servis.workflow.ServisController
import app.servis.workflow.ServisControllerTask
import app.servis.workflow.ServisViewModel
import app.servis.workflow.UpdateInstallTask
import app.update.AppUpdateManager
import c.a
import com.veltavio.zopservis.data.RegistrationOptionDto
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
   * Reorders arguments so the card sits in v0, the selection state in v1 and the typed text in v2,
   * which is where kind 2 reads them.
   */
  constructor(dto: ServisMobileCardDto, input: MutableState<String>, selected: MutableState<ServisMobileCardDto?>) : this(dto, selected, input, 2)
  /**
   * Stores the fields rotated, with first in v2, but kind 4 clears all three, so the order does
   * not affect the result.
   */
  constructor(first: MutableState<String>, second: MutableState<String>, third: MutableState<String>) : this(second, third, first, 4)

  override fun invoke(): Any? {
    return when (kind) {
      0 -> { (v0 as (Any?) -> Unit)((v1 as RegistrationOptionDto).code); (v2 as MutableState<Boolean>).value = false; Unit }
      // Needs at least five characters after trimming: "  ab12 " trims to four and leaves the
      // selection unchanged, while "ab123" selects the card.
      2 -> { if ((v2 as MutableState<String>).value.trim().length >= 5) (v1 as MutableState<ServisMobileCardDto?>).value = v0 as ServisMobileCardDto; Unit }
      // Clears the selection before the callback runs, so the callback sees no selected card.
      3 -> { (v2 as MutableState<ServisMobileCardDto?>).value = null; (v0 as (ServisMobileCardDto) -> Unit)(v1 as ServisMobileCardDto); Unit }
      4 -> { (v2 as MutableState<String>).value = ""; (v0 as MutableState<String>).value = ""; (v1 as MutableState<String>).value = ""; Unit }
      5 -> {
        val updater = v0 as AppUpdateManager
        // Without install permission, onInstallPermissionRequested is called before the settings
        // screen is opened.
        if (updater.canInstallPackages()) {
          (v1 as CoroutineScope).launch(block = UpdateInstallTask(updater, null, 2))
        } else {
          updater.onInstallPermissionRequested()
          // Without the permission, open the system screen that allows installing from this app
          (v2 as c.f_2<*, *>).a(Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + updater.context.packageName)))
        }
        Unit
      }
      6 -> {
        val viewModel = v0 as ServisViewModel
        val dto = viewModel.selectedCard()
        // Nothing is launched when no card is selected.
        if (dto != null) (v1 as CoroutineScope).launch { androidx.room.s_2(viewModel, dto, v2 as ServisController, 6).invoke(null) }
        Unit
      }
      7 -> {
        // A missing payload passes null to fromValue, and the callback runs only when a method
        // results, but the controller task is launched either way.
        val payload = (v0 as ServisViewModel).offlineHidrant.value as OfflineHidrantPayload?
        val method = FlowMeasurementMethod.fromValue(payload?.metodOdredjivanjaProtoka)
        if (method != null) (v1 as (FlowMeasurementMethod) -> Unit)(method)
        val controller = v2 as ServisController
        controller.scope.launch(block = ServisControllerTask(controller, null, 0))
        Unit
      }
      8 -> { (v0 as (String) -> Unit)(v1 as String); (v2 as (String?) -> Unit)(null); Unit }
      11 -> { (v0 as (String) -> Unit)(v1 as String); (v2 as MutableState<Boolean>).value = false; Unit }
      // A case-sensitive match on "OPREMA" runs the v1 action, and any other string runs v2.
      14 -> { ((if (v0 as String == "OPREMA") v1 else v2) as () -> Unit)(); Unit }
      // Kinds 1, 9, 10, 12, 13, 15 and the else branch were bodies of the libraries that R8 merged
      // in (layout, view, certificate and lazy-list code); they are left out.
      else -> Unit
    }
  }
}

/*
 * Builds the screen for choosing a servis record, keeping every filter choice, option list, open
 * dropdown, busy flag and edit toggle as remembered state here. One effect reloads the option
 * lists whenever the domain or the first three filters change. All states, with the repositories
 * and this screen's coroutine scope, are handed to ServisScreenContent2, which draws the content
 * and writes back to them.
 */
package app.inspection.ui

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import app.inspection4.SectionCard
import app.servis.workflow.NavActionLambda
import app.servis.workflow.LocalEntityCallback
import servis.ui.ServisScreenContent2
import app.search.SearchLoader as ServisFilterRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope

@Composable
internal fun renderServisDetails(
    repo: ServisRepository,
    localRepo: ServisLocalRepository,
    pickerDomain: String?,
    dataMode: Boolean,
    onBack: () -> Unit,
    onSelectService: LocalEntityCallback,
    onContinue: () -> Unit,
    onMessage: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Keyed on pickerDomain, so a new domain resets the selection; a null domain starts at OPREMA.
    val selectedDomain = remember(pickerDomain) { mutableStateOf<Any?>(pickerDomain ?: "OPREMA") }
    val smartIt = remember { mutableStateOf<Any?>("") }
    val smartSmestaj = remember { mutableStateOf<Any?>("") }
    val smartKat = remember { mutableStateOf<Any?>("") }
    val smartTp = remember { mutableStateOf<Any?>("") }
    val smartItOptions = remember { mutableStateOf<Any?>(emptyList<String>()) }
    val smartSmestajOptions = remember { mutableStateOf<Any?>(emptyList<String>()) }
    val smartKatOptions = remember { mutableStateOf<Any?>(emptyList<String>()) }
    val smartTpOptions = remember { mutableStateOf<Any?>(emptyList<String>()) }
    // The dropdown that is open ("" when none).
    val selectedCategoryTab = remember { mutableStateOf<Any?>("") }
    val busy = remember { mutableStateOf<Any?>(false) }
    // The switch handed to the content flips this with editable.value != true: true becomes false,
    // and false or any other value becomes true.
    val editable = remember { mutableStateOf<Any?>(true) }

    // smartTp is not a key, so changing the last filter reloads no options; each key change
    // cancels the running load and starts a new one.
    LaunchedEffect(selectedDomain.value, smartIt.value, smartSmestaj.value, smartKat.value) {
        ServisFilterRefresh(localRepo, selectedDomain, smartItOptions, smartIt, smartSmestajOptions, smartSmestaj, smartKatOptions, smartKat, smartTpOptions, null)(this)
    }

    // scope, repo and localRepo are passed down so the content starts its work in this screen's
    // coroutine scope; the switch shows or hides the whole scope of the servis.
    SectionCard(
        content = {
            ServisScreenContent2(
                dataMode, servis.state.ClickAction(onBack::invoke), selectedDomain, smartIt, smartSmestaj, smartKat, smartTp,
                selectedCategoryTab, servis.state.ClickAction { editable.value = editable.value != true }, editable,
                smartItOptions, smartSmestajOptions, smartKatOptions, smartTpOptions, repo, onMessage, scope, localRepo, busy, onSelectService,
            ).b(this, androidx.compose.runtime.currentComposer, 0)
        },
    )
}

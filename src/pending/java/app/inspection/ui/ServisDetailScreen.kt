package app.inspection.ui

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import app.inspection4.SectionCard
import app.servis.workflow.NavActionLambda
import app.servis.workflow.LocalEntityCallback
import servis.ui.ServisScreenContent2
import app.servis.ui.ServisFilterRefresh
import servis.ui.ServisLaunchAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope

/**
 * Service details screen: it keeps the filter state and loads the filter options for the selected
 * domain.
 */
@Composable
internal fun renderServisDetails(
    repo: ServisRepository,
    localRepo: ServisLocalRepository,
    pickerDomain: String?,
    dataMode: Boolean,
    onBack: NavActionLambda,
    onSelectService: LocalEntityCallback,
    onContinue: NavActionLambda,
    onMessage: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Keyed on pickerDomain, so a new incoming domain replaces any local selection.
    var selectedDomain by remember(pickerDomain) { mutableStateOf(pickerDomain) }
    var smartIt by remember { mutableStateOf("") }
    var smartSmestaj by remember { mutableStateOf("") }
    var smartKat by remember { mutableStateOf("") }
    var smartTp by remember { mutableStateOf("") }
    var smartItOptions by remember { mutableStateOf<List<String>>(emptyList()) }
    var smartSmestajOptions by remember { mutableStateOf<List<String>>(emptyList()) }
    var smartKatOptions by remember { mutableStateOf<List<String>>(emptyList()) }
    var smartTpOptions by remember { mutableStateOf<List<String>>(emptyList()) }
    // These are kept here and passed down as values only; the content gets no setters for them.
    var selectedCategoryTab by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    var editable by remember { mutableStateOf(true) }

    // Runs again when the domain or any parent filter changes. smartTp is not a key, so a type
    // change does not reload the options.
    LaunchedEffect(selectedDomain, smartIt, smartSmestaj, smartKat) {
        ServisFilterRefresh(scope, localRepo, selectedDomain, smartIt, smartSmestaj, smartKat) { itOptions, smestajOptions, katOptions, tpOptions ->
            smartItOptions = itOptions
            smartSmestajOptions = smestajOptions
            smartKatOptions = katOptions
            smartTpOptions = tpOptions
        }
    }
    // Runs once, with selectedDomain as it was at first composition. Later domain changes reach
    // the options only through the effect above, and both write the same four lists.
    LaunchedEffect(Unit) {
        ServisLaunchAction(repo, scope, localRepo, selectedDomain, smartIt, smartSmestaj, smartKat) { itOptions, smestajOptions, katOptions, tpOptions ->
            smartItOptions = itOptions
            smartSmestajOptions = smestajOptions
            smartKatOptions = katOptions
            smartTpOptions = tpOptions
        }
    }

    // scope, repo and localRepo are passed down so the content starts its work in this screen's
    // coroutine scope.
    SectionCard(
        content = {
            ServisScreenContent2(
                dataMode = dataMode,
                onBack = onBack,
                selectedDomain = selectedDomain,
                smartIt = smartIt,
                smartSmestaj = smartSmestaj,
                smartKat = smartKat,
                smartTp = smartTp,
                selectedCategoryTab = selectedCategoryTab,
                onContinue = onContinue,
                editable = editable,
                smartItOptions = smartItOptions,
                smartSmestajOptions = smartSmestajOptions,
                smartKatOptions = smartKatOptions,
                smartTpOptions = smartTpOptions,
                repo = repo,
                onMessage = onMessage,
                scope = scope,
                localRepo = localRepo,
                busy = busy,
                onSelectService = onSelectService,
            )
        },
    )
}

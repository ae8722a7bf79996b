package servis.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.inspection.ui.renderDropdowns
import app.inspection4.ComposeWidgets
import app.servis.ui2.ButtonLabelContent
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import j1.asFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import servis.state.ClickAction
import servis.state.ItemCallback

// The parts of the "Servis celine" section (the celina of a servis without opening an isprava):
// the area, the scope (celina, pogon, objekat, location) and its start.

private fun body(content: @Composable ColumnScope.() -> Unit): Function3<ColumnScope, Composer, Int, Unit> =
    object : Function3<ColumnScope, Composer, Int, Unit> {
        override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
            content.asFunction<Function3<ColumnScope, Composer, Int, Unit>>().invoke(scope, composer, changed)
    }

/** The area of the servis: PP aparati or the hydrant network; a new area clears the scope. */
class AreaPickerContent(
    area: MutableState<*>, celina: MutableState<*>, pogon: MutableState<*>, objekat: MutableState<*>, lokacija: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") options: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> by body({
    Text("Oblast", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf("OPREMA" to "PP aparati", "HIDRANT_MESTO" to "Hidrantska mreža").forEach { (code, label) ->
            FilterChip(selected = area.value == code, onClick = {
                @Suppress("UNCHECKED_CAST")
                (area as MutableState<Any?>).value = code
                listOf(celina, pogon, objekat, lokacija).forEach { @Suppress("UNCHECKED_CAST") (it as MutableState<Any?>).value = "" }
            }, label = { Text(label) })
        }
    }
})

/** The switch between the short start and the whole scope of the servis. */
class DetailsToggleContent(onToggle: ClickAction, @Suppress("UNUSED_PARAMETER") kind: Int, shown: State<*>) :
    Function3<ColumnScope, Composer, Int, Unit> by body({
        ComposeWidgets.LabeledSwitch("Suzi obuhvat (pogon, objekat, lokacija)", null, shown.value == true) { onToggle() }
    })

/**
 * The whole scope of the servis: the celina, pogon, objekat and location of the chosen area, each
 * offered from the local registry, and the start.
 */
class ReviewDetailsContent(
    celina: MutableState<*>, pogon: MutableState<*>, objekat: MutableState<*>, lokacija: MutableState<*>,
    celine: MutableState<*>, pogoni: MutableState<*>, objekti: MutableState<*>, lokacije: MutableState<*>, openDropdown: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") repository: ServisRepository, onResult: Function1<*, *>, scope: CoroutineScope, localRepository: ServisLocalRepository,
    area: MutableState<*>, busy: MutableState<*>, itemCallback: ItemCallback,
) : Function3<ColumnScope, Composer, Int, Unit> by body({
    @Suppress("UNCHECKED_CAST") val set = { state: MutableState<*>, value: Any? -> (state as MutableState<Any?>).value = value }
    val type = area.value?.toString() ?: "OPREMA"
    LaunchedEffect(type, celina.value, pogon.value, objekat.value) {
        val c = celina.value?.toString()?.ifBlank { null }
        val p = pogon.value?.toString()?.ifBlank { null }
        val o = objekat.value?.toString()?.ifBlank { null }
        set(celine, runCatching { localRepository.smartSearchOptions("CELINA", type) }.getOrDefault(emptyList()))
        set(pogoni, runCatching { localRepository.smartSearchOptions("POGON", type, c) }.getOrDefault(emptyList()))
        set(objekti, runCatching { localRepository.smartSearchOptions("OBJEKAT", type, c, p) }.getOrDefault(emptyList()))
        set(lokacije, runCatching { localRepository.smartSearchOptions("MESTO_PREGLEDA", type, c, p, o) }.getOrDefault(emptyList()))
    }
    @Suppress("UNCHECKED_CAST")
    renderDropdowns(
        celina.value?.toString().orEmpty(), pogon.value?.toString().orEmpty(), objekat.value?.toString().orEmpty(), lokacija.value?.toString().orEmpty(),
        celine.value as List<String>, pogoni.value as List<String>, objekti.value as List<String>, lokacije.value as List<String>,
        openDropdown.value?.toString(), { set(openDropdown, it) },
        { set(celina, it); set(pogon, ""); set(objekat, ""); set(lokacija, "") }, { set(pogon, it); set(objekat, ""); set(lokacija, "") },
        { set(objekat, it); set(lokacija, "") }, { set(lokacija, it) },
    )
    ComposeWidgets.ActionButton(
        if (type == "OPREMA") "Započni pregled PP aparata" else "Započni pregled hidranata",
        StartReviewAction(scope, busy, localRepository, area, celina, pogon, objekat, lokacija, onResult, itemCallback, 0),
        null, enabled = busy.value != true,
    )
})

/**
 * The start of the servis: for PP aparati the servis of the celina opens without an isprava (see
 * ItemCallback); for the hydrant network a local isprava of the chosen scope is created and handed
 * to [onResult].
 */
class StartReviewAction(
    private val scope: CoroutineScope,
    private val busy: MutableState<*>,
    private val localRepository: ServisLocalRepository,
    private val area: MutableState<*>,
    private val celina: MutableState<*>,
    private val pogon: MutableState<*>,
    private val objekat: MutableState<*>,
    private val lokacija: MutableState<*>,
    private val onResult: Function1<*, *>,
    private val itemCallback: ItemCallback,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        val celinaName = celina.value?.toString()?.trim().orEmpty()
        if (area.value?.toString() != "HIDRANT_MESTO") {
            itemCallback(celinaName)
            return
        }
        scope.launch {
            @Suppress("UNCHECKED_CAST") val flag = busy as MutableState<Any?>
            flag.value = true
            runCatching {
                localRepository.createIspravaFromObuhvat(
                    "HIDRANT_MESTO", celinaName, pogon.value?.toString()?.ifBlank { null },
                    objekat.value?.toString()?.ifBlank { null }, lokacija.value?.toString()?.ifBlank { null },
                )
            }.onSuccess { @Suppress("UNCHECKED_CAST") (onResult as (Any?) -> Any?)(it) }
            flag.value = false
        }
    }
}

/** The back button label of the servis section ("Nazad"). */
object ServisScreenSingletons {
    @JvmField val backButtonContent: Any = ButtonLabelContent(0)
}

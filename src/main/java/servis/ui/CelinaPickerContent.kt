/*
 * Draws the card where a celina is chosen and its inspection started. It shows a title, a hint, a
 * searchable dropdown over celinaListState, and a row with a refresh button and a start button.
 * The dropdown writes the choice into selectedState and the typed text into searchState through
 * ServisStateLambdas. The refresh button runs CelinaRefreshAction with both repositories and the
 * list state. The start button runs stage 0 of ServisFlowLambda2, which resumes a matching local
 * inspection or starts a new one. Both buttons read syncState to decide whether they are enabled.
 */
package servis.ui

import app.inspection.ui.EntityInspectionScreens
import app.servis.ui.ServisStateLambdas
import app.servis.workflow.LocalEntityCallback
import app.theme.AppColors
import app.inspection4.SearchDropdownKt
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlin.jvm.internal.Lambda
import j1.B
import j1.J
import j1.O
import j1.P
import j1.T
import j1.W
import j1.d
import j1.f
import j1.f0
import j1.h
import j1.i0
import j1.k
import j1.m
import j1.n
import j1.o
import j1.r
import g1.a
import g1.b
import g1.c
import g1.d
import g1.e
import g1.f
import g1.h
import g1.k
import g1.l
import g1.m
import g1.n
import g1.o

/** Card content for choosing a celina and starting or resuming its inspection. */
class CelinaPickerContent(
    val selectedState: j1.v0_2<Any?>,
    val celinaKey: String,
    val celinaListState: j1.v0_2<Any?>,
    val searchState: j1.v0_2<Any?>,
    val scope: ra.e_2,
    val onSelect: (String) -> Unit,
    val refreshState: j1.v0_2<Any?>,
    val repository: ServisRepository,
    val localRepository: ServisLocalRepository,
    val pendingState: j1.v0_2<Any?>,
    val syncState: j1.v0_2<Any?>,
    val entityType: String,
    val onAreaSelected: LocalEntityCallback,
    val celinaName: String,
    val onBack: LocalEntityCallback
) : Lambda<Unit>(3), (v0.q_2, j1.p_2, Int) -> Unit {
    override fun invoke(cardScope: v0.q_2, composer: j1.p_2, changed: Int) {
        if (changed and 0x51 == 16 && composer.B()) {
            composer.O()
        } else {
            val typographyKey = g1.e5_2.a
            val titleStyle = (composer.k(typographyKey) as g1.d5_2).h
            g1.z4_2.b("Celina", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
            val hintStyle = (composer.k(typographyKey) as g1.d5_2).l
            g1.z4_2.b(
                "Izaberi celinu pripremljenu u ZOP Centru. Podaci ostaju dostupni na telefonu i kada veza privremeno nije dostupna.",
                null, AppColors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 390, 0, 65530
            )
            // celinaListState must hold a List and selectedState a String, or these casts throw
            // during drawing.
            val options = celinaListState.value as List<*>
            val selected = selectedState.value as String
            composer.T(-1817562459)
            // The selection handler is rebuilt when composer.f(selectedState) returns true or when
            // composer.J() yields j1.k_2.a. The search handler below checks only the second
            // condition.
            val selectedChanged = composer.f(selectedState)
            var onSelected: Any? = composer.J()
            val empty = j1.k_2.a
            if (selectedChanged || onSelected === empty) {
                onSelected = ServisStateLambdas(selectedState, 15)
                composer.f0(onSelected)
            }
            composer.r(false)
            val itemLabel = CelinaLambdas.ITEM_LABEL
            composer.T(-1817556987)
            val selectedChangedAgain = composer.f(selectedState)
            var onCleared: Any? = composer.J()
            if (selectedChangedAgain || onCleared === empty) {
                onCleared = ServisStateLambdas(selectedState, 16)
                composer.f0(onCleared)
            }
            composer.r(false)
            // The key is derived from celinaKey, so celinaKey "A1" gives "servis_celina_A1". Each
            // celina therefore gets its own dropdown key.
            val dropdownKey = "servis_celina_$celinaKey"
            val searchText = searchState.value as String
            composer.T(-1817551123)
            var onSearch: Any? = composer.J()
            if (onSearch === empty) {
                onSearch = ServisStateLambdas(searchState, 17)
                composer.f0(onSearch)
            }
            composer.r(false)
            SearchDropdownKt.SearchDropdown(
                "Izaberi celinu", options, selected, onSelected as (String) -> Unit, itemLabel, 80,
                onCleared as (String) -> Unit, dropdownKey, searchText, onSearch as (String) -> Unit, composer, 14180422, 384
            )
            val modifier = v1.m_2.a
            val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val defaultArrangement = v0.i_2.a
            val spacing = v0.f_2(8)
            composer.T(693286680)
            val measurePolicy = v0.r0_2.a(spacing, v1.b_2.O, composer)
            composer.T(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val nodeFactory = q2.i_2.b
            val content = o2.s0_2.h(rowModifier)
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            j1.q_2.P(q2.i_2.e, composer, measurePolicy)
            j1.q_2.P(q2.i_2.d, composer, localMap)
            val setKeyHash = q2.i_2.f
            if (composer.O || composer.J() != compositeKeyHash) {
                j1.l_2.o(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            a0.e_2.r(0, content, j1.u1_2(composer), composer, 2058660585)
            // The refresh action receives the same celinaListState the dropdown reads, together
            // with pendingState and both repositories.
            val refreshAction = CelinaRefreshAction(scope, onSelect, refreshState, repository, localRepository, pendingState, celinaKey, celinaListState)
            val rowScope = v0.s0_2.a
            val refreshModifier = rowScope.a(modifier, 1.0f)
            // The refresh button is enabled only while EntityInspectionScreens.isSet(syncState) is
            // false.
            g1.f1_2.k(
                refreshAction, refreshModifier, !EntityInspectionScreens.isSet(syncState), null, null, null, null, null,
                CelinaButtonLabels.refreshLabel, composer, 805306368, 504
            )
            // The arguments map onto stage 0 as follows: pendingState is read there as the list of
            // local inspection summaries, and celinaName as the oblast those summaries are matched
            // on. entityType becomes the text in the resume message, and onBack is the callback
            // for a newly created inspection.
            g1.f1_2.a(
                ServisFlowLambda2(onSelect, entityType, onAreaSelected, scope, selectedState, pendingState, celinaName, syncState, localRepository, celinaKey, onBack),
                rowScope.a(modifier, 1.0f),
                !(syncState.value as Boolean) && !(selectedState.value as String).trim().isBlank(),
                null, null, null, null, null, null, CelinaButtonLabels.startLabel, composer, 805306368, 504
            )
            j1.l_2.r(composer, false, true, false, false)
        }
    }
}

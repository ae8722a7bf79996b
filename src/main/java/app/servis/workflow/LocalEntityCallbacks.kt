package app.servis.workflow

import com.veltavio.zopservis.data.local.repository.LocalIspravaDraftResult

/**
 * The callbacks of LocalEntityCallback.kt as one value the screens hand around; [kind] picks the
 * callback in the order they stand there: 0 pregled localId, 1 urgent entity type, 2 celina entity
 * type, 3 Pregledi-menu localId, 4 draft result, 5 isprave-list localId, 6 draft result, 7 isprave-list
 * localId.
 */
class LocalEntityCallback(private val navigator: IspravaWorkflow, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> onPregledLocalId(navigator, value as String)
            1 -> onUrgentEntityType(navigator, value as String)
            2 -> onCelinaEntityType(navigator, value as String)
            3 -> onPregledMenuLocalId(navigator, value as String)
            4 -> onDraftResultFirst(navigator, value as LocalIspravaDraftResult)
            5 -> onIspraveListLocalId(navigator, value as String)
            6 -> onDraftResultSecond(navigator, value as LocalIspravaDraftResult)
            else -> onIspraveListLocalIdDefault(navigator, value as String)
        }
    }
}

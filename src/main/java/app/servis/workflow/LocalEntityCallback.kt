/*
 * Turns values from screen callbacks into IspravaWorkflow navigation: four functions reopen an
 * isprava by local id with a back screen, one begins an entry for an entity type, two apply a
 * draft result, and one prepares the celina start screen by writing shared state itself.
 * LocalEntityCallback bundles all eight behind one untyped one-argument function, with an integer
 * choosing the target.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.local.repository.LocalIspravaDraftResult

fun onPregledLocalId(navigator: IspravaWorkflow, localId: String) {
    navigator.returnToIsprava(localId, "pregled_menu")
}

fun onUrgentEntityType(navigator: IspravaWorkflow, entityType: String) {
    navigator.beginEntry(entityType, "urgent_inspections")
}

/**
 * The module, the back screen "pregled_menu" and the target flag are all written, and the query is
 * cleared, before screen switches to "celina_start".
 */
fun onCelinaEntityType(navigator: IspravaWorkflow, entityType: String) {
    navigator.state.celinaModule.value = entityType
    navigator.state.celinaBack.value = "pregled_menu"
    navigator.state.celinaTarget.value = true
    navigator.state.query = null
    navigator.state.screen = "celina_start"
}

/**
 * Unlike the other local-id handlers, the back screen here is whatever state.backScreen holds when
 * this runs.
 */
fun onPregledMenuLocalId(navigator: IspravaWorkflow, localId: String) {
    navigator.returnToIsprava(localId, navigator.state.backScreen)
}

fun onDraftResultFirst(navigator: IspravaWorkflow, result: LocalIspravaDraftResult) {
    navigator.applyDraftResult(result)
}

fun onIspraveListLocalId(navigator: IspravaWorkflow, localId: String) {
    navigator.returnToIsprava(localId, "isprave_list")
}

fun onDraftResultSecond(navigator: IspravaWorkflow, result: LocalIspravaDraftResult) {
    navigator.applyDraftResult(result)
}

fun onIspraveListLocalIdDefault(navigator: IspravaWorkflow, localId: String) {
    navigator.returnToIsprava(localId, "isprave_list")
}

/**
 * The functions above as one callback of a screen; [kind] picks the function, in their order here:
 * 0 onPregledLocalId, 1 onUrgentEntityType, 2 onCelinaEntityType, 3 onPregledMenuLocalId,
 * 4 onDraftResultFirst, 5 onIspraveListLocalId, 6 onDraftResultSecond, 7 onIspraveListLocalIdDefault.
 */
class LocalEntityCallback(private val navigator: IspravaWorkflow, private val kind: Int) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kinds 4 and 6 cast the value to LocalIspravaDraftResult and all others cast it to
        // String, so a value of the wrong type throws ClassCastException. Any kind outside 0 to 6,
        // such as 7 or -1, reaches the else branch.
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

/*
 * Each invocation builds a new ServisFlowLambda from five states, the local repository, onMessage
 * and onEn, and hands it with repositoryScope to ma.c0_2.p. No object is kept between invocations,
 * so every press creates a fresh flow.
 */
package servis.ui

import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import j1.v0_2
import app.servis.workflow.LocalEntityCallback

// Pokreće ServisFlowLambda u korutini; obe grane rade isto.
class LaunchScanCoroutineAction(
    val repositoryScope: ra.e_2,
    val stateOne: v0_2<Any?>,
    val repositorylLocal: ServisLocalRepository,
    val stateTwo: v0_2<Any?>,
    val stateThree: v0_2<Any?>,
    val stateSeven: v0_2<Any?>,
    val stateFour: v0_2<Any?>,
    val stateFive: v0_2<Any?>,
    val onMessage: Function1<String, Unit>,
    val onEn: LocalEntityCallback,
    val caseIndex: Int
) : Function0<Unit> {

    override fun invoke(): Unit {
        return when (caseIndex) {
            0 -> {
                // ZopObuhvatCard passes busyState as stateOne and statusState as stateTwo,
                // followed by the first to fourth level states. The flow therefore gets the busy
                // flag in its first slot; the trailing null is passed unchanged.
                val flow = ServisFlowLambda(
                    stateOne,
                    repositorylLocal,
                    stateTwo,
                    stateThree,
                    stateSeven,
                    stateFour,
                    stateFive,
                    onMessage,
                    onEn,
                    null
                )
                ma.c0_2.p(repositoryScope, null, flow, 3)
                // Whatever ma.c0_2.p returns is discarded; invoke yields Unit from the when
                // expression.
                Unit
            }
            else -> {
                val flow = ServisFlowLambda(
                    stateOne,
                    repositorylLocal,
                    stateTwo,
                    stateThree,
                    stateSeven,
                    stateFour,
                    stateFive,
                    onMessage,
                    onEn,
                    null
                )
                ma.c0_2.p(repositoryScope, null, flow, 3)
                Unit
            }
        }
    }
}

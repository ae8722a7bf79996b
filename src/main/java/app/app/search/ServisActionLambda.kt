package app.search

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import workflow.CardCorrectionCallbacks
import workflow.CardCorrectionState
import app.servis.workflow.QrLinkCorrectionCoroutine

// One class serves several callbacks; classId selects which one this instance is.
@Suppress("UNCHECKED_CAST")
class ServisActionLambda private constructor(
    val classId: Int,
    val repository: Any?,
    val localStore: Any?,
    val label: Any?,
    val entries: Any?,
    val action: Any?,
    val target: Any?,
    val handler: Any?
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * This is the only variant that is not a composable. Its invoke arguments are the corrected
     * card and a reason string, not a Composer and flags.
     */
    constructor(
        scope: CoroutineScope,
        correctionState: CardCorrectionState,
        repository: ServisRepository,
        dto: ServisMobileCardDto,
        text: String,
        callbacks: CardCorrectionCallbacks,
        localRepository: ServisLocalRepository
    ) : this(1, repository, localRepository, text, scope, correctionState, dto, callbacks)

    override fun invoke(first: Any?, second: Any?) {
        when (classId) {
            1 -> {
                val correct = first as ServisMobileCardDto
                val reason = second as String
                (entries as CoroutineScope).launch(
                    block = QrLinkCorrectionCoroutine(
                        action as CardCorrectionState,
                        repository as ServisRepository,
                        target as ServisMobileCardDto,
                        correct,
                        label as String,
                        reason,
                        handler as CardCorrectionCallbacks,
                        localStore as ServisLocalRepository,
                        null
                    )
                )
            }
            // The screen variants (classIds 0, 2, 3, 4) are parked in src/pending
            // (app/app/search/ServisActionLambdaScreenKinds.kt).
            else -> Unit
        }
    }
}

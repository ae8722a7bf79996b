@file:Suppress("UNCHECKED_CAST")

package app.servis.ui

import androidx.compose.runtime.MutableState
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Merged bodies; the constructor picks one.
 * 0: the card a PP aparat's saved identification and technical data gave (ServisMobileCardSyncJob)
 * becomes the selected one.
 * 1, 2: the refresh of the started inspections that [SyncCoroutine] bodies 0 and 1 launch: 1 with a
 * failing pull swallowed ([syncServis]), 2 with it ending the refresh ([refreshServis]).
 */
class ServisActionCoroutine private constructor(
    private val kind: Int,
    private val state: ServisState?,
    private val repository: ServisRepository?,
    private val onError: Function1<*, *>?,
    private val loading: MutableState<*>?,
    private val localRepository: ServisLocalRepository?,
    private val items: MutableState<*>?,
) : suspend (CoroutineScope) -> Unit {
    constructor(state: ServisState, localRepository: ServisLocalRepository, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(0, state, null, null, null, localRepository, null)

    constructor(
        loading: MutableState<*>, repository: ServisRepository, onError: Function1<*, *>, localRepository: ServisLocalRepository,
        items: MutableState<*>, @Suppress("UNUSED_PARAMETER") completion: Any?,
    ) : this(1, null, repository, onError, loading, localRepository, items)

    constructor(
        repository: ServisRepository, onError: Function1<*, *>, loading: MutableState<*>, localRepository: ServisLocalRepository,
        items: MutableState<*>, @Suppress("UNUSED_PARAMETER") completion: Any?,
    ) : this(2, null, repository, onError, loading, localRepository, items)

    suspend operator fun invoke(card: ServisMobileCardDto) {
        state!!.setSelectedCard(card)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val onError = onError as (String) -> Unit
        val loading = loading as MutableState<Boolean>
        val items = items as MutableState<List<*>>
        if (kind == 1) syncServis(repository!!, onError, loading, localRepository!!, items)
        else refreshServis(repository!!, onError, loading, localRepository!!, items)
    }
}

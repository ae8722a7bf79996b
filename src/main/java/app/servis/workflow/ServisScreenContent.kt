/*
 * Captures the arguments of one ServisOfflineSection call so it can be replayed later with only a
 * composer. The original changed argument of invoke is ignored in favour of the captured flags.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import j1.p_2
import j1.q_2
import q9.k_2
import screens.ServisOfflineSection

/**
 * Re-invokes `ServisOfflineSection` with the captured arguments and the
 * caller's changed flags.
 */
class ServisScreenContent(
    val state: ServisState,
    val actions: IspravaWorkflow,
    val repository: ServisRepository,
    val localRepository: ServisLocalRepository,
    val photoRepository: ServisPhotoRepository,
    val callback: ra.e_2,
    val offline: Boolean,
    val changedFlags: Int,
) : da.e_2<p_2, Int, Unit> {
    override fun invoke(composer: p_2, changed: Int): Unit {
        // Sets the lowest bit of the captured flags before passing them through q_2.Q, so every
        // replay sends the same value whatever invoke receives.
        val updatedFlags = q_2.Q(changedFlags or 0x1)
        ServisOfflineSection(state, actions, repository, localRepository, photoRepository, callback, offline, composer, updatedFlags)
        return k_2.a
    }
}

/*
 * Adapts a composable-style call taking a Composer and an Int into a call of
 * ServiceScreenKt.ServiceScreen. It forwards the captured title, subtitle, both repositories and
 * the four callbacks together with the composer it is given.
 */
package app.ppa.service

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags

/**
 * The captured values fix what the screen receives each time this instance is invoked, so a new
 * instance is needed to change any of them.
 */
class LoadDataLambda(
    private val title: String,
    private val subtitle: String,
    private val repository: ServisRepository,
    private val localRepository: ServisLocalRepository,
    private val onLoaded: () -> Unit,
    private val onProgress: () -> Unit,
    private val onFinish: () -> Unit,
    private val onSelect: (String) -> Unit,
    changedBits: Int,
    private val caseIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Every variant renders the same screen with fixed change flags
        ServiceScreenKt.ServiceScreen(title, subtitle, repository, localRepository, onLoaded, onProgress, onFinish, onSelect, p1, updateChangedFlags(4609))
    }
}

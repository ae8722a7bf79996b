package screens

import androidx.compose.runtime.Composer
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import j1.emit
import kotlinx.coroutines.CoroutineScope
import servis.ui3.ServisScreens

/** Compiled-form call of [ServisScreens.ServisOfflineSection], as its restart lambda makes it. */
fun ServisOfflineSection(
    state: ServisState,
    controller: IspravaWorkflow,
    repository: ServisRepository,
    localRepository: ServisLocalRepository,
    photoRepository: ServisPhotoRepository,
    scope: CoroutineScope,
    isOffline: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = composer.emit { ServisScreens.ServisOfflineSection(state, controller, repository, localRepository, photoRepository, scope, isOffline) }

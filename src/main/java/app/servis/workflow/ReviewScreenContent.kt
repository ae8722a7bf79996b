/*
 * Composable entry point for the review screen: it passes every dependency unchanged and in the
 * same order to ServisCardSection, which does the rendering and the work, so callers must supply
 * the shared state, workflow, repositories and coroutine scope it needs.
 */
package app.servis.workflow

import androidx.compose.runtime.Composable
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import kotlinx.coroutines.CoroutineScope
import servis.ui3.ServisScreens.ServisCardSection

@Composable
fun ReviewScreenContent(
    viewModel: ServisState,
    reviewer: IspravaWorkflow,
    repository: ServisRepository,
    localRepository: ServisLocalRepository,
    photoRepository: ServisPhotoRepository,
    scope: CoroutineScope,
    source: FlowMeasurementMethod,
    modifier: StateHolder
) {
    ServisCardSection(viewModel, reviewer, repository, localRepository, photoRepository, scope, source, modifier)
}

package app.inspection.ui

import androidx.compose.runtime.Composable
import app.servis.ui.ServisActionCoroutine
import app.servis.workflow.CardSubmitAction
import app.servis.workflow.ReviewStepLambda
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.veltavio.zopservis.data.photo.ServisPhotoRepository

/** The PP inspection (ValidateCard) under the argument names its host passes. */
@Composable
fun validateCard(
    card: ServisMobileCardDto?,
    startResponse: StartKontrolisanjeResponse?,
    validation: ValidationResponse?,
    localIsprava: ServisIspravaLocalEntity?,
    items: List<IspravaPrikazRow>,
    photoRepository: ServisPhotoRepository,
    localSource: ServisLocalRepository,
    ppaPayload: OfflinePpaPayload?,
    offlineIdType: String?,
    onActionChange: (String?) -> Unit,
    isOffline: Boolean,
    favoriteCache: ServisActionCoroutine,
    changePpa: CardSubmitAction,
    setIdType: CardSubmitAction,
    onFlowMeasurement: () -> Unit,
    onFunOk: ReviewStepLambda,
    onFunFail: ReviewStepLambda,
) = ValidateCard(
    card, startResponse, validation, localIsprava, items, photoRepository, localSource, ppaPayload, offlineIdType,
    onActionChange, isOffline, favoriteCache, changePpa, setIdType, onFlowMeasurement, onFunOk, onFunFail,
)

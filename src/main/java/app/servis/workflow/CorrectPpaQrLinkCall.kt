package app.servis.workflow

import com.veltavio.zopservis.data.QrLinkCorrectionResponse
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository

/**
 * [ServisRepository.correctPpaQrLink] with its arguments as the correction names them: the QR is
 * moved from [card] to [correctedCard] within the kontrolisanje [ppaIdentifier], for the reason
 * [ppaLabel].
 */
internal suspend fun ServisRepository.correctPpaQrLink(
    qrPayload: String,
    card: ServisMobileCardDto,
    correctedCard: ServisMobileCardDto,
    ppaIdentifier: String,
    ppaLabel: String,
): QrLinkCorrectionResponse = correctPpaQrLink(qrPayload, card, correctedCard, ppaIdentifier, ppaLabel)

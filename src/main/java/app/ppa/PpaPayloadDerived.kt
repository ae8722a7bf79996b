/*
 * Groups the values derived while building a PPA payload. These are the payload without the note,
 * with the replacement and without the note, and the final payload, next to the replacement
 * choices, the signature and the validation state.
 */
package app.ppa

import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.offline.OfflinePpaPayload

/**
 * As a data class it compares and copies all twelve fields, and copy is shallow.
 */
data class PpaPayloadDerived(
    val payloadBezNapomene: OfflinePpaPayload,
    val zauzeteZamene: kotlin.collections.Set<String>,
    val zamenskiKandidati: List<IspravaPrikazRow>,
    val izabranaZamena: IspravaPrikazRow?,
    val zamenaOpis: String?,
    val lokalnaNapomenaOZameni: String?,
    val payloadSaZamenomBezNapomene: OfflinePpaPayload,
    val automatskaNapomena: String,
    val payload: OfflinePpaPayload,
    val currentSignature: String,
    val validationForCurrentData: Boolean,
    val effectiveValidation: ValidationResponse?
)

package app.inspection4

import com.veltavio.zopservis.data.ServisMobileCardDto

/** The codes that identify the device on the spot: its QR payload, when it has one. */
fun validCodes(dto: ServisMobileCardDto?): List<String> = listOfNotNull(dto?.qrPayload?.takeIf { it.isNotBlank() })

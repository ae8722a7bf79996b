package alnovik

import com.veltavio.zopservis.data.ServisMobileCardDto

/** The device's HVP evidence (zero inspection or last control test) that stands for [year]; the form's refill reads it as its HVP date. */
fun AlnoVikService.evaluate(dto: ServisMobileCardDto?, year: Int): PpaHvpEvidenceValue? = findEvidenceForYear(dto, year)

/** The evidence as the form's date field holds it (the form state seeds it the same way). */
fun PpaHvpEvidenceValue.label(): String = toIsoString()

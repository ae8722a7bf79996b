package app.inspection4

import com.veltavio.zopservis.data.ServisMobileCardDto

/** The first of [keys] whose detail of the card reads as a number. */
fun findNumber(dto: ServisMobileCardDto, vararg keys: String): Double? = PropertyLookup.lookupDouble(dto, *keys)

/** [PropertyLookup.lookupDouble] under the name the card-refill callback uses. */
fun PropertyLookup.findDouble(dto: ServisMobileCardDto, vararg keys: String): Double? = lookupDouble(dto, *keys)

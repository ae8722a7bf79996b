package alnovik

import com.veltavio.zopservis.data.ServisMobileCardDto

/** What the device's inspection in [year] rests on (periodic or HVP), from its production year. */
fun AlnoVikService.evaluate(dto: ServisMobileCardDto?, year: Int): InspectionBasis? = determineBasis(productionYear(dto), year)

/** The basis as the form shows it. */
fun InspectionBasis.label(): String = AlnoVikService.basisLabel(this)

@file:Suppress("ClassName")

package b1

import com.veltavio.zopservis.data.ServisMobileCardDto

/** Saves the hydrant card as edited in the hydrant ID editor (DeferredCallback kind 3 hands it the card). */
typealias h = (ServisMobileCardDto) -> Unit

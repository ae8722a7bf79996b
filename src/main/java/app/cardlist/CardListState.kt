package app.cardlist

import com.veltavio.zopservis.data.ServisMobileCardDto

/** The correction of a wrongly linked QR: the right aparat and the reason. */
typealias CardListState = (ServisMobileCardDto, String) -> Unit

package cards

import com.veltavio.zopservis.data.NoQrContext
import com.veltavio.zopservis.data.ServisMobileCardDto

/** What happens to a card picked from a list, with the no-QR context it was picked in. */
typealias CardPickedAction = (ServisMobileCardDto, NoQrContext?) -> Unit

package cards

import com.veltavio.zopservis.data.NoQrContext
import com.veltavio.zopservis.data.ServisMobileCardDto

/** What happens to a device chosen by hand (from the registry or newly entered), with how it was identified. */
typealias CardPickedAction = (ServisMobileCardDto, NoQrContext?) -> Unit

package photosheet

import com.veltavio.zopservis.data.photo.ServisPhoto

/** The photo screen's choice of a photo to replace (PhotosScreen's lazyFactory), as its restart lambda names it. */
typealias PhotoSheetState = (ServisPhoto) -> Unit

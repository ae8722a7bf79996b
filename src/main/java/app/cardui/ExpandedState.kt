package app.cardui

import com.veltavio.zopservis.data.local.db.IspravaPrikazRow

/** What a tap on a row of the isprava table does with that row. */
typealias ExpandedState = (IspravaPrikazRow) -> Unit

package app.servis.dialog

import com.veltavio.zopservis.data.ServisMobileCardDto

// The names that app.servis.ui.IndexedLambda2 gives the arguments of the composables it restarts.

/** The way back of an area's start section ([app.inspection.ui.SectionView]). */
typealias AlertServis = app.servis.workflow.NavActionLambda

/** An isprava of the start section, given its local id: created or opened. */
typealias DialogServisState = app.servis.workflow.LocalEntityCallback

/** An action on a device card ([app.inspection4.ServisCardComponents]). */
typealias CardAction = (ServisMobileCardDto) -> Unit

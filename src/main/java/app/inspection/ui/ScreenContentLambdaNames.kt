package app.inspection.ui

import androidx.compose.runtime.Composer
import app.ppa.PpaFormState
import app.servis.workflow.QrActionHandler
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import j1.emit

// The screens of this package in the compiled form app.servis.ui.ScreenContentLambda calls them.

/** [runLoadEffect] in compiled form. */
object ServisEffects {
    @JvmStatic fun runLoadEffect(state: PpaFormState, localRepo: ServisLocalRepository, composer: Composer, changed: Int) =
        composer.emit { app.inspection.ui.runLoadEffect(state, localRepo) }
}

/** [EquipmentConditionSection] in compiled form. */
object EquipmentConditionKt {
    @JvmStatic fun showEquipmentCondition(state: PpaFormState, onNext: Function0<*>, composer: Composer, changed: Int) =
        composer.emit { EquipmentConditionSection(state) { onNext() } }
}

/** [renderRowsByType] in compiled form: the rows of one oblast under its type. */
object ReportRowsKt {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun renderColoredText(type: String, rows: List<*>, composer: Composer, changed: Int) =
        composer.emit { renderRowsByType(type, rows as List<Any>) }
}

/** [QrScanScreen] in compiled form. */
object LocationPermissionKt {
    @JvmStatic fun showLocationPermissionScreen(onBack: Function0<*>, handler: QrActionHandler, composer: Composer, changed: Int) =
        composer.emit { QrScanScreen({ onBack() }, handler) }
}

/** [cardSummary] under the file facade's name. */
object ServisCardSearchKt {
    @JvmStatic fun buildCardSubtitle(dto: ServisMobileCardDto): String = cardSummary(dto)
}

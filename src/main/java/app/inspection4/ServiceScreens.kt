/*
 * Supplies shared screen chrome: a white bottom navigation bar, a top app bar, and title and
 * subtitle text for each route. Each composable has a Composer-taking overload under a different
 * JVM name that ignores changed and runs the composable through composer.emit.
 */
package app.inspection4

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.common.SettingsAction
import app.device.edit.SettingsTitle
import app.servis.ui2.ServisStatusContent
import app.servis.workflow.NavActionLambda
import app.ui.NavigationBarContent
import j1.emit

/** [showHome] as compiled-form code calls it (the bottom bar's compiled twin, InspectionContentLambda switchId 4). */
@JvmName("showHomeCompiled")
fun showHome(
    selectedRoute: String, onHome: () -> Unit, onScan: NavActionLambda, onReview: NavActionLambda, onIsprave: () -> Unit, onServis: () -> Unit,
    showScan: Boolean, showReview: Boolean, showDocs: Boolean, showServis: Boolean, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
) = composer.emit { showHome(selectedRoute, onHome, onScan, onReview, onIsprave, onServis, showScan, showReview, showDocs, showServis) }

/**
 * Visibility flags and callbacks are forwarded unchanged, so this function decides nothing about
 * which items appear.
 */
@Composable
fun showHome(
    selectedRoute: String,
    onHome: () -> Unit,
    onScan: NavActionLambda,
    onReview: NavActionLambda,
    onIsprave: () -> Unit,
    onServis: () -> Unit,
    showScan: Boolean,
    showReview: Boolean,
    showDocs: Boolean,
    showServis: Boolean
) {
    NavigationBar(
        containerColor = Color.White
    ) {
        // NavigationBarContent takes its arguments in a different order from this function: each
        // show flag is paired with its callback and selectedRoute comes last. The result is
        // invoked with the bar's row scope, the current composer and 0 for changed. Because
        // several arguments share a type, a wrong order would still compile but would wire up the
        // wrong items.
        NavigationBarContent(
            onHome,
            showScan,
            onScan,
            showReview,
            onReview,
            showDocs,
            onIsprave,
            showServis,
            onServis,
            selectedRoute
        )(this, currentComposer, 0)
    }
}

/** [showSettings] as its restart lambda ([app.ui.MessageDialogContent]) calls it. */
@JvmName("showSettingsCompiled")
internal fun showSettings(
    title: String, subtitle: String?, showBack: Boolean, action: NavActionLambda?, onSettings: () -> Unit,
    composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
) = composer.emit { showSettings(title, subtitle, showBack, action, onSettings) }

/**
 * TopAppBar is experimental in Material3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun showSettings(
    title: String,
    subtitle: String?,
    showBack: Boolean,
    action: NavActionLambda?,
    onSettings: () -> Unit
) {
    // The title slot shows the title and optional subtitle, the navigation slot gets the action
    // and back flag, and the actions slot gets onSettings.
    TopAppBar(
        title = { SettingsTitle(title, subtitle) },
        navigationIcon = { SettingsAction(action, showBack = showBack) },
        actions = { ServisStatusContent(onSettings) }
    )
}

/**
 * Matching is exact and case-sensitive, so a route such as "Home" hits the fallback, which gives
 * the app name with a null subtitle, the only branch without one. celina_start and isprava_new map
 * to identical text.
 */
fun screenInfo(screen: String): Pair<String, String?> = when (screen) {
    "home" -> Pair("ZOP Servis", "mobilni servis PP aparata i hidranata")
    "isprave_list" -> Pair("Isprave", "započeti servisi")
    "next_device" -> Pair("Sledeća stavka", "QR skener ili ručni unos")
    "link" -> Pair("Povezivanje QR", "novi kod bez opreme")
    "sync" -> Pair("Podaci i uvoz", "osvežavanje, slanje i uvoz")
    "manual" -> Pair("Rad bez QR", "ručni izbor iz registra")
    "card" -> Pair("Kartica opreme", "identifikacija i GPS dokaz")
    "ppa" -> Pair("PP pregled", "ček-lista, merenja i zaključak")
    "hidrant" -> Pair("Pregled hidranta", "merenja, oprema i zaključak")
    "settings" -> Pair("Podešavanja", "nalog, podaci i ažuriranja")
    "isprava_detail" -> Pair("Prikaz isprave", "stavke i nastavak pregleda")
    "scan" -> Pair("Skeniranje", "QR ili bar-kod opreme")
    "oprema_menu" -> Pair("Uvoz podataka", "oprema i lokacije")
    "oprema_unos" -> Pair("Skeniranje i unos", "QR, registar i ručni izbor")
    "celina_start" -> Pair("Servis celine", "bez otvaranja isprave na terenu")
    "pregled_menu" -> Pair("Pregledi", "izbor zadatka i napredak")
    "isprava_new" -> Pair("Servis celine", "bez otvaranja isprave na terenu")
    "ppa_celina_start" -> Pair("Servis celine", "PP aparati bez otvaranja isprave")
    "hidrant_status" -> Pair("Status hidranta", "unete vrednosti i izmena")
    "ppa_status" -> Pair("Status PP stavke", "unete vrednosti i izmena")
    "servis_status" -> Pair(
        "Uređaji u servisu",
        "neispravni PP aparati i status servisa"
    )

    "ppa_workshop_order" -> Pair(
        "Radni nalog PP aparata",
        "servis / HVP i rezervni delovi"
    )

    "ppa_hvp_required" -> Pair(
        "Obavezno HVP ispitivanje",
        "transport aparata u servis"
    )

    "urgent_inspections" -> Pair(
        "HITNO / upozorenja",
        "prekoračeni i skori rokovi pregleda"
    )

    else -> Pair("ZOP Servis", null)
}

/*
 * Holds four composable lambdas created once as object properties, so callers reuse the same
 * instances instead of building a new lambda on each call.
 */
package app.servis.workflow

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.inspection4.InspectionContent
import servis.ui2.ServisHomeScreen

object ServisDialogSingletons {

    val homeScreenContent: @Composable () -> Unit = { ServisHomeScreen() }

    val inspectionContent: @Composable () -> Unit = { InspectionContent() }

    val updateAvailableDialog: @Composable () -> Unit = { Text("Dostupno a\u017euriranje") }

    val logoutDialog: @Composable () -> Unit = { Text("Odjava korisnika") }

}

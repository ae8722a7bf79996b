package ui

import androidx.compose.runtime.Composable
import app.servis.workflow.ServisDialogSingletons

/** The activity's whole content: the app theme around the root screen. */
object AppComposables {
    @JvmField
    val appContent: @Composable () -> Unit = ServisDialogSingletons.inspectionContent
}

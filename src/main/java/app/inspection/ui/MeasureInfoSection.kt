package app.inspection.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ppa.PpaFormState
import app.servis.ui.ZopServiceContent

/** The control test's card (columns XI and XII) under the name the measurement step calls: ZopServiceContent kind 6. */
@Composable
fun ColumnScope.measureInfoSection(obnovaInfo: Double?, state: PpaFormState) {
    ZopServiceContent(obnovaInfo, 6, state)(this, currentComposer, 0)
}

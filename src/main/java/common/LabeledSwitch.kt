package common

import androidx.compose.runtime.Composable
import app.inspection4.SwitchBox

/** A checklist item: its label and a switch that answers it. */
@Composable
fun LabeledSwitch(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    SwitchBox(label, null, checked, { value -> onCheckedChange(value as Boolean) })

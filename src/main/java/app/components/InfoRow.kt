package app.components

import androidx.compose.runtime.Composable
import app.inspection4.LabelWithDescription

/** A labelled value of a card; an absent value shows as "-". */
@Composable
fun InfoRow(label: String, value: String?) = LabelWithDescription(label, value)

/*
 * Renders a labelled date input where the user sets a value either as a full day from the platform
 * date picker or as a bare year from a list, and reports each choice as a string through
 * onValueChange. The reference date seeds the picker and bounds it from above. minYear, lowered
 * when needed so it never exceeds the reference year, bounds the picker from below and ends the
 * year list. The shown text comes from ValidityParser parsing the current value, and a remembered
 * flag opens and closes the year dialog. The first two overloads only forward to the main
 * composable, supplying today for a missing date or passing helper as errorText.
 */
package app.inspection4

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.ErrorColor
import app.ui.TextPrimary
import app.ui.TextSecondary
import java.time.LocalDate
import java.time.ZoneId
import j1.emit

/** [DateField] as its restart lambda ([app.ui.DateFieldContent]) calls it; a null [date] takes the default (today). */
fun DateField(
    label: String, value: String, minYear: Int, date: LocalDate?, onValueChange: (String) -> Unit, modifier: Modifier,
    isError: Boolean, errorText: String?, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
) = composer.emit { DateField(label, value, minYear, date ?: LocalDate.now(), onValueChange, modifier, isError, errorText) }

/** [DateField] as the identification editor names it: the newest date is [maxDate], the text under the field [helper]. */
@JvmName("DateFieldHelper") @Composable
fun DateField(label: String, value: String, minYear: Int, maxDate: LocalDate, onValueChange: (String) -> Unit, modifier: Modifier, isError: Boolean, helper: String) =
    DateField(label, value, minYear, maxDate, onValueChange, modifier, isError, helper as String?)

/**
 * Keeps no value of its own: every pick, year or clear goes to onValueChange, and the next
 * recomposition shows it through value.
 */
@Composable
fun DateField(
    label: String,
    value: String,
    minYear: Int,
    date: LocalDate = LocalDate.now(),
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    isError: Boolean,
    errorText: String?
) {
    val ctx: Context = LocalContext.current
    var menuOpen: Boolean by remember { mutableStateOf<Boolean>(value = false) }
    // When parse returns null, for example for an empty value, the fixed placeholder text is shown
    // in place of displayDate.
    val parts = ValidityParser.parse(raw = value)
    val year = date.year
    // The earliest selectable year never lies after the reference year.
    val clamp = if (minYear > year) year else minYear

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(space = 8.dp)) {
        Text(text = label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Text(
            text = parts?.displayDate ?: "Nije izabrano",
            color = if (isError) ErrorColor else TextPrimary,
            style = MaterialTheme.typography.bodyLarge
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(space = 8.dp)) {
            // The platform picker counts months from zero. The initial month is therefore
            // monthValue - 1, and the callback adds 1 back before building an ISO date, so year
            // 2024, month 0, day 5 becomes "2024-01-05".
            OutlinedButton(
                onClick = {
                    val dialog = DatePickerDialog(
                        ctx,
                        { _, pickedYear, month, day ->
                            onValueChange(LocalDate.of(pickedYear, month + 1, day).toString())
                        },
                        date.year,
                        date.monthValue - 1,
                        date.dayOfMonth
                    )
                    dialog.datePicker.minDate = LocalDate.of(clamp, 1, 1)
                        .atStartOfDay(ZoneId.systemDefault())
                        .toInstant()
                        .toEpochMilli()
                    dialog.datePicker.maxDate = date.plusDays(1)
                        .atStartOfDay(ZoneId.systemDefault())
                        .toInstant()
                        .toEpochMilli() - 1
                    dialog.show()
                },
                modifier = Modifier.weight(weight = 1f)
            ) {
                Text(text = "Izaberi datum")
            }
            OutlinedButton(
                onClick = { menuOpen = true },
                modifier = Modifier.weight(weight = 1f)
            ) {
                Text(text = "Izaberi godinu")
            }
        }
        errorText?.let {
            Text(text = it, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        }
        if (value.isNotBlank()) {
            TextButton(onClick = { onValueChange("") }) {
                Text(text = "Obri\u0161i")
            }
        }
    }

    // The year list runs newest first, for example year 2025 with clamp 2022 gives 2025, 2024,
    // 2023, 2022. It is rebuilt only when year or clamp changes.
    if (menuOpen) {
        val years = remember(year, clamp) {
            (year downTo clamp).toList()
        }

        AlertDialog(
            onDismissRequest = { menuOpen = false },
            confirmButton = {
                TextButton(onClick = { menuOpen = false }) {
                    Text(text = "Zatvori")
                }
            },
            title = { Text(text = "Izaberi godinu") },
            text = {
                LazyColumn {
                    items(years) {
                        TextButton(
                            onClick = {
                                menuOpen = false
                                onValueChange(it.toString())
                            }
                        ) {
                            Text(it.toString())
                        }
                    }
                }
            }
        )
    }
}

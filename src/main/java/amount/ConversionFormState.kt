package amount

import androidx.compose.runtime.mutableStateOf

/** A mass shown in a chosen unit: the unit code and the two values as text in it. */
class ConversionFormState(code: String) {
    val code = mutableStateOf(code)
    val firstValueText = mutableStateOf("")
    val secondValueText = mutableStateOf("")

    fun currentCode(): String = code.value
}

/** The two masses (in kg) a unit switch writes again in the new unit. */
class ConversionValues(val firstValue: Double?, val secondValue: Double?)

package app.inspection4

/** A number as the app writes it: no trailing zeros, a decimal comma ("1,5"; 2.0 gives "2"). */
fun formatOptional(value: Double): String = formatOptionalMass(value, "kg").replace('.', ',')

package input

/** Accepts what a decimal field may hold while it is typed: digits with at most one '.' or ','. */
class DecimalInputValidator {
    fun isValid(text: String): Boolean = text.matches(Regex("^\\d*([.,]\\d*)?$"))

    companion object {
        @JvmField val instance = DecimalInputValidator()
    }
}

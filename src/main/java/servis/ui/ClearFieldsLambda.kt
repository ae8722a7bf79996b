/*
 * This String callback stores the received text in arg1 and resets arg2, arg3 and arg4 to empty
 * strings, so lower fields never keep values from an earlier choice.
 */
package servis.ui

import j1.v0_2

// Postavlja prvo stanje na primljeni tekst i prazni ostala tri.
// Sve grane rade isto.
class ClearFieldsLambda(
    val arg1: v0_2<Any?>,
    val arg2: v0_2<Any?>,
    val arg3: v0_2<Any?>,
    val arg4: v0_2<Any?>,
    val caseIndex: Int
) : Function1<String, Unit> {

    override fun invoke(p1: String): Unit {
        // Example: with states "A", "X", "Y", "Z" and input "B", any caseIndex leaves "B", "", "",
        // "". arg1 is always written before the three resets.
        return when (caseIndex) {
            0 -> {
                val value = p1
                arg1.setValue(value)
                arg2.setValue("")
                arg3.setValue("")
                arg4.setValue("")
            }
            1 -> {
                val value = p1
                arg1.setValue(value)
                arg2.setValue("")
                arg3.setValue("")
                arg4.setValue("")
            }
            else -> {
                val value = p1
                arg1.setValue(value)
                arg2.setValue("")
                arg3.setValue("")
                arg4.setValue("")
            }
        }
    }
}

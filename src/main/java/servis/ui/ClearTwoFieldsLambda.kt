/*
 * This String callback stores the text in firstMutable and clears the two states below it.
 * ZopObuhvatCard builds it with index 0 over the second, third and fourth level states.
 */
package servis.ui

import j1.v0_2

// Postavlja prvo stanje na primljeni tekst i prazni druga dva.
// Za caseIndex 2 drugo stanje dobija null, a treće false.
class ClearTwoFieldsLambda(
    val firstMutable: v0_2<Any?>,
    val secondMutable: v0_2<Any?>,
    val thirdMutable: v0_2<Any?>,
    val caseIndex: Int
) : Function1<String, Unit> {

    override fun invoke(p1: String): Unit {
        return when (caseIndex) {
            // Example: with states "S", "T", "U" and input "V", every index except 2 leaves "V",
            // "", "".
            0 -> {
                val value = p1
                firstMutable.setValue(value)
                secondMutable.setValue("")
                thirdMutable.setValue("")
            }
            1 -> {
                val value = p1
                firstMutable.setValue(value)
                secondMutable.setValue("")
                thirdMutable.setValue("")
            }
            // Case 2 writes null and false instead of empty strings. It only fits states that
            // accept a nullable value and a Boolean, not String level states that callers read
            // back with as String.
            2 -> {
                val value = p1
                firstMutable.setValue(value)
                secondMutable.setValue(null)
                thirdMutable.setValue(false)
            }
            else -> {
                val value = p1
                firstMutable.setValue(value)
                secondMutable.setValue("")
                thirdMutable.setValue("")
            }
        }
    }
}

/*
 * A single function class whose behaviour is fixed by its type index; the companion holds one
 * shared instance for each index from 0 to 7. Indexes 0 to 3 return the argument cast to String, 4
 * and 5 build "x:y" strings, and 6 and above cast to String and return Unit.
 */
package app.hydrant.measure

import alnovik.HydrantEquipmentRequirement

/**
 * Single-argument mappers, chosen by the index they were created with.
 */
class ValueMapper(private val type: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> p1 as String
            1 -> p1 as String
            2 -> p1 as String
            3 -> p1 as String
            4 -> {
                // A requirement with token "V" and requiredQuantity 2 gives "V:2".
                val requirement = p1 as HydrantEquipmentRequirement
                "${requirement.token}:${requirement.requiredQuantity}"
            }
            5 -> {
                // An entry with key "a" and value 1 gives "a:1".
                val entry = p1 as Map.Entry<*, *>
                val (key, value) = entry
                "$key:$value"
            }
            6 -> {
                // The cast throws for a non-String argument; otherwise the result is always Unit.
                p1 as String
                Unit
            }

            else -> {
                p1 as String
                Unit
            }
        }
    }

    companion object {

        val STRING_IDENTITY: ValueMapper = ValueMapper(0)

        val STRING_IDENTITY_ALT: ValueMapper = ValueMapper(1)

        val STRING_IDENTITY_THIRD: ValueMapper = ValueMapper(2)

        val STRING_IDENTITY_FOURTH: ValueMapper = ValueMapper(3)

        val RESULT_FORMATTER: ValueMapper = ValueMapper(4)

        val NOOP_VALIDATOR: ValueMapper = ValueMapper(5)

        val NOOP_VALIDATOR_ALT: ValueMapper = ValueMapper(6)

        val NOOP_VALIDATOR_THIRD: ValueMapper = ValueMapper(7)
    }
}

/*
 * Updates one field of a MeasurementCard from an untyped value, so a single callback type can
 * serve every form field. The id fixed at construction selects both the field that is written and
 * the cast applied to the value.
 */
package app.hydrant.measure

import app.forms.normalizeCode

/** Writes a form field's value into [card]; [id] picks the field. */
internal class ScreenStateSetter(private val card: MeasurementCard, private val id: Int) : (Any?) -> Unit {
    /**
     * The value must match the field's type: a String for text fields or a Boolean for flags. Null
     * is accepted only in the type branches (5, 8, 12, 17); any other mismatch makes the cast
     * throw.
     */
    override fun invoke(force: Any?) { when (id) {
            0 -> card.open.value = force as String

            1 -> card.test.value = force as Boolean

            2 -> card.simultaneous.value = force as Boolean

            3 -> card.blocked.value = force as String

            // Choosing a drive name clears the object name and the location under it, so earlier
            // lower-level choices do not carry over.
            4 -> { card.setDriveName(force as String); card.setObjectName(""); card.setLocation("") }

            5 -> card.type.value = force as String?

            6 -> { card.setObjectName(force as String); card.setLocation("") }

            // Behaves like case 6: a new object name clears the location.
            7 -> { card.setObjectName(force as String); card.setLocation("") }

            8 -> card.type.value = force as String?

            9 -> card.setLocation(force as String)

            10 -> card.setLocation(force as String)

            11 -> card.note.value = force as String

            12 -> card.type.value = force as String?

            13 -> card.code.value = force as String

            // Unlike case 13, the code goes through normalizeCode before it is stored.
            14 -> card.code.value = normalizeCode(force as String)

            // A new unit name resets the whole chain below it, in order: drive name, object name,
            // then location.
            15 -> { card.unitName.value = force as String; card.setDriveName(""); card.setObjectName(""); card.setLocation("") }

            16 -> { card.unitName.value = force as String; card.setDriveName(""); card.setObjectName(""); card.setLocation("") }

            17 -> card.type.value = force as String?

            18 -> { card.setDriveName(force as String); card.setObjectName(""); card.setLocation("") }

            // Status is written through the card's setter, not by a direct value write.
            19 -> card.setStatusText(force as String)

            20 -> card.extra.value = force as String

            21 -> card.adjustment.value = force as String

            // Any id above 22, and also any negative id, reaches the final branch and writes
            // validFlag.
            22 -> card.limits.value = force as String

            else -> card.validFlag.value = force as Boolean
            }
    }
}

/** The same setter, under the names the step tabs and the measurement fields use. */
internal typealias StepSelectAction = ScreenStateSetter
internal typealias CardFieldSetter = ScreenStateSetter

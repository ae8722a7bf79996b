/*
 * Turns a new text value into an updated copy of the service request and passes it to onUpdate,
 * leaving the held request as it was.
 */
package app.ppa.service

import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

class RequestFieldUpdater(
    val onUpdate: (PpaServiceUpdateRequest) -> Any?,
    val request: PpaServiceUpdateRequest,
    val variant: Int,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Variant 0 sets the consumed agent field, 1 sets the note, and any other value sets the
        // eighth property.
        val updated = when (variant) {
            0 -> request.copy(utrosakSredstvaZaGasenje = value)
            1 -> request.copy(napomena = value)
            // replaces the eighth constructor property, keeping the preceding ones
            else -> request.copy(
                request.component1(),
                request.component2(),
                request.component3(),
                request.component4(),
                request.component5(),
                request.component6(),
                request.component7(),
                value,
            )
        }
        onUpdate(updated)
    }
}

package app.inspection4

import alnovik.HidrantMeasurementPreview
import parsing.NapomenaParser

/** Reads a hydrant row's measurements back out of its protocol note. */
object ProtokolCodec {
    fun decodeNapomena(note: String?): HidrantMeasurementPreview {
        val values = NapomenaParser.parse(note)
        return HidrantMeasurementPreview(values.firstReading, values.secondReading, values.thirdReading, values.extras, null)
    }
}

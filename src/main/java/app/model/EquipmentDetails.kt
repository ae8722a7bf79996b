package app.model

/** On a photo card of a device: the start of the camera for a new photo (the first of its two capture buttons). */
typealias EquipmentDetails = () -> Unit

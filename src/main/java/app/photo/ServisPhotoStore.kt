package app.photo

/** Picks a stored picture (the gallery) for the photos of a device: the second photo button ([app.inspection4.EquipmentFields]). */
typealias ServisPhotoStore = () -> Unit

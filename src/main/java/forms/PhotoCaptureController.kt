package forms

/** The photo screen's camera start (PhotosScreen's cameraStarter), as its restart lambda names it. */
typealias PhotoCaptureController = () -> Unit

package screens

/** Where the scanner hands each QR code it reads (the screen's QR action handler). */
typealias QrScanHandler = (Any) -> Unit

package s0

/** On a photo card of a device (package s0 of the minified build): the start of the gallery pick (the second capture button). */
typealias d0_2 = () -> Unit

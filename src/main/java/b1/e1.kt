package b1

/** The action on a stored photo, given its id: removing it from the device's history. */
typealias e1 = (Any?) -> Any?

package input

/** Takes the number a digits-only field now holds (null when it is empty). */
typealias ValueChangedAction = (Int?) -> Unit

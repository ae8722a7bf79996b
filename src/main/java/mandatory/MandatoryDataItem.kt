package mandatory

/** One piece of mandatory data that is still missing, named as the user reads it. */
typealias MandatoryDataItem = String

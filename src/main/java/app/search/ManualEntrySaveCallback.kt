package app.search

/** Keeps the entered PP aparat as the template of the next manual entry. */
internal typealias ManualEntrySaveCallback = TemplateSaver

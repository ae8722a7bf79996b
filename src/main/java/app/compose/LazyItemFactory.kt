package app.compose

/** A callback handed one text (a key or a label) by a list. */
typealias LazyItemFactory = (String) -> Any?

package app.state

/** A Compose state cell under the name the callbacks use. */
typealias StateCell<T> = androidx.compose.runtime.MutableState<T>

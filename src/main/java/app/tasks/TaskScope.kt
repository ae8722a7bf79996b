package app.tasks

/** The scope screen tasks are launched in. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope

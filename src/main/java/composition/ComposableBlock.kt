package composition

/** `ComposableLambdaImpl(key, block, tracked)`, the runtime's composable singleton. */
typealias ComposableBlock = r1.a_2

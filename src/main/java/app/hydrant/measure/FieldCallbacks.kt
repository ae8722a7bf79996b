package app.hydrant.measure

/** The change handlers of the read-only flow fields: they take the text and keep nothing. */
object FieldCallbacks {
    @JvmField val noMethod: ValueMapper = ValueMapper.NOOP_VALIDATOR_ALT
    @JvmField val calculatedFlow: ValueMapper = ValueMapper.NOOP_VALIDATOR_THIRD
}

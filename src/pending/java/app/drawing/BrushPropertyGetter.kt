package app.drawing

/** Reads either the alpha or the style itself from a [ForegroundStyle]. */
class BrushPropertyGetter(
    private val style: ForegroundStyle,
    /** Zero returns the style's alpha; every other value returns the style itself. */
    private val kind: Int,
) : () -> Any {
    /**
     * The result is typed Any, so kind 0 returns a boxed Float that callers must cast.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> style.alpha()
            else -> style
        }
}

package numeric

/** Keeping a number within bounds (StepIndicatorView's step). */
object Bounds {
    /** [value] when it lies in [min]..[max], else the nearer bound. */
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

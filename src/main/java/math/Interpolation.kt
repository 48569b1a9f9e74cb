package math

/** Linear interpolation (StepIndicatorView's dot positions). */
object Interpolation {
    /** The point [fraction] of the way from [start] to [stop]: [start] at 0, [stop] at 1. */
    fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction
}

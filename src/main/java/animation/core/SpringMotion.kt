package animation.core

// Written: the two helpers that SpringSimulation calls beside it. The library keeps its own
// (androidx.compose.animation.core.SpringSimulationKt, shrunk as b1_2) internal.

/**
 * The final position of a spring that has not been given one.
 */
val UNSET: Float = Float.MAX_VALUE

/**
 * One spring step's position and velocity packed in a Long: the position's bits high, the
 * velocity's low.
 */
fun Motion(value: Float, velocity: Float): Long =
    (value.toRawBits().toLong() shl 32) or (velocity.toRawBits().toLong() and 0xFFFFFFFFL)

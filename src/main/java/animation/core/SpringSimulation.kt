/*
 * Evaluates a damped spring moving toward finalPosition, using the closed-form solution for over-,
 * critical and under-damping. Changing dampingRatio or stiffness clears initialized, so solve()
 * recomputes the roots or the damped frequency on the next updateValues call. updateValues fits
 * two constants to the given position and velocity, then evaluates both after the elapsed
 * milliseconds.
 */
package animation.core

class SpringSimulation(finalPosition: Float) {
    private var dampedFreq: Double = 0.0
    private var gammaMinus = 0.0
    private var gammaPlus = 0.0
    private var initialized = false

    /**
     * Stiffness is stored as its square root, so the default stiffness read back is 50, with
     * naturalFreq about 7.07.
     */
    private var naturalFreq: Double = Math.sqrt(50.0)
    var dampingRatio: Float = 1.0f
        set(value) {
            require(value >= 0f) { "Damping ratio must be non-negative" }
            field = value
            initialized = false
        }
    var finalPosition: Float = finalPosition
        set(value) {
            field = value
        }
    var stiffness: Float
        get() {
            return (naturalFreq * naturalFreq).toFloat()
        }
        set(value) {
            require(stiffness > 0) { "Spring stiffness constant must be positive." }
            naturalFreq = Math.sqrt(value.toDouble())
            initialized = false
        }

    private fun solve() {
        if (initialized) {
            return
        } else if (finalPosition == UNSET) {
            throw IllegalStateException("Error: Final position of the spring must be set before the animation starts")
        }
        val dampedSquared = dampingRatio.toDouble() * dampingRatio.toDouble()
        // Overdamped roots: a ratio of 2 and a naturalFreq of 1 give gammaPlus about -0.268 and
        // gammaMinus about -3.732, so both terms decay.
        if (dampingRatio > 1) {
            gammaPlus = -dampingRatio * naturalFreq + naturalFreq * Math.sqrt(dampedSquared - 1)
            gammaMinus = -dampingRatio * naturalFreq - naturalFreq * Math.sqrt(dampedSquared - 1)
        } else if (dampingRatio >= 0 && dampingRatio < 1) {
            // A ratio of exactly 1 sets nothing here, because critical damping uses naturalFreq
            // directly. A ratio of 0.5 and a naturalFreq of 10 give dampedFreq about 8.66.
            dampedFreq = naturalFreq * Math.sqrt(1 - dampedSquared)
        }
        initialized = true
    }

    fun updateValues(lastDisplacementFromEquilibrium: Float, lastVelocity: Float, timeElapsed: Long): Long {
        // Solve for the closed form solution, c1 and c2 depends on the initial displacement and
        // velocity
        solve()

        // The spring function will be:
        // f(t) = c1 * e ^ (r1 * t) + c2 * e ^ (r2 * t) for overdamping.
        // f(t) = (c1 + c2 * t) * e ^ (- w * t) for critical damping.
        // f(t) = e ^ (- d * t) * (c1 * cos(w' * t) + c2 * sin(w' * t)) for underdamping.
        var c1 = 0.0
        var c2 = 0.0
        val time = (timeElapsed.toDouble()) / 1000 // Conversion to seconds
        val newPosition: Double
        val newVelocity: Double
        // The first argument is treated as an absolute position and shifted so that equilibrium is
        // zero; the result is shifted back on return.
        val displacement = lastDisplacementFromEquilibrium - finalPosition
        val coeffX = displacement.toDouble()
        if (dampingRatio > 1) {
            // overdamping
            val coeffY = (lastVelocity.toDouble() - gammaMinus * displacement) / (gammaPlus - gammaMinus)
            c1 = coeffX - coeffY
            c2 = coeffY
            newPosition = c1 * Math.exp(gammaMinus * time) + c2 * Math.exp(gammaPlus * time)
            newVelocity =
                c1 * gammaMinus * Math.exp(gammaMinus * time) + c2 * gammaPlus * Math.exp(gammaPlus * time)
        } else if (dampingRatio == 1f) {
            // critical damping
            c1 = coeffX
            // The derivative at t = 0 is c2 - naturalFreq*c1, so this c2 reproduces lastVelocity.
            c2 = lastVelocity + naturalFreq * coeffX
            newPosition = (c1 + c2 * time) * Math.exp(-naturalFreq * time)

            // First derivative of the above
            newVelocity = -naturalFreq * newPosition + c2 * Math.exp(-naturalFreq * time)
        } else {
            // underdamping
            c1 = coeffX
            // The derivative at t = 0 is dampedFreq*c2 - dampingRatio*naturalFreq*c1; solving it
            // for lastVelocity gives this c2. A ratio of 0 also lands here, where dampedFreq
            // equals naturalFreq.
            val correctionCoeff = 1 / dampedFreq * (dampingRatio * naturalFreq * coeffX + lastVelocity)
            c2 = correctionCoeff
            val power = Math.exp(-naturalFreq * dampingRatio * time)
            val cosine = Math.cos(dampedFreq * time)
            val sine = Math.sin(dampedFreq * time)
            newPosition = power * (c1 * cosine + c2 * sine)
            newVelocity = -naturalFreq * newPosition * dampingRatio + power *
                    (-dampedFreq * c1 * sine + c2 * dampedFreq * cosine)
        }

        return Motion(
            (newPosition + finalPosition).toFloat(),
            newVelocity.toFloat()
        )
    }
}

/*
 * Checks numeric PINs and runs a two-step set-and-confirm flow. validatePin rejects malformed
 * input, then flags PINs whose digits are all the same, runs that go up or down with wrap-around,
 * and PINs matching a birth-date form from PinDateChecker. enterPin keeps state between calls: a
 * first PIN that passes is stored, and the next call is compared against it. A mismatch returns
 * the flow to waiting for a first PIN.
 */
package app.payment2

import java.util.Date

class PinValidator(pinLength: Int = 4) {
    private val pinPattern = "[0-9]{$pinLength}".toRegex()
    private var awaitingFirstPin = true
    private var firstPin: String? = null

    enum class PinResult(private val code: Int) {
        PIN1_ACCEPTED(0),
        WEAK_PIN_REPEATED_NUMBERS(1),
        WEAK_PIN_SEQUENTIAL_NUMBERS(2),
        PINS_MISMATCH(3),
        PIN2_ACCEPTED(4),
        PIN_INVALID(5),
        WEAK_PIN_DOB(6)
    }

    fun validatePin(pin: String?, dob: Date?): PinResult {
        // The whole string must be exactly pinLength digits, so with length 4 both "12a4" and
        // "123" give PIN_INVALID.
        if (pin.isNullOrEmpty() || !pin.matches(pinPattern)) return PinResult.PIN_INVALID
        var res = when {
            (pin.toCharArray().distinct().size == 1) -> PinResult.WEAK_PIN_REPEATED_NUMBERS
            else -> PinResult.PIN1_ACCEPTED
        }
        // Test for accepted pins
        val sequenceSpaces = 1
        if (res == PinResult.PIN1_ACCEPTED) {
            val pinInts = pin.toCharArray().map { it.toString().toInt() }
            if (pinInts.size > 1) {
                // Check ascending
                for (i in 1..pinInts.size - 1) {
                    // Ascending runs wrap past 9, so 7890 is sequential because (9 + 1) % 10 is 0.
                    val expected = (pinInts[i - 1] + sequenceSpaces).rem(10)
                    if (pinInts[i] != expected) {
                        break
                    }
                    // This is reached only when every earlier pair matched and the last digit also
                    // fits.
                    if (i == (pinInts.size - 1)) {
                        res = PinResult.WEAK_PIN_SEQUENTIAL_NUMBERS
                        break
                    }
                }
            }
        }

        if (res == PinResult.PIN1_ACCEPTED) {
            val pinInts = pin.toCharArray().map { it.toString().toInt() }
            if (pinInts.size > 1) {
                // Check descending, 0 wraps around to 9
                for (i in 1..pinInts.size - 1) {
                    // Descending runs wrap past 0, so both 3210 and 1098 count as sequential.
                    val expected = (if (pinInts[i - 1] == 0) 9 else pinInts[i - 1] - sequenceSpaces).rem(10)
                    if (pinInts[i] != expected) {
                        break
                    }
                    if (i == (pinInts.size - 1)) {
                        res = PinResult.WEAK_PIN_SEQUENTIAL_NUMBERS
                        break
                    }
                }
            }
        }
        // The birth-date check runs last and overrides the earlier results. For example, 1990 with
        // a 1990 birth year gives WEAK_PIN_DOB.
        if (PinDateChecker.isNotBirthDatePin(pin, dob)) return res
        else return PinResult.WEAK_PIN_DOB
    }

    fun enterPin(pin: String, dob: Date? = null): PinResult {
        return if (awaitingFirstPin) {
            // First enter
            val result = validatePin(pin, dob)
            if (result == PinResult.PIN1_ACCEPTED) {
                awaitingFirstPin = false
                firstPin = pin
            }
            result
        } else {
            // Second enter
            if (firstPin == pin) {
                // The second PIN is not validated; matching the first PIN is enough. State stays
                // in second-entry mode afterwards.
                PinResult.PIN2_ACCEPTED
            } else {
                resetPinEntry()
                PinResult.PINS_MISMATCH
            }
        }
    }

    /**
     * firstPin is left in place and is only replaced when a later first entry is accepted.
     */
    fun resetPinEntry() {
        awaitingFirstPin = true
    }
}

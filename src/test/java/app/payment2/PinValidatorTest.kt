/*
 * Checks PinValidator's two-entry set-up and its refusal of malformed and weak PINs. enterPin
 * keeps state: an accepted first PIN waits for a matching confirmation, and a mismatch starts
 * over. A weak PIN is refused without being kept, so the validator still waits for a first PIN.
 * validatePin judges a single PIN, optionally against a birth date.
 */
package app.payment2

import app.payment2.PinValidator.PinResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PinValidatorTest {

    /**
     * Calendar months are 0-based, hence month - 1; clear() zeroes the time fields, so the date
     * falls at local midnight.
     */
    private fun dob(year: Int, month: Int, day: Int) =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.time

    @Test
    fun setUpTakesAPinThenItsConfirmation() {
        val validator = PinValidator()
        assertEquals(PinResult.PIN1_ACCEPTED, validator.enterPin("2580"))
        assertEquals(PinResult.PIN2_ACCEPTED, validator.enterPin("2580"))
    }

    @Test
    fun aMismatchedConfirmationStartsOver() {
        val validator = PinValidator()
        validator.enterPin("2580")
        // After a mismatch the next entry is treated as a new first PIN.
        assertEquals(PinResult.PINS_MISMATCH, validator.enterPin("2581"))
        assertEquals(PinResult.PIN1_ACCEPTED, validator.enterPin("1357"))
        assertEquals(PinResult.PIN2_ACCEPTED, validator.enterPin("1357"))
    }

    @Test
    fun weakPinsAreRefusedAndKeepWaitingForAFirstPin() {
        val validator = PinValidator()
        assertEquals(PinResult.WEAK_PIN_REPEATED_NUMBERS, validator.enterPin("7777"))
        // Rising 7890 and falling 1098 both count as sequential.
        assertEquals(PinResult.WEAK_PIN_SEQUENTIAL_NUMBERS, validator.enterPin("7890"))
        assertEquals(PinResult.WEAK_PIN_SEQUENTIAL_NUMBERS, validator.enterPin("1098"))
        assertEquals(PinResult.PIN1_ACCEPTED, validator.enterPin("2580"))
    }

    @Test
    fun malformedPinsAreInvalid() {
        val validator = PinValidator()
        // Null, a non-digit, and five digits with the default validator are all invalid.
        assertEquals(PinResult.PIN_INVALID, validator.validatePin(null, null))
        assertEquals(PinResult.PIN_INVALID, validator.validatePin("12a4", null))
        assertEquals(PinResult.PIN_INVALID, validator.validatePin("25801", null))
        // The constructor argument sets the length, so PinValidator(6) accepts a six-digit PIN.
        assertEquals(PinResult.PIN1_ACCEPTED, PinValidator(6).validatePin("258013", null))
    }

    @Test
    fun aPinThatSpellsTheBirthDateIsWeakEvenWhenOtherwiseWeak() {
        val birth = dob(1984, 7, 21)
        val validator = PinValidator()
        // 2107 is the day then the month of 21 July, and 1984 is the birth year.
        assertEquals(PinResult.WEAK_PIN_DOB, validator.validatePin("2107", birth))
        assertEquals(PinResult.WEAK_PIN_DOB, validator.validatePin("1984", birth))
        assertEquals(PinResult.PIN1_ACCEPTED, validator.validatePin("2580", birth))
        // 1111 matches 11 November 2011 and is reported as a birth date rather than repeated
        // digits, so the birth-date check wins.
        assertEquals(PinResult.WEAK_PIN_DOB, PinValidator().validatePin("1111", dob(2011, 11, 11)))
    }
}

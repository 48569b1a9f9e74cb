/*
 * Checks the AdvancedStringValidator family by the list of error messages that validate returns.
 * Every failing rule is reported, in rule order, not just the first. Each test covers one
 * validator or a related pair, and some also check how constructor settings change which rules
 * apply.
 */
package au.com.valrevan.helper.validators

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatorsTest {

    /**
     * Turns the validation result into its list of error messages, in the order validate reports
     * them, so whole lists can be compared.
     */
    private fun errors(validator: AdvancedStringValidator, value: String) =
        validator.validate(value).map { it.error }

    @Test
    fun cardNumberAcceptsTenLettersOrDigitsAndListsEveryFailureInRuleOrder() {
        val validator = CardNumberValidator()
        assertTrue(validator.isValid("AB12345678"))
        assertNull(validator.validate("AB12345678").firstErrorMessage())
        // A single space fails three rules at once, the blank-value, format and length rules, and
        // all three are reported in that order.
        assertEquals(
            listOf("Please enter your driver's licence card number", "Please enter a valid card number",
                "Card number must be 10 characters"),
            errors(validator, " ")
        )
        // Ten characters with one symbol fail only the format rule, so a correct length alone does
        // not make a value valid.
        assertEquals(listOf("Please enter a valid card number"), errors(validator, "AB1234567!"))
        // firstErrorMessage gives the first reported message, here the length rule's; for a valid
        // value it is null, as checked above.
        assertEquals("Card number must be 10 characters", validator.validate("AB123").firstErrorMessage())
    }

    @Test
    fun theFormatRuleMatchesTheWholeValueNotAPart() {
        // Digits-only pattern: a value with a letter after the digits is rejected.
        assertFalse(LicenceNumberRangeValidator().isValid("12345a"))
        assertTrue(LicenceNumberRangeValidator().isValid("123456789"))
        // Ten digits match the format but exceed the 1 to 9 range, so only the range message comes
        // back.
        assertEquals(listOf("Licence number must be between 1 to 9 characters"),
            errors(LicenceNumberRangeValidator(), "1234567890"))
    }

    @Test
    fun nameRulesDependOnTheLeadingLetterSetting() {
        // With the default setting, "-Ann" fails both the leading-letter rule and the character
        // rule, reported in this order.
        assertEquals(listOf("First name must begin with a letter",
            "Only letters, hyphens, spaces and apostrophes(') should be entered"),
            errors(FirstNameValidator(), "-Ann"))
        // With the setting off, "-Ann" has no failures at all, so the character rule's failure
        // above also depends on the setting.
        assertTrue(FirstNameValidator(requireLeadingLetter = false).isValid("-Ann"))
        // A single letter then fails only the minimum-length rule.
        assertEquals(listOf("Please enter a minimum of 2 characters"),
            errors(FirstNameValidator(requireLeadingLetter = false), "A"))
        // The subclass's wider pattern is the one the rules use: a lone dot passes as a last name.
        assertTrue(LastNameValidator().isValid("."))
        // With the setting off, the lone dot fails, so the wider pattern is only in effect while
        // the setting is on.
        assertFalse(LastNameValidator(requireLeadingLetter = false).isValid("."))
    }

    @Test
    fun freeTextRejectsPoBoxesAndLongText() {
        assertTrue(PoBoxRejectingValidator().isValid("12 Smith St, Sydney"))
        // A PO box in the middle of the value is still caught.
        assertEquals(listOf("PO box addresses are not accepted"), errors(PoBoxRejectingValidator(), "Unit 3 PO BOX 12"))
        // Matching here ignores case and accepts the two spaces between "parcel" and "locker".
        assertEquals(listOf("PO box addresses are not accepted"), errors(PoBoxRejectingValidator(), "parcel  locker 7"))
        // 91 characters is one more than the free-text limit of 90.
        assertEquals(listOf("Please enter a maximum of 90 characters"), errors(FreeTextValidator(), "a".repeat(91)))
    }

    @Test
    fun postCodeNeedsExactlyFourDigits() {
        assertTrue(PostCodeValidator().isValid("2000"))
        // Three digits fail only the length rule.
        assertEquals(listOf("Please enter a minimum of 4 characters"), errors(PostCodeValidator(), "200"))
        // Four characters that include a letter fail only the post code pattern.
        assertEquals(listOf("Please enter a valid Australian post code"), errors(PostCodeValidator(), "20a0"))
    }
}

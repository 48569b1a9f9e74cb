package app.validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordValidatorTest {

    private val validator = PasswordValidator()

    @Test
    fun passwordNeedsLengthTwoLettersANonLetterAndNoRunOfFour() {
        assertTrue(validator.isValid("abcdefg1"))
        assertTrue(validator.isValid("ab!!!!cd"))      // symbols don't count toward runs
        assertFalse(validator.isValid("abcdef1"))      // seven characters
        assertFalse(validator.isValid("a" + "1".repeat(256)))  // 257 characters
        assertFalse(validator.isValid("abcAaAa1"))     // run of four, case ignored
        assertFalse(validator.isValid("a1234567"))     // one letter
        assertFalse(validator.isValid("abcdefgh"))     // letters only
    }
}

/*
 * Checks, as plain unit tests, that the licence and card number validators judge a value by the
 * state passed to their constructor, and that a selfie scan result counts as valid only with no
 * spoofing and a zero status.
 */
package dravotro

import au.com.valrevan.helper.validators.DriverLicenceCardNumberValidator
import au.com.valrevan.helper.validators.DriverLicenceNumberValidator
import biometrics.isSelfieScanValid
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RegistrationRulesTest {

    @Test
    fun licenceAndCardNumbersFollowTheIssuingStatesRules() {
        assertTrue(DriverLicenceNumberValidator("NSW").isValid("AB1234"))
        // The value that passed for NSW is expected to fail for QLD, so the state, not the value
        // alone, decides the format.
        assertFalse(DriverLicenceNumberValidator("QLD").isValid("AB1234"))
        assertTrue(DriverLicenceNumberValidator("QLD").isValid("12345678"))
        assertFalse(DriverLicenceNumberValidator("WA").isValid("12345678"))
        assertTrue(DriverLicenceCardNumberValidator("VIC").isValid("AB123456"))
        assertFalse(DriverLicenceCardNumberValidator("NSW").isValid("AB12345678"))
        assertTrue(DriverLicenceCardNumberValidator("ACT").isValid("AB12345678"))
    }

    @Test
    fun aSelfieIsValidOnlyWithStatusZeroAndNoSpoofing() {
        assertTrue(isSelfieScanValid(SelfieScanResult(ResultCode.SUCCESS, isSpoofAttempt = false, status = 0)))
        // A null spoof flag fails the scan even with success and status 0, so only an explicit
        // false is accepted.
        assertFalse(isSelfieScanValid(SelfieScanResult(ResultCode.SUCCESS, isSpoofAttempt = null, status = 0)))
        assertFalse(isSelfieScanValid(SelfieScanResult(ResultCode.SUCCESS, isSpoofAttempt = false, status = 1)))
    }
}

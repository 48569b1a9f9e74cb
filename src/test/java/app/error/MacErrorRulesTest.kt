/*
 * Checks how MacErrorClassifier turns MAC service error codes into LoginErrorType values, and how
 * MacErrorMapper turns them into message text. Each error is a BusinessMacServiceThrowable that
 * wraps a TamUnlockMacErrorResponse, and Robolectric supplies the context for string resources.
 */
package app.error

import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.model.error.TamUnlockMacErrorResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MacErrorRulesTest {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Wraps one service code in the throwable both classes read.
     */
    private fun error(code: String) = BusinessMacServiceThrowable(TamUnlockMacErrorResponse(code))

    @Test
    fun serviceCodesMapToLoginErrorTypes() {
        val classifier = MacErrorClassifier(context)
        assertEquals(LoginErrorType.ACCOUNT_BLOCKED, classifier.toErrorType(error("account_otp_locked")))
        assertEquals(LoginErrorType.INVALID_TOKEN, classifier.toErrorType(error("IAM10006")))
        assertEquals(LoginErrorType.PASSPHRASE_USED_PAST_6_TIMES, classifier.toErrorType(error("password-in-history")))
        assertNull(classifier.toErrorType(error("common")))   // codes match case-sensitively
        // A throwable that is not a MAC service error maps to no type.
        assertNull(classifier.toErrorType(IllegalStateException()))
    }

    @Test
    fun wrongCredentialsOfferSupportFromTheSecondFailure() {
        // supportEnabled set to true lets repeated credential failures offer phone support.
        val mapper = MacErrorMapper(context, supportEnabled = true)
        val first = mapper.getErrorMessage(error("REQ_OR_INVALID_USR_CRED_ERR"), null)
        // The same mapper instance counts failures. The first wrong-credentials error asks the
        // user to retry, and the identical second one gives the support text.
        val second = mapper.getErrorMessage(error("REQ_OR_INVALID_USR_CRED_ERR"), null)
        assertEquals("Your MAC ID or details are incorrect. Please try again.", first)
        assertEquals("Your details are incorrect. Call us on 13 00 00: we can help you unlock your MAC ID.", second)
        // A locked MAC ID names the hard-lock number; an unknown code falls back to the generic text.
        assertEquals("Your MAC ID is locked. Please call us on 13 00 01.", mapper.getErrorMessage(error("MAC_LOCKED"), null))
        assertEquals("Something went wrong. Please try again.", mapper.getErrorMessage(error("SOMETHING_NEW"), null))
    }
}

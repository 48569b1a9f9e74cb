/*
 * Tests the verification error handling without Android: the view model's state setters, the
 * action that hands an error message to a callback, and the mapping from an error type to an
 * analytics event name and properties.
 */
package dravotro

import dravotro.view.ErrorType
import dravotro.view.NonBlankMessageAction
import dravotro.viewmodel.VerificationViewModel
import dravotro.viewmodel.toEventPair
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class VerificationErrorsTest {

    @Test
    fun eachStateChangeTouchesOnlyItsOwnField() {
        val viewModel = VerificationViewModel()
        // Each setter is expected to set only its own flag, while help stays off and the error
        // type stays NONE.
        viewModel.setErrorVisible(true)
        viewModel.showError()
        val state = viewModel.getState()
        assertTrue(state.showSecondaryText)
        assertTrue(state.buttonEnabled)
        assertFalse(state.showHelp)
        assertEquals(ErrorType.NONE, state.errorType)
    }

    @Test
    fun onlyRetryableErrorsWithAMessageReachTheCallback() {
        val seen = mutableListOf<String>()
        // Each action is built and invoked at once with (); only the retry type with a non-blank
        // message should reach the callback.
        NonBlankMessageAction(ErrorType.FACE_VERIFICATION_ERROR_RETRY, "again") { seen += it }()
        NonBlankMessageAction(ErrorType.FACE_VERIFICATION_ERROR_RETRY, "") { seen += it }()
        NonBlankMessageAction(ErrorType.FACE_VERIFICATION_ERROR_EXIT, "exit") { seen += it }()
        assertEquals(listOf("again"), seen)
    }

    @Test
    fun apiErrorsAreTrackedWithTheMacIdAndUnlistedErrorsNotAtAll() {
        assertEquals(mapOf("mac_id" to "123"), ErrorType.ERROR_EXIT.toEventPair("123")?.second)
        assertEquals("Failed verification try again", ErrorType.FACE_VERIFICATION_ERROR_DEREGISTRATION_RETRY.toEventPair("1")?.first)
        // A retry error gives an event name with null properties, while SESSION_TIME_OUT gives no
        // pair, so nothing is tracked for it.
        assertNull(ErrorType.FACE_VERIFICATION_ERROR_RETRY.toEventPair("1")?.second)
        assertNull(ErrorType.SESSION_TIME_OUT.toEventPair("1"))
    }
}

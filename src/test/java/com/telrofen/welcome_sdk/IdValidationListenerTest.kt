/*
 * Drives IncodeWelcomeSupportIdValidationListener1 with a successful IdProcessResult and records
 * what the onboarding listener hears. The test stubs the repository to return chosen front and
 * back scan results. The `validate` helper builds a fresh welcome object on each call, installs
 * the stub through repositoryComponent and then calls the listener object directly as a function.
 * The test first checks the fields of the reported IdValidationResult, then checks that a back
 * scan status of -2 makes the listener report a cancel instead.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.IdValidationResult
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A processed ID reports both stored sides with its OCR data, unless the user cancelled a side. */
@RunWith(RobolectricTestRunner::class)
class IdValidationListenerTest {

    /**
     * Shared by both validate calls in the test, so it is cleared between them; it holds either an
     * IdValidationResult or the string "cancelled".
     */
    private val heard = mutableListOf<Any>()

    private fun validate(front: IdScanResult?, back: IdScanResult?, ocrData: IncodeWelcome.OCRData) {
        val welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        // Only the two side getters are replaced on the repository; the listener takes the sides
        // from here, since its argument carries just the result code and OCR data.
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(object : IncodeWelcomeRepository(null, null) {
            override fun getIdFrontResult(): IdScanResult? = front
            override fun getIdBackResult(): IdScanResult? = back
        })
        val listener = object : IncodeWelcome.OnboardingListener {
            override fun onIdValidationCompleted(idValidationResult: IdValidationResult) {
                heard += idValidationResult
            }
            override fun onUserCancelled() {
                heard += "cancelled"
            }
            override fun onOnboardingSectionCompleted(flowTag: String) {}
            override fun onIdFrontCompleted(idScanResult: IdScanResult) {}
            override fun onIdBackCompleted(idScanResult: IdScanResult) {}
            override fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult) {}
            override fun onNfcScanCompleted(nfcScanResult: NfcScanResult) {}
            override fun onError(error: Throwable) {}
        }
        // The listener object is called through invoke with ResultCode.SUCCESS and the given OCR
        // data; the stubbed sides are its only other input.
        IncodeWelcomeSupportIdValidationListener1(welcome, listener)(IdProcessResult(ResultCode.SUCCESS, ocrData))
    }

    @Test
    fun bothSidesAndTheOcrDataAreReportedAndACancelledSideCancels() {
        val ocrData = IncodeWelcome.OCRData.createEmpty()
        val front = IdScanResult(scanStatus = 0).apply { idImagePath = "front.jpg"; idCategory = IdCategory.FIRST }
        validate(front, IdScanResult(scanStatus = 3), ocrData)
        val result = heard.single() as IdValidationResult
        // Traced: front scanStatus 0 becomes frontIdResult, the front's path and category pass
        // through unchanged, and back scanStatus 3 becomes backIdResult.
        assertEquals(listOf(0, "front.jpg", IdCategory.FIRST, 3), listOf(result.frontIdResult, result.frontIdPath, result.idCategory, result.backIdResult))
        // assertSame requires the very OCRData instance that was handed in, not an equal one.
        assertSame(ocrData, result.ocrData)

        heard.clear()
        // Same front, but the back has status -2, so the listener reports onUserCancelled and no
        // IdValidationResult.
        validate(front, IdScanResult(scanStatus = -2), ocrData)
        assertEquals(listOf("cancelled"), heard)
    }
}

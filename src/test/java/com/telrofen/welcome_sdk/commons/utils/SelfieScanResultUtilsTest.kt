/*
 * Converts a transaction id with SelfieScanResultUtils.toResult and checks the fixed fields the
 * result carries.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.results.ResultCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The selfie's face-login result built from the server's transaction id. */
class SelfieScanResultUtilsTest {

    @Test
    fun transactionIdBecomesASuccessfulFaceLoginWithoutScores() {
        val result = SelfieScanResultUtils.toResult("tx-42")

        assertEquals(ResultCode.SUCCESS, result.resultCode)
        // Status 9 and faceMatchConfidence -1.0 are fixed for this path; no score is computed.
        assertEquals(9, result.status)
        assertEquals(-1.0, result.faceMatchConfidence, 0.0)
        assertTrue(result.faceLoginResult!!.success)
        assertEquals("tx-42", result.faceLoginResult!!.transactionId)
    }
}

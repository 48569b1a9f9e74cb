/*
 * Checks how an ID side's scan result is rebuilt from the server's ID summary when an onboarding
 * resumes. The first argument decides the scan status, and the boolean decides whether the side is
 * taken as a passport or an ID.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.helper

import com.telrofen.welcome_sdk.data.remote.beans.AddResult
import com.telrofen.welcome_sdk.modules.IdScan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a resumed onboarding rebuilds an ID side's scan result from the server's ID summary. */
@RunWith(RobolectricTestRunner::class)
class IdScanResultHelperTest {

    @Test
    fun aFailedExtractionIsStatusOneAnInvalidOneEightAndAGoodOneZero() {
        // AddResult(false, false) maps to status 1, (true, false) to 8 and (true, true) to 0. The
        // second argument to createIdScanResultFromIdSummary is false in all three.
        assertEquals(1, createIdScanResultFromIdSummary(AddResult(false, false), false).scanStatus)
        assertEquals(8, createIdScanResultFromIdSummary(AddResult(true, false), false).scanStatus)
        assertEquals(0, createIdScanResultFromIdSummary(AddResult(true, true), false).scanStatus)
    }

    @Test
    fun aFrontOnlySummaryIsAPassport() {
        assertEquals(IdScan.IdType.PASSPORT, createIdScanResultFromIdSummary(AddResult(true, true), true).chosenIdType)
        assertEquals(IdScan.IdType.ID, createIdScanResultFromIdSummary(AddResult(true, true), false).chosenIdType)
    }
}

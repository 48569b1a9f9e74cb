/*
 * Runs each module's verifyConfiguration against lists of Modules written in flow order: an
 * accepted list returns normally, a rejected one throws ModuleConfigurationException. The accepts
 * helper turns those outcomes into true or false, so each rule reads as pairs of valid and invalid
 * orders. The last test builds a FlowConfig and checks that it reports its modules in the order
 * they were added.
 */
package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.modules.Modules.ACCEPT_VIDEO_SELFIE
import com.telrofen.welcome_sdk.modules.Modules.FACE_MATCH
import com.telrofen.welcome_sdk.modules.Modules.ID
import com.telrofen.welcome_sdk.modules.Modules.INE_VALIDATION
import com.telrofen.welcome_sdk.modules.Modules.QR_SCAN
import com.telrofen.welcome_sdk.modules.Modules.SELFIE
import com.telrofen.welcome_sdk.modules.Modules.SHOW_RESULTS
import com.telrofen.welcome_sdk.modules.Modules.USER_APPROVAL
import com.telrofen.welcome_sdk.modules.Modules.VIDEO_ONBOARDING
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The order rules each module checks against the flow it stands in. */
class ModuleOrderRulesTest {

    /**
     * Only ModuleConfigurationException counts as a rejection; any other exception escapes and
     * fails the test.
     */
    private fun accepts(module: BaseModule, vararg order: Modules): Boolean =
        try {
            // The vararg becomes the flow list, first element first.
            module.verifyConfiguration(order.toList())
            true
        } catch (e: ModuleConfigurationException) {
            false
        }

    @Test
    fun approvalNeedsTheSelfieAndTheFaceMatchOfTheIdBeforeIt() {
        // Accepted: ID, SELFIE and FACE_MATCH all come before USER_APPROVAL.
        assertTrue(accepts(Approval(), ID, SELFIE, FACE_MATCH, USER_APPROVAL))
        // Rejected for lack of SELFIE.
        assertFalse(accepts(Approval(), ID, FACE_MATCH, USER_APPROVAL))
        // Rejected because FACE_MATCH follows USER_APPROVAL.
        assertFalse(accepts(Approval(), ID, SELFIE, USER_APPROVAL, FACE_MATCH))
        // Rejected with neither ID nor FACE_MATCH.
        assertFalse(accepts(Approval(), SELFIE, USER_APPROVAL))
    }

    @Test
    fun approvalWithIneValidationExcludesFaceMatch() {
        // With these three constructor flags a QR_SCAN and INE_VALIDATION flow without FACE_MATCH
        // is accepted, while the ID and FACE_MATCH flow is rejected.
        assertTrue(accepts(Approval(false, true, true), QR_SCAN, SELFIE, INE_VALIDATION, USER_APPROVAL))
        assertFalse(accepts(Approval(false, true, true), ID, SELFIE, FACE_MATCH, USER_APPROVAL))
    }

    @Test
    fun resultsComeAfterTheIdOrQrScanAndTheSelfie() {
        // QR_SCAN stands in for ID before SELFIE and SHOW_RESULTS.
        assertTrue(accepts(Results(), QR_SCAN, SELFIE, SHOW_RESULTS))
        // Rejected without ID or QR_SCAN.
        assertFalse(accepts(Results(), SELFIE, SHOW_RESULTS))
        // Rejected because SELFIE comes after SHOW_RESULTS.
        assertFalse(accepts(Results(), ID, SHOW_RESULTS, SELFIE))
    }

    @Test
    fun modulesThatAddDataStayBeforeTheirLaterSteps() {
        assertTrue(accepts(QRScan(), QR_SCAN, USER_APPROVAL))
        // QR_SCAN after USER_APPROVAL is rejected, as it is after INE_VALIDATION below.
        assertFalse(accepts(QRScan(), USER_APPROVAL, QR_SCAN))
        assertFalse(accepts(QRScan(), INE_VALIDATION, QR_SCAN))
        assertTrue(accepts(AcceptVideoSelfie(), ACCEPT_VIDEO_SELFIE, VIDEO_ONBOARDING))
        // ACCEPT_VIDEO_SELFIE must come before VIDEO_ONBOARDING.
        assertFalse(accepts(AcceptVideoSelfie(), VIDEO_ONBOARDING, ACCEPT_VIDEO_SELFIE))
    }

    @Test
    fun aFlowKeepsItsModulesInTheOrderTheyWereAdded() {
        // The selfie is added before the ID, so a kept order shows insertion order and not a fixed
        // one.
        val flow = FlowConfig.Builder()
            .setFlowTag("onboarding")
            .addSelfieScan(SelfieScan.Builder().build())
            .addID(IdScan.Builder().setIdType(IdScan.IdType.PASSPORT).build())
            .build()

        // Each config's module key, in list order.
        assertEquals(listOf(SELFIE, ID), flow.getAllModules().map { it.module })
        assertTrue(flow.contains(ID))
        // A module never added is not contained.
        assertFalse(flow.contains(Modules.NFC_SCAN))
    }
}

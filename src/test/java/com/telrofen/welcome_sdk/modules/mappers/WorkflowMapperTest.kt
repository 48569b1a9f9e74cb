/*
 * Feeds WorkflowMapper.createModule a ResponseWorkflowNode made from one module key and a
 * WorkflowModuleConfiguration, and checks the module it returns. A default configuration with
 * every flag false, every count 0 and every optional field null is copied with only the fields a
 * test needs, so each assertion traces one configuration field to one module property. The tests
 * cover which key builds which module, which keys build none, what a missing configuration leaves,
 * and rules where fields combine, such as the ID type, the ID rank and the random-question count.
 */
package com.telrofen.welcome_sdk.modules.mappers

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.remote.beans.IdRank
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowModuleConfiguration
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowModuleWrapper
import com.telrofen.welcome_sdk.modules.CustomWatchlist
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.GlobalWatchlist
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.NodeType
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A workflow node's module key and configuration, mapped to the module the section runs. */
class WorkflowMapperTest {

    /**
     * Positional: each boolean false, number 0, text empty, optional value null, consent type US
     * and an empty list; tests change fields by name with copy, so this order matters only here.
     */
    private val base = WorkflowModuleConfiguration(
        false, "", "", "", MachineLearningConsent.ConsentType.US, false, false, false, false, false, 0, 0, 0,
        null, false, false, false, false, false, false, false, 0, 0, false, false, false, false, null, false,
        false, false, false, false, false, false, 0, false, false, false, false, false, false, false, false,
        null, false, null, false, null, false, null, false, null, false, null, false, null, false, false,
        false, false, false, false, emptyList(),
    )

    /**
     * The key fills the node's three text slots and its wrapper, whose flag comes from
     * Modules.isSupported; pass null as the configuration to test the builders' defaults.
     */
    private fun map(key: String, configuration: WorkflowModuleConfiguration? = base) = WorkflowMapper.createModule(
        ResponseWorkflowNode(
            "node", 0, NodeType.MODULE, key, key, key,
            WorkflowModuleWrapper(key, Modules.isSupported(key)), configuration,
        ),
    )

    @Test
    fun eachKeyBuildsItsModuleAndAnUnknownKeyNone() {
        // INCODE_WATCHLIST builds CustomWatchlist, while WATCHLIST builds GlobalWatchlist.
        assertTrue(map("INCODE_WATCHLIST") is CustomWatchlist)
        assertTrue(map("WATCHLIST") is GlobalWatchlist)
        assertTrue(map("GOVT_VALIDATION") is GovernmentValidation)
        // Both government keys build the same module class.
        assertTrue(map("GOVT_VALIDATION_PROVISIONING") is GovernmentValidation)
        // The two document keys build one module class with different document types.
        assertEquals(DocumentType.OTHER_DOCUMENT_1, (map("DOCUMENT_CAPTURE") as DocumentScan).documentType)
        assertEquals(DocumentType.ADDRESS_STATEMENT, (map("ADDRESS") as DocumentScan).documentType)
        // The module differs from the key here: EXTERNAL_VERIFICATION gives Modules.EKYC.
        assertEquals(Modules.EKYC, map("EXTERNAL_VERIFICATION")!!.module)
        // Matching is case-sensitive: the lower-case form of a known key maps to nothing.
        assertNull(map("id_capture"))
        // An unknown key returns null rather than throwing.
        assertNull(map("UNDEFINED"))
    }

    @Test
    fun theConfigurationReachesTheModule() {
        // Title and content pass through unchanged.
        val consent = map("USER_CONSENT", base.copy(title = "Terms", content = "Read them")) as UserConsent
        assertEquals("Terms", consent.title)
        assertEquals("Read them", consent.content)
        val ekyc = map("EXTERNAL_VERIFICATION", base.copy(verifyName = true, verifyTaxId = true)) as EKYC
        assertTrue(ekyc.verifyName && ekyc.verifyTaxId)
        // Only the flags set in the copy turn on; verifyEmail stays false from base.
        assertFalse(ekyc.verifyEmail)
        // The GDPR consent type replaces base's US.
        val ml = map("ML_CONSENT", base.copy(consentType = MachineLearningConsent.ConsentType.GDPR))
        assertEquals(MachineLearningConsent.ConsentType.GDPR, (ml as MachineLearningConsent).consentType)
    }

    @Test
    fun withoutAConfigurationTheBuildersKeepTheirDefaults() {
        // With a null configuration IdScan keeps its builder defaults: tutorials and type chooser
        // on, no attempt count.
        val idScan = map("ID_CAPTURE", null) as IdScan
        assertTrue(idScan.showIdTutorials)
        assertTrue(idScan.showIdTypeChooser)
        assertNull(idScan.captureAttempts)
        // FaceMatch defaults to ID_SELFIE.
        assertEquals(FaceMatch.MatchType.ID_SELFIE, (map("FACE_MATCH", null) as FaceMatch).matchType)
    }

    @Test
    fun theIdTypeIsSetOnlyWhenExactlyOneDocumentIsEnabled() {
        // Builds an ID capture with only the two document flags changed and returns its ID type.
        fun idType(id: Boolean, passport: Boolean) =
            (map("ID_CAPTURE", base.copy(idEnabled = id, passportEnabled = passport)) as IdScan).idType
        assertEquals(IdScan.IdType.ID, idType(id = true, passport = false))
        assertEquals(IdScan.IdType.PASSPORT, idType(id = false, passport = true))
        // Both enabled, like neither, leaves idType null.
        assertNull(idType(id = true, passport = true))
        assertNull(idType(id = false, passport = false))
    }

    @Test
    fun theIdCaptureTakesItsOwnStreamingAndAttemptsButTheSharedTimeout() {
        // Shared captureAttempts 5 against the ID's own 2, the stream flag on and a timeout of 9.
        val idScan = map(
            "ID_CAPTURE",
            base.copy(streamFramesEnabled = true, captureAttempts = 5, idCaptureAttempts = 2, autoCaptureTimeout = 9),
        ) as IdScan
        // The shared streamFramesEnabled flag does not reach IdScan; it stays off.
        assertFalse(idScan.isStreamFramesEnabled)
        // idCaptureAttempts 2 wins over captureAttempts 5.
        assertEquals(2, idScan.captureAttempts)
        // The shared autoCaptureTimeout, 9, is the one used.
        assertEquals(9, idScan.autoCaptureTimeout)
    }

    @Test
    fun onlyTheSecondRankSetsTheSecondId() {
        // One configuration reused for four keys.
        val second = base.copy(allowedIdRanks = IdRank.SECOND)
        assertEquals(IdCategory.SECOND, (map("ID", second) as ProcessId).idCategory)
        assertEquals(IdCategory.SECOND, (map("ID_CAPTURE", second) as IdScan).idCategory)
        assertEquals(IdCategory.SECOND, (map("ID_OCR", second) as IdInfo).idCategory)
        // FaceMatch takes the rank as a one-item list in model.
        assertEquals(listOf(IdCategory.SECOND), (map("FACE_MATCH", second) as FaceMatch).model)
        // The FIRST rank gives the FIRST category.
        assertEquals(IdCategory.FIRST, (map("ID", base.copy(allowedIdRanks = IdRank.FIRST)) as ProcessId).idCategory)
    }

    @Test
    fun randomQuestionsNeedAPositiveCountAndOnlyATrueFlagSetsTheFaceMatchSelfie() {
        // A count of 3 turns random questions on and keeps 3; faceMatchSelfie true picks
        // FACE_MATCH mode.
        val asked = map("VIDEO_ONBOARDING", base.copy(randomQuestionsCount = 3, faceMatchSelfie = true)) as VideoSelfie
        assertTrue(asked.randomQuestionsEnabled)
        assertEquals(3, asked.randomQuestionsCount)
        assertEquals(VideoSelfie.SelfieMode.FACE_MATCH, asked.selfieMode)
        // A count of 0 leaves random questions off, and with faceMatchSelfie false from base the
        // mode stays null.
        val plain = map("VIDEO_ONBOARDING", base.copy(randomQuestionsCount = 0)) as VideoSelfie
        assertFalse(plain.randomQuestionsEnabled)
        assertNull(plain.selfieMode)
    }

    @Test
    fun assistedOnboardingIsOnlySwitchedOn() {
        // assistedOnboarding true switches it on; base, with false, leaves it off.
        assertTrue((map("SELFIE", base.copy(assistedOnboarding = true)) as SelfieScan).assistedOnboardingEnabled)
        assertFalse((map("SELFIE", base) as SelfieScan).assistedOnboardingEnabled)
    }
}

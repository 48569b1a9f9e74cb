/*
 * Turns each workflow node from the server into a configured SDK module. createModule reads the
 * node's module label and sends it to one private factory per module type. Each factory that takes
 * the node starts a builder and copies fields from node.configuration only when that configuration
 * is non-null. When it is null, or when the factory takes no node, the module keeps its builder or
 * constructor defaults. The object holds no state, so calls are independent and can be made in any
 * order.
 */
package com.telrofen.welcome_sdk.modules.mappers

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.remote.beans.IdRank
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.Antifraud
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.Conference
import com.telrofen.welcome_sdk.modules.CurpValidation
import com.telrofen.welcome_sdk.modules.CustomWatchlist
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Geolocation
import com.telrofen.welcome_sdk.modules.GlobalWatchlist
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.Name
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.Signature
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Maps a workflow node to the module it configures; unknown module types map to null.
 */
internal object WorkflowMapper {

    /**
     * The label is compared with the names of Modules constants, so a match needs the exact,
     * case-sensitive constant name. For example, the label "SELFIE" goes to selfieScan and "FOO"
     * falls through to null. GOVT_VALIDATION and GOVT_VALIDATION_PROVISIONING share one branch and
     * produce the same GovernmentValidation setup.
     */
    fun createModule(node: ResponseWorkflowNode): BaseModule? {
        // Branches are tried top to bottom and the first equal name wins, so only one factory runs
        // per node.
        return when (node.moduleWrapper.getLabel()) {
            Modules.COMBINED_CONSENT.name -> combinedConsent(node)
            Modules.USER_CONSENT.name -> userConsent(node)
            Modules.ML_CONSENT.name -> mlConsent(node)
            // This factory and the other factories that take no node ignore the node's
            // configuration entirely and always return a default-built module.
            Modules.NAME_CAPTURE.name -> name()
            Modules.PHONE.name -> phone(node)
            Modules.EMAIL.name -> email(node)
            Modules.ID_CAPTURE.name -> idScan(node)
            Modules.ID.name -> processId(node)
            Modules.NFC_SCAN.name -> nfcScan(node)
            Modules.SELFIE.name -> selfieScan(node)
            Modules.FACE_MATCH.name -> faceMatch(node)
            Modules.GEOLOCATION.name -> geolocation()
            Modules.INCODE_WATCHLIST.name -> watchlist()
            Modules.WATCHLIST.name -> globalWatchlist()
            // DOCUMENT_CAPTURE and ADDRESS both yield a DocumentScan and differ only in the
            // DocumentType their factories set.
            Modules.DOCUMENT_CAPTURE.name -> otherDocument()
            Modules.ADDRESS.name -> addressDocument()
            Modules.AE_SIGNATURE.name -> aes(node)
            Modules.SIGNATURE.name -> signature()
            Modules.CURP_VALIDATION.name -> curpValidation()
            Modules.ID_OCR.name -> idInfo(node)
            Modules.GOVT_VALIDATION.name, Modules.GOVT_VALIDATION_PROVISIONING.name -> governmentValidation(node)
            Modules.ANTIFRAUD.name -> antiFraud()
            Modules.EKYB.name -> ekyb(node)
            Modules.EXTERNAL_VERIFICATION.name -> ekyc(node)
            Modules.CONFERENCE.name -> conference()
            Modules.VIDEO_ONBOARDING.name -> videoSelfie(node)
            Modules.DYNAMIC_FORMS.name -> dynamicForms(node)
            else -> null
        }
    }

    private fun combinedConsent(node: ResponseWorkflowNode): CombinedConsent {
        return CombinedConsent.Builder().apply {
            // With a null configuration the builder is built untouched. With a configuration
            // present, every listed field is copied as is, so config values replace builder
            // defaults.
            node.configuration?.let {
                setCombinedConsentsId(it.combinedConsentsId)
            }
        }.build()
    }

    private fun phone(node: ResponseWorkflowNode): Phone {
        return Phone.Builder().apply {
            node.configuration?.let {
                setOtpVerificationEnabled(it.otpVerificationEnabled)
            }
        }.build()
    }

    private fun email(node: ResponseWorkflowNode): Email {
        return Email.Builder().apply {
            node.configuration?.let {
                setOtpVerificationEnabled(it.otpVerificationEnabled)
            }
        }.build()
    }

    private fun ekyc(node: ResponseWorkflowNode): EKYC {
        return EKYC.Builder().apply {
            // All ten fields are copied together whenever a configuration exists. Each name,
            // address and date-of-birth flag is set alongside its matching source field.
            node.configuration?.let { configuration ->
                setVerifyName(configuration.verifyName)
                setNameSource(configuration.nameSource)
                setVerifyEmail(configuration.verifyEmail)
                setVerifyAddress(configuration.verifyAddress)
                setAddressSource(configuration.addressDataSource)
                setVerifyPhone(configuration.verifyPhone)
                setVerifyTaxId(configuration.verifyTaxId)
                setVerifyDateOfBirth(configuration.verifyDateOfBirth)
                setDateOfBirthSource(configuration.dateOfBirthSource)
                setVerifyNationality(configuration.verifyNationality)
            }
        }.build()
    }

    private fun dynamicForms(node: ResponseWorkflowNode): DynamicForms {
        return DynamicForms.Builder().apply {
            // The screen field of the configuration is passed whole to addScreens.
            node.configuration?.let { configuration ->
                addScreens(configuration.screen)
            }
        }.build()
    }

    private fun mlConsent(node: ResponseWorkflowNode): MachineLearningConsent {
        return MachineLearningConsent.Builder().apply {
            node.configuration?.let {
                setConsentType(it.consentType)
            }
        }.build()
    }

    private fun idInfo(node: ResponseWorkflowNode): IdInfo {
        return IdInfo.Builder().apply {
            node.configuration?.let {
                setEditableOcr(it.editableOcr)
                // Only IdRank.SECOND changes the category. Any other rank leaves the builder's
                // default category in place. The same rule holds in processId, faceMatch and
                // idScan.
                if (it.idRank == IdRank.SECOND) setIdCategory(IdCategory.SECOND)
            }
        }.build()
    }

    private fun aes(node: ResponseWorkflowNode): AES {
        return AES.Builder().apply {
            // Download and upload flags are copied independently, so each can be on or off
            // whatever the other's value.
            node.configuration?.let {
                setDownloadDocument(it.downloadDocument)
                setUploadDocument(it.uploadDocument)
            }
        }.build()
    }

    private fun governmentValidation(node: ResponseWorkflowNode): GovernmentValidation {
        return GovernmentValidation.Builder().apply {
            node.configuration?.let {
                setSkipAnimation(it.skipAnimation)
            }
        }.build()
    }

    private fun nfcScan(node: ResponseWorkflowNode): NfcScan {
        return NfcScan.Builder().apply {
            node.configuration?.let {
                // All three NFC settings are copied only when a configuration exists.
                setProcessNfcData(it.processNFCData)
                setShowNfcSymbolConfirmationScreen(it.showNFCSymbolConfirmationScreen)
                setShowInitialDataConfirmationScreen(it.showInitialDataConfirmationScreen)
            }
        }.build()
    }

    private fun processId(node: ResponseWorkflowNode): ProcessId {
        return ProcessId.Builder().apply {
            node.configuration?.let {
                // No other configuration field is read for ProcessId, so idRank is the only input
                // that can change it.
                if (it.idRank == IdRank.SECOND) setIdCategory(IdCategory.SECOND)
            }
        }.build()
    }

    private fun selfieScan(node: ResponseWorkflowNode): SelfieScan {
        return SelfieScan.Builder().apply {
            node.configuration?.let { config ->
                setShowTutorials(config.showTutorials)
                setLensesCheckEnabled(config.lensesCheckEnabled)
                setMaskCheckEnabled(config.maskCheckEnabled)
                setStreamFramesEnabled(config.streamFramesEnabled)
                setAutoCaptureTimeout(config.autoCaptureTimeout)
                setCaptureAttempts(config.captureAttempts)
                // setAssistedOnboardingEnabled takes no argument, so a false flag does not disable
                // assisted onboarding. The call is just skipped and the builder default stands.
                if (config.assistedOnboarding) {
                    setAssistedOnboardingEnabled()
                }
            }
        }.build()
    }

    private fun faceMatch(node: ResponseWorkflowNode): FaceMatch {
        return FaceMatch.Builder().apply {
            node.configuration?.let { config ->
                setMatchType(config.matchType)
                setFaceMatchAnimationEnabled(config.faceMatchAnimationEnabled)
                // Match type and animation are always copied from the configuration, while the
                // category changes only for the second rank.
                if (config.idRank == IdRank.SECOND) setIdCategory(IdCategory.SECOND)
            }
        }.build()
    }

    private fun videoSelfie(node: ResponseWorkflowNode): VideoSelfie {
        return VideoSelfie.Builder().apply {
            node.configuration?.let { config ->
                setShowTutorials(config.showTutorials)
                setLivenessEnabled(config.livenessEnabled)
                setIdScanEnabled(config.idScanEnabled)
                setDocumentScanEnabled(config.documentScanEnabled)
                setVoiceConsentEnabled(config.voiceConsentEnabled)
                setFrontIdComparisonEnabled(config.frontIdComparisonEnabled)
                setFrontIdOcrComparisonEnabled(config.frontIdOcrComparisonEnabled)
                setBackIdComparisonEnabled(config.backIdComparisonEnabled)
                setBackIdOcrComparisonEnabled(config.backIdOcrComparisonEnabled)
                // A count above zero both turns random questions on and sets their number. For
                // example, 3 gives enabled true with count 3. A count of 0 or a negative count
                // calls neither setter, so the builder defaults stay.
                if (config.randomQuestionsCount > 0) {
                    setRandomQuestionsEnabled(true)
                    setRandomQuestionsCount(config.randomQuestionsCount)
                }
                // Only a true flag selects FACE_MATCH mode. False leaves the selfie mode at the
                // builder default instead of setting another mode.
                if (config.faceMatchSelfie) {
                    setSelfieMode(VideoSelfie.SelfieMode.FACE_MATCH)
                }
            }
        }.build()
    }

    private fun name() = Name()
    private fun signature() = Signature.Builder().build()
    private fun geolocation() = Geolocation()
    private fun watchlist() = CustomWatchlist()
    private fun globalWatchlist() = GlobalWatchlist()
    private fun conference() = Conference.Builder().build()
    private fun curpValidation() = CurpValidation.Builder().build()
    private fun antiFraud() = Antifraud()
    /**
     * The builder is built after apply, so the result type comes from IdScan.Builder.build(). The
     * ID-scan settings use their own config fields, such as idStreamFramesEnabled and
     * idCaptureAttempts, not the selfie ones. autoCaptureTimeout is shared with selfieScan.
     */
    private fun idScan(node: ResponseWorkflowNode) = IdScan.Builder().apply {
        node.configuration?.let { conf ->
            setStreamFramesEnabled(conf.idStreamFramesEnabled)
            setShowIdTutorials(conf.showIdTutorials)
            setShowIdTypeChooser(conf.showIdTypeChooser)
            // idType turns the two enabled flags into one type or null. For example, idEnabled
            // true with passportEnabled false gives IdScan.IdType.ID, while both true or both
            // false give null.
            setIdType(idType(conf.idEnabled, conf.passportEnabled))
            setAutoCaptureTimeout(conf.autoCaptureTimeout)
            setAutoCaptureNoIdTimeout(conf.autoCaptureNoIdTimeout)
            setCaptureAttempts(conf.idCaptureAttempts)
            if (conf.idRank == IdRank.SECOND) {
                setIdCategory(IdCategory.SECOND)
            }
        }
    }.build()

    /**
     * The three display flags for address, business name and tax id are copied only when a
     * configuration exists.
     */
    private fun ekyb(node: ResponseWorkflowNode) = EKYB.Builder().apply {
        node.configuration?.let {
            setShowAddress(it.showAddress)
            setShowBusinessName(it.showBusinessName)
            setShowTaxId(it.showTaxId)
        }
    }.build()

    /**
     * The builder is used without apply because only the document type is set; there is no node
     * input.
     */
    private fun otherDocument(): DocumentScan {
        val builder = DocumentScan.Builder()
        builder.setDocumentType(DocumentType.OTHER_DOCUMENT_1)
        return builder.build()
    }

    /**
     * This matches otherDocument except for the document type, ADDRESS_STATEMENT.
     */
    private fun addressDocument(): DocumentScan {
        val builder = DocumentScan.Builder()
        builder.setDocumentType(DocumentType.ADDRESS_STATEMENT)
        return builder.build()
    }

    private fun userConsent(node: ResponseWorkflowNode): UserConsent {
        return UserConsent.Builder().apply {
            // Title and content are copied as they arrive from the configuration.
            node.configuration?.let { configuration ->
                setTitle(configuration.title)
                setContent(configuration.content)
            }
        }.build()
    }

    // A single fixed id type only when exactly one of the two is enabled.
    private fun idType(idEnabled: Boolean, passportEnabled: Boolean): IdScan.IdType? {
        // The both-enabled case must be checked first. Otherwise the idEnabled branch below would
        // return ID when passports are also allowed.
        if (idEnabled && passportEnabled) {
            return null
        }
        if (idEnabled) {
            return IdScan.IdType.ID
        }
        if (passportEnabled) {
            return IdScan.IdType.PASSPORT
        }

        // Reached only when neither flag is set, so both the both-enabled and the neither-enabled
        // cases give null.
        return null
    }
}

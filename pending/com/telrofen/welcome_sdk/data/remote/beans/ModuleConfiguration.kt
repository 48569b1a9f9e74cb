/*
 * Turns one module's JSON settings object into a typed, immutable configuration object.
 * fromModuleKey picks a parser by the Modules value, and each parser reads values with optBoolean,
 * optInt or optString and passes them by position into one subclass constructor. Key names are not
 * literals: decodeKey rebuilds each one from encodedChars at a given offset and length, using
 * reflected helpers cached in ReflectionCache.methodCache and a cursor that advance moves. Nothing
 * keeps decoded keys, so every parse decodes its keys again. Modules with no parser, and dynamic
 * forms without screens, get EmptyConfiguration.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.IndexCounter
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.extensions.jsonArray
import com.telrofen.welcome_sdk.commons.extensions.mapObjects
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import java.lang.reflect.Method
import java.nio.ByteBuffer
import org.json.JSONObject

/**
 * Each subclass holds one module's settings as private vals set once in its constructor and read
 * through getters. The companion builds them from JSON, so a constructor's parameter order must
 * match the positional arguments its parser passes.
 */
sealed class ModuleConfiguration {

    /**
     * Shared singleton returned by fromModuleKey for any module the when does not list, and by
     * getDynamicFormsConfiguration when no screens are found.
     */
    object EmptyConfiguration : ModuleConfiguration()

    class VideoConferenceConfiguration(private val enabled: Boolean) : ModuleConfiguration() {

        fun isEnabled() = enabled

    }

    class AESConfiguration(
        private val signatureRequired: Boolean,
        private val livenessRequired: Boolean
    ) : ModuleConfiguration() {

        fun isSignatureRequired() = signatureRequired
        fun isLivenessRequired() = livenessRequired

    }

    /**
     * Built by getFaceMatchConfiguration, where enabled is the negation of a JSON flag, so a
     * missing or false flag yields enabled = true.
     */
    class FaceMatchConfiguration(
        private val matchType: FaceMatch.MatchType,
        private val enabled: Boolean,
        private val rank: IdRank
    ) : ModuleConfiguration() {
        fun isEnabled() = enabled
        fun getMatchType() = matchType

    }

    class EKYCConfiguration(
        private val compareOfficialIdToolLabel: Boolean,
        private val comparisonDataSourceOfficialIdTool: EKYC.DataInputSource,
        private val compareOfficialIdManualLabel: Boolean,
        private val comparisonDataSourceOfficialIdManual: EKYC.DataInputSource,
        private val fetchOfficialId: Boolean,
        private val dataSourceOfficialId: EKYC.DataInputSource,
        private val lookupId: Boolean,
        private val dataSourceLookupId: EKYC.DataInputSource,
        private val fetchApplicantId: Boolean,
        private val dataSourceApplicantId: EKYC.DataInputSource,
        private val fetchApplicantPhone: Boolean,
        private val dataSourceApplicantPhone: EKYC.DataInputSource,
        private val fetchApplicantName: Boolean,
        private val dataSourceApplicantName: EKYC.DataInputSource,
    ) : ModuleConfiguration() {
        fun isCompareOfficialIdToolLabel() = compareOfficialIdToolLabel
        fun getComparisonDataSourceOfficialIdTool() = comparisonDataSourceOfficialIdTool
        fun isCompareOfficialIdManualLabel() = compareOfficialIdManualLabel
        fun isFetchOfficialId() = fetchOfficialId
        fun getDataSourceOfficialId() = dataSourceOfficialId
        fun isLookupId() = lookupId
        fun isFetchApplicantId() = fetchApplicantId
        fun isFetchApplicantPhone() = fetchApplicantPhone
        fun getDataSourceApplicantPhone() = dataSourceApplicantPhone
        fun isFetchApplicantName() = fetchApplicantName
    }

    class EKYBConfiguration(
        private val configLabel: EKYCFieldSource,
        private val bankAccountNumber: EKYCFieldSource,
        private val beneficiaryB: Boolean,
        private val beneficiaryA: Boolean,
        private val beneficiaryC: Boolean,
        private val nameSource: EKYCFieldSource
    ) : ModuleConfiguration() {
        fun isBeneficiaryC() = beneficiaryC
        fun isBeneficiaryB() = beneficiaryB
        fun isBeneficiaryA() = beneficiaryA
    }

    class NfcConfiguration(
        private val dataPrivilege: Boolean,
        private val helpGuide: Boolean,
        private val signature: Boolean
    ) : ModuleConfiguration() {
        fun isDataPrivilege() = dataPrivilege
        fun isHelpGuide() = helpGuide
        fun isSignature() = signature
    }

    /**
     * Built by getTutorialConfiguration for Modules.TUTORIAL_ID. The three bounding offsets are -1
     * when their keys are missing or not numbers, which is distinct from an explicit 0.
     */
    class IdCaptureConfiguration(
        private val autoCaptureMiddleware: Boolean,
        private val infoPermission: Boolean,
        private val manualEntry: Boolean,
        private val frontSideSelector: Boolean,
        private val backSideSelector: Boolean,
        private val enablePassportCapture: Boolean,
        private val enableResidenceCapture: Boolean,
        private val boundingOffsetTop: Int,
        private val boundingOffsetBottom: Int,
        private val boundingOffsetSides: Int,
        private val enableCapturePassport: Boolean,
        private val enableCaptureResidenceCard: Boolean,
        private val enableCaptureConsular: Boolean,
    ) : ModuleConfiguration() {
        fun isAutoCaptureMiddleware() = autoCaptureMiddleware
        fun isBackSideSelector() = backSideSelector
        fun isEnableCapturePassport() = enableCapturePassport
        fun getBoundingOffsetTop() = boundingOffsetTop
        fun getBoundingOffsetBottom() = boundingOffsetBottom
        fun getBoundingOffsetSides() = boundingOffsetSides
        fun isEnableCaptureConsular() = enableCaptureConsular

        // Only one of the two flags set picks a fixed ID type; both or neither leave it open.
        fun getIdType(): IdScan.IdType? {
            if (infoPermission && manualEntry) {
                return null
            }
            if (infoPermission) {
                return IdScan.IdType.ID
            }
            if (manualEntry) {
                return IdScan.IdType.PASSPORT
            }
            return null
        }
    }


    /**
     * Built by getSelfieConfiguration. detectionTime and selfieRetries default to -1, like the
     * capture offsets.
     */
    class SelfieConfiguration(
        private val selfieHelpGuide: Boolean,
        private val uploadSelfie: Boolean,
        private val selfieHistory: Boolean,
        private val checkLiveness: Boolean,
        private val detectionTime: Int,
        private val selfieRetries: Int,
        private val cameraPermission: Boolean,
        private val checkEyes: Boolean,
        private val checkHead: Boolean,
        private val checkMouth: Boolean,
        private val checkFrame: Boolean,
        private val motionPermission: Boolean,
        private val blur: Boolean,
        private val autoDetection: Boolean
    ) : ModuleConfiguration() {
        fun isSelfieHelpGuide() = selfieHelpGuide
        fun isSelfieHistory() = selfieHistory
        fun isCheckLiveness() = checkLiveness
        fun getDetectionTime() = detectionTime
        fun getSelfieRetries() = selfieRetries
        fun isCheckEyes() = checkEyes
        fun isCheckHead() = checkHead
        fun isCheckMouth() = checkMouth
        fun isCheckFrame() = checkFrame
        fun isMotionPermission() = motionPermission
    }

    class IncodeWatchListConfiguration protected constructor() : ModuleConfiguration()

    /**
     * Singleton returned for Modules.ID without reading the JSON at all.
     */
    object IdConfiguration : ModuleConfiguration()

    class IdInfoConfiguration(private val enabled: Boolean) : ModuleConfiguration() {

        fun isEnabled() = enabled

    }

    class PhoneConfiguration(private val enabled: Boolean) : ModuleConfiguration() {

        fun isEnabled() = enabled

    }

    /**
     * value comes from optInt with no fallback, so a missing key yields 0.
     */
    class EmailConfiguration(private val enabled: Boolean, private val value: Int) :
        ModuleConfiguration() {

        fun isEnabled() = enabled

    }

    class CustomFieldsConfiguration(
        private val controlId: List<CustomField>,
        private val formName: String
    ) : ModuleConfiguration()

    class DocumentCaptureConfiguration(
        private val helpInfo: String,
        private val editLabel: String,
        private val infoPermission: String
    ) : ModuleConfiguration() {
        /**
         * Returns the field named helpInfo, which holds the string read with decodeKey at encoded
         * offset 142.
         */
        fun getFrontLabel() = helpInfo
    }

    class GovtValidationConfiguration(
        private val idFront: Boolean,
        private val enableAutoIdFront: Boolean
    ) : ModuleConfiguration() {

        /**
         * Returns the second constructor argument, enableAutoIdFront, not idFront.
         */
        fun isFlagB() = enableAutoIdFront

    }

    class AddressConfiguration(
        private val enableAddress: Boolean,
        private val enableOptional: Boolean,
        private val show: Boolean,
        private val extraLabel: Boolean,
        private val socialPattern: String,
        private val rfcPattern: String
    ) : ModuleConfiguration()

    class UserConsentConfiguration(
        private val legacy: String,
        private val label: String
    ) : ModuleConfiguration() {
        /**
         * getFirst returns legacy and getSecond returns label. The parser fills them with the same
         * two decodeKey calls that give AddressConfiguration its two string patterns.
         */
        fun getFirst() = legacy

        fun getSecond() = label

    }

    class CombinedConsentConfiguration(private val label: String) : ModuleConfiguration() {

        fun getConsentText() = label

    }

    class MachineLearningConsentConfiguration(private val consentType: MachineLearningConsent.ConsentType) :
        ModuleConfiguration() {
        fun getConsentType() = consentType
    }

    /**
     * Built by getVideoOnboardingConfiguration. Unlike the selfie and capture parsers, its two Int
     * fields use optInt without a fallback, so missing keys become 0 rather than -1.
     */
    class VideoOnboardingConfiguration(
        private val flagVB: Boolean,
        private val flagVH: Boolean,
        private val flagVS: Boolean,
        private val helpText: String,
        private val flagVC: Boolean,
        private val flagVB1: Boolean,
        private val flagVH1: Boolean,
        private val flagVP: Boolean,
        private val flagVD: Boolean,
        private val flagVT: Boolean,
        private val flagVI: Boolean,
        private val flagVR: Boolean,
        private val textResidenceCard: Int,
        private val minCharsResidenceCard: Int
    ) : ModuleConfiguration() {
        fun isFlagVB() = flagVB
        fun isFlagVH() = flagVH
        fun isFlagVC() = flagVC
        fun isFlagVB1() = flagVB1
        fun isFlagVH1() = flagVH1
        fun isFlagVP() = flagVP
        fun isFlagVD() = flagVD
        fun isFlagVT() = flagVT
        fun isFlagVI() = flagVI
        fun isFlagVR() = flagVR
        fun getTextResidenceCard() = textResidenceCard
        fun getMinCharsResidenceCard() = minCharsResidenceCard
    }

    class FinishGPTConfiguration(private val label: String) : ModuleConfiguration() {

        fun getText() = label

    }

    class DynamicFormsConfiguration(private val screens: List<DynamicForms.Screen>) :
        ModuleConfiguration() {

        fun getScreens() = screens

    }

    /**
     * All parsers share this companion's encoded tables, its seed and the reflection cache.
     */
    companion object {

        /**
         * Bytes consumed in order by decodeMethodName, each one subtracted from a running value to
         * form the next character.
         */
        private val nameTable = byteArrayOf()

        // Encoded characters of all configuration keys, read by offset and length.
        private val encodedChars = CharArray(1273).also {
            // ByteBuffer reads two bytes per char in big-endian order by default, so filling 1273
            // chars consumes 2546 bytes of the charset-encoded string.
            ByteBuffer.wrap("".toByteArray(charset(""))).asCharBuffer().get(it, 0, 1273)
        }

        /**
         * Passed unchanged to the mixing helper for every character of every key, together with
         * the character's index and the caller's key argument.
         */
        private const val DECODE_SEED = 6050865715861130304L

        @JvmStatic
        fun fromModuleKey(module: Modules, json: JSONObject): ModuleConfiguration = when (module) {
            Modules.ID -> IdConfiguration
            Modules.ID_OCR -> getIdInfoConfiguration(json)
            Modules.PHONE -> getPhoneConfiguration(json)
            Modules.EMAIL -> getEmailConfiguration(json)
            Modules.CUSTOM_FIELDS -> getCustomFieldsConfiguration(json)
            Modules.EXTERNAL_VERIFICATION -> getEKycConfiguration(json)
            Modules.ADDRESS -> getAddressConfiguration(json)
            Modules.FACE_MATCH -> getFaceMatchConfiguration(json)
            Modules.CONFERENCE -> getVideoConferenceConfiguration(json)
            Modules.DOCUMENT_CAPTURE -> getDocumentCaptureConfiguration(json)
            Modules.INE_VALIDATION -> getGovtValidationConfiguration(json)
            Modules.USER_CONSENT -> getUserConsentConfiguration(json)
            Modules.COMBINED_CONSENT -> getCombinedConsentConfiguration(json)
            Modules.VIDEO_ONBOARDING -> getVideoOnboardingConfiguration(json)
            Modules.FINISH_GPT -> getFinishGPT(json)
            Modules.NFC_SCAN -> getNfcConfiguration(json)
            Modules.AE_SIGNATURE -> getAesConfiguration(json)
            Modules.ML_CONSENT -> getMlConsentConfiguration(json)
            Modules.DYNAMIC_FORMS -> getDynamicFormsConfiguration(json)
            Modules.TUTORIAL_ID -> getTutorialConfiguration(json)
            Modules.SELFIE -> getSelfieConfiguration(json)
            Modules.EKYB -> getEkybConfiguration(json)
            else -> ModuleConfiguration.EmptyConfiguration
        }

        // Builds a method name from the name table.
        private fun decodeMethodName(tableOffset: Int, lastIndex: Int, start: Int): String {
            // value starts at 98 minus twice start, and position starts at 4 minus three times
            // tableOffset. Each later character is the previous value minus the next table byte.
            // With all three arguments 0, as in advance, last is 0, out holds one byte, the loop
            // body never runs and the table is not read.
            var value = 98 - start * 2
            var position = 4 - tableOffset * 3
            val last = lastIndex * 4
            val out = ByteArray(last + 1)
            out[0] = value.toByte()
            for (k in 1..last) {
                value -= nameTable[position++]
                out[k] = value.toByte()
            }
            // Masking with 0xFF maps signed bytes to 0..255 before conversion, so byte -2 becomes
            // char 254. Each byte becomes one character rather than being decoded as UTF-8.
            return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
        }

        // Moves the shared cursor to the next character.
        private fun advance(cursor: IndexCounter) {
            // The reflected method is looked up once under a fixed integer id and stored in the
            // shared cache, so later calls skip class loading and getMethod. It is invoked as a
            // static method with the cursor as both arguments.
            val methodCache = ReflectionCache.methodCache
            var step = methodCache[-1192969669]
            if (step == null) {
                step = (ReflectionCache.loadClass(52109.toChar(), 3419, 52) as Class<*>)
                    .getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                methodCache[-1192969669] = step
            }
            (step as Method).invoke(null, cursor, cursor)
        }

        // Decodes a JSON key of the given length starting at the given offset of the encoded table.
        private fun decodeKey(length: Int, key: Int, offset: Int): String {
            // Reflection wraps failures of the invoked helpers in InvocationTargetException. The
            // catch below rethrows the underlying cause, so callers see the helper's own
            // exception.
            try {
                // A fresh cursor per call keeps this call's index independent of every other
                // decode.
                val cursor = IndexCounter()
                val codes = LongArray(length)
                cursor.index = 0
                // The loop ends only if advance moves cursor.index forward. position is captured
                // first, so each code lands in the slot of the character just read.
                while (cursor.index < length) {
                    val position = cursor.index
                    val methodCache = ReflectionCache.methodCache
                    // Like the helper in advance, each helper is resolved once and cached under a
                    // fixed id, and later iterations and calls find it there.
                    var unmask = methodCache[-466585273]
                    if (unmask == null) {
                        unmask = (ReflectionCache.loadClass(0.toChar(), 369, 75) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        methodCache[-466585273] = unmask
                    }
                    // Reads the character at offset plus position, so a key occupies
                    // encodedChars[offset, offset + length). The last key, 7 chars at 1266, ends
                    // exactly at the table size of 1273.
                    val unmasked = (unmask as Method).invoke(null, encodedChars[offset + position].code) as Long
                    var mix = methodCache[1534712855]
                    if (mix == null) {
                        val longType = Long::class.javaPrimitiveType
                        mix = (ReflectionCache.loadClass(0.toChar(), 595, 74) as Class<*>)
                            .getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        methodCache[1534712855] = mix
                    }
                    // Each stored code is combined with its index within the key, DECODE_SEED and
                    // the caller's key argument. The resulting Long is kept for the second pass.
                    codes[position] =
                        (mix as Method).invoke(null, unmasked, cursor.index.toLong(), DECODE_SEED, key) as Long
                    advance(cursor)
                }
                // The second pass turns each Long into a char: toInt then toChar keeps the low 16
                // bits, so 65601 (0x10041) becomes char 65.
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = codes[cursor.index].toInt().toChar()
                    advance(cursor)
                }
                // intern returns the pooled instance, so repeated decodes that produce the same
                // text give the identical String object.
                return String(chars).intern()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The arguments are positional and must stay in IdCaptureConfiguration's parameter order.
         * Missing booleans become false and missing ints become -1.
         */
        private fun getTutorialConfiguration(cfg: JSONObject) =
            IdCaptureConfiguration(
                cfg.optBoolean(decodeKey(12, 0, 681)),
                cfg.optBoolean(decodeKey(8, 0, 693)),
                cfg.optBoolean(decodeKey(14, 65053, 701)),
                cfg.optBoolean(decodeKey(21, 0, 715)),
                cfg.optBoolean(decodeKey(8, 26985, 736)),
                cfg.optBoolean(decodeKey(7, 0, 744)),
                cfg.optBoolean(decodeKey(17, 35376, 751)),
                cfg.optInt(decodeKey(18, 30683, 768), -1),
                cfg.optInt(decodeKey(17, 0, 786), -1),
                cfg.optInt(decodeKey(15, 1785, 803), -1),
                cfg.optBoolean(decodeKey(17, 0, 818)),
                cfg.optBoolean(decodeKey(12, 0, 835)),
                cfg.optBoolean(decodeKey(25, 0, 847))
            )

        /**
         * Passes the same decodeKey arguments as the tutorial parser for the first argument, the
         * two ints and the last two booleans.
         */
        private fun getSelfieConfiguration(cfg: JSONObject) =
            SelfieConfiguration(
                cfg.optBoolean(decodeKey(12, 0, 681)),
                cfg.optBoolean(decodeKey(11, 0, 872)),
                cfg.optBoolean(decodeKey(18, 24240, 883)),
                cfg.optBoolean(decodeKey(19, 0, 901)),
                cfg.optInt(decodeKey(18, 30683, 768), -1),
                cfg.optInt(decodeKey(15, 1785, 803), -1),
                cfg.optBoolean(decodeKey(15, 33190, 920)),
                cfg.optBoolean(decodeKey(18, 43568, 935)),
                cfg.optBoolean(decodeKey(14, 0, 953)),
                cfg.optBoolean(decodeKey(16, 28113, 967)),
                cfg.optBoolean(decodeKey(18, 65403, 983)),
                cfg.optBoolean(decodeKey(17, 0, 1001)),
                cfg.optBoolean(decodeKey(17, 35376, 751)),
                cfg.optBoolean(decodeKey(12, 0, 835))
            )

        /**
         * ConsentType.parse alone decides what a missing or unrecognized string maps to.
         */
        private fun getMlConsentConfiguration(config: JSONObject) =
            MachineLearningConsentConfiguration(
                MachineLearningConsent.ConsentType.parse(
                    config.optString(decodeKey(11, 47017, 609))
                )
            )

        /**
         * Named arguments let formName be written first although the constructor declares
         * controlId first. Each array element goes through CustomField.parse via mapObjects.
         */
        private fun getCustomFieldsConfiguration(config: JSONObject) =
            CustomFieldsConfiguration(
                formName = config.optString(decodeKey(5, 0, 102)),
                controlId = config.jsonArray(decodeKey(12, 1228, 130)).mapObjects { js ->
                    CustomField.parse(js)
                })

        /**
         * Reads two flags, signature then liveness, in AESConfiguration's parameter order. Each is
         * false when its key is absent.
         */
        private fun getAesConfiguration(it: JSONObject) = AESConfiguration(
            it.optBoolean(decodeKey(14, 0, 0)), it.optBoolean(decodeKey(16, 64296, 14))
        )

        /**
         * The flag uses the same decodeKey arguments as getPhoneConfiguration, and the int falls
         * back to 0.
         */
        private fun getEmailConfiguration(cfg: JSONObject) = EmailConfiguration(
            cfg.optBoolean(decodeKey(15, 0, 454)),
            cfg.optInt(decodeKey(22, 0, 469))
        )

        private fun getFinishGPT(cfg: JSONObject) =
            FinishGPTConfiguration(cfg.optString(decodeKey(20, 0, 542)))

        /**
         * Reads three flags in constructor order: data privilege, help guide, signature.
         */
        private fun getNfcConfiguration(config: JSONObject) = NfcConfiguration(
            config.optBoolean(decodeKey(15, 0, 620)),
            config.optBoolean(decodeKey(13, 0, 635)),
            config.optBoolean(decodeKey(33, 0, 648))
        )


        /**
         * Passes 14 positional arguments. The fourth is the help-text string, and the last two are
         * ints read without a fallback.
         */
        private fun getVideoOnboardingConfiguration(cfg: JSONObject) =
            VideoOnboardingConfiguration(
                cfg.optBoolean(decodeKey(11, 0, 1034)),
                cfg.optBoolean(decodeKey(13, 0, 1045)),
                cfg.optBoolean(decodeKey(19, 0, 1058)),
                cfg.optString(decodeKey(11, 0, 1077)),
                cfg.optBoolean(decodeKey(13, 0, 1088)),
                cfg.optBoolean(decodeKey(11, 0, 1101)),
                cfg.optBoolean(decodeKey(17, 0, 1112)),
                cfg.optBoolean(decodeKey(16, 0, 1129)),
                cfg.optBoolean(decodeKey(17, 23898, 1145)),
                cfg.optBoolean(decodeKey(20, 0, 1162)),
                cfg.optBoolean(decodeKey(21, 0, 1182)),
                cfg.optBoolean(decodeKey(17, 14572, 1203)),
                cfg.optInt(decodeKey(21, 0, 1220)),
                cfg.optInt(decodeKey(25, 0, 1241))
            )

        private fun getCombinedConsentConfiguration(
            cfg: JSONObject
        ) = CombinedConsentConfiguration(cfg.optString(decodeKey(16, 0, 1018)))

        private fun getUserConsentConfiguration(cfg: JSONObject) =
            UserConsentConfiguration(
                cfg.optString(decodeKey(5, 0, 102)),
                cfg.optString(decodeKey(4, 18000, 107))
            )

        private fun getGovtValidationConfiguration(cfg: JSONObject) =
            GovtValidationConfiguration(
                cfg.optBoolean(decodeKey(17, 0, 573)),
                cfg.optBoolean(decodeKey(19, 54184, 590))
            )

        private fun getDocumentCaptureConfiguration(it: JSONObject) = DocumentCaptureConfiguration(
            it.optString(decodeKey(14, 39491, 142)), it.optString(decodeKey(5, 0, 102)), it.optString(
                decodeKey(4, 18000, 107)
            )
        )

        private fun getVideoConferenceConfiguration(config: JSONObject) =
            VideoConferenceConfiguration(
                config.optBoolean(decodeKey(19, 0, 111))
            )

        /**
         * The rank uses the two-argument optString, so a separately decoded fallback name applies
         * when its key is absent. Enum.valueOf throws IllegalArgumentException when the resulting
         * text names no IdRank constant.
         */
        private fun getFaceMatchConfiguration(config: JSONObject) = FaceMatchConfiguration(
            FaceMatch.MatchType.parse(config.optString(decodeKey(12, 11746, 491))),
            !config.optBoolean(decodeKey(25, 10966, 503)),
            IdRank.valueOf(config.optString(decodeKey(6, 2712, 528), decodeKey(8, 21350, 534)))
        )

        /**
         * Reads four flags, then two strings. The strings use the same decodeKey arguments as
         * CustomFields' formName and both UserConsent fields.
         */
        private fun getAddressConfiguration(config: JSONObject) =
            AddressConfiguration(
                config.optBoolean(decodeKey(22, 49700, 30)),
                config.optBoolean(decodeKey(18, 0, 52)),
                config.optBoolean(decodeKey(14, 51189, 70)),
                config.optBoolean(decodeKey(18, 24720, 84)),
                config.optString(decodeKey(5, 0, 102)),
                config.optString(decodeKey(4, 18000, 107))
            )

        // Each flag is set when either of its two keys is set.
        private fun getEKycConfiguration(config: JSONObject) =
            EKYCConfiguration(
                config.optBoolean(decodeKey(9, 9922, 231)) or config.optBoolean(decodeKey(10, 33375, 240)),
                EKYC.DataInputSource.parse(config.optString(decodeKey(10, 0, 250))),
                config.optBoolean(decodeKey(10, 32427, 260)) or config.optBoolean(decodeKey(11, 0, 270)),
                EKYC.DataInputSource.parse(config.optString(decodeKey(11, 50063, 281))),
                config.optBoolean(decodeKey(12, 8815, 198)) or config.optBoolean(decodeKey(13, 47193, 292)),
                EKYC.DataInputSource.parse(config.optString(decodeKey(13, 0, 305))),
                config.optBoolean(decodeKey(10, 63959, 318)) or config.optBoolean(decodeKey(11, 56924, 328)),
                EKYC.DataInputSource.parse(config.optString(decodeKey(11, 41132, 339))),
                config.optBoolean(decodeKey(8, 55694, 350)) or config.optBoolean(decodeKey(11, 0, 358)),
                EKYC.DataInputSource.parse(config.optString(decodeKey(9, 0, 369))),
                config.optBoolean(decodeKey(8, 0, 378)) or config.optBoolean(decodeKey(9, 59316, 386)),
                EKYC.DataInputSource.parse(config.optString(decodeKey(9, 0, 395))),
                config.optBoolean(decodeKey(16, 53489, 404)) or config.optBoolean(decodeKey(17, 0, 420)),
                EKYC.DataInputSource.parse(config.optString(decodeKey(17, 64047, 437))),
            )

        private fun getIdInfoConfiguration(config: JSONObject) =
            IdInfoConfiguration(config.optBoolean(decodeKey(11, 7598, 562)))

        /**
         * Reads values in a different order from the constructor's, so named locals carry them
         * into the call. beneficiaryB uses the same decodeKey arguments as the first
         * fetchOfficialId key in getEKycConfiguration.
         */
        private fun getEkybConfiguration(config: JSONObject): EKYBConfiguration {
            val configLabel = EKYCFieldSource.parse(
                config.optString(decodeKey(7, 15776, 156))
            )
            val beneficiaryA = config.optBoolean(decodeKey(17, 0, 163))
            val bankAccountNumber = EKYCFieldSource.parse(
                config.optString(decodeKey(18, 12468, 180)))
            val beneficiaryB = config.optBoolean(decodeKey(12, 8815, 198))
            val beneficiaryC = config.optBoolean(decodeKey(10, 0, 210))
            // The last source is parsed from the key itself, not from the configuration.
            val nameSource = EKYCFieldSource.parse(
                decodeKey(11, 0, 220)
            )
            return EKYBConfiguration(
                configLabel,
                bankAccountNumber,
                beneficiaryB,
                beneficiaryA,
                beneficiaryC,
                nameSource
            )
        }


        private fun getPhoneConfiguration(cfg: JSONObject) =
            PhoneConfiguration(
                cfg.optBoolean(decodeKey(15, 0, 454))
            )

        private fun getDynamicFormsConfiguration(json: JSONObject): ModuleConfiguration {
            // optJSONArray returns null when the key is absent or not an array, and that case
            // returns EmptyConfiguration early.
            val screens = json.optJSONArray(decodeKey(7, 33053, 1266)) ?: return ModuleConfiguration.EmptyConfiguration
            // An empty array also yields EmptyConfiguration, so this parser builds
            // DynamicFormsConfiguration only from a non-empty array.
            if (screens.length() <= 0) return ModuleConfiguration.EmptyConfiguration
            return DynamicFormsConfiguration(DynamicFormsResponseParser.parseScreens(screens))
        }
    }
}

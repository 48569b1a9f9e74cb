/*
 * Declares every module type the SDK knows, each carrying a module string passed to its
 * constructor. The string can differ from the constant's own identifier: AE_SIGNATURE carries
 * "AES", and two constants share one string. isSupported and safeValueOf look a module up by its
 * identifier through name(), never by that string. getModuleName is the only way to read the
 * string.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Keeps the enum from being stripped or renamed by code shrinking, which matters because both
 * lookups below compare input against the constants' identifiers.
 */
@Keep
public enum Modules {

    AE_SIGNATURE("AES"),
    QE_SIGNATURE(""),

    PHONE("PHONE"),
    EKYB(""),
    EKYC(""),
    EXTERNAL_VERIFICATION(""),

    EMAIL("EMAIL"),

    NAME_CAPTURE("NAME_CAPTURE"),
    INTRO("INTRO"),
    ID(""),
    ID_CAPTURE("ID_CAPTURE"),
    ID_OCR(""),
    PROCESS_ID("PROCESS_ID"),
    QR_SCAN("QR_SCAN"),
    ADDRESS("ADDRESS"),
    SELFIE("SELFIE"),
    FACE_MATCH("FACE_MATCH"),


    INE_VALIDATION("INE_VALIDATION"),
    SIGNATURE("SIGNATURE"),
    USER_CONSENT("USER_CONSENT"),

    COMBINED_CONSENT("COMBINED_CONSENT"),
    CONFERENCE("CONFERENCE"),
    USER_APPROVAL("USER_APPROVAL"),
    OTP(""),
    ACCEPT_VIDEO_SELFIE("ACCEPT_VIDEO_SELFIE"),
    VIDEO_ONBOARDING("VIDEO_ONBOARDING"),

    GEOLOCATION("GEOLOCATION"),
    IP_ADDRESS("IP_ADDRESS"),

    INE_OCR_VALIDATION("INE_OCR_VALIDATION"),
    SIGN_NOM151(""),
    TUTORIAL_ID("TUTORIAL_ID"),

    TUTORIAL_SELFIE("TUTORIAL_SELFIE"),

    EDITABLE_OCR("EDITABLE_OCR"),

    SECOND_ID("SECOND_ID"),
    THIRD_ID("THIRD_ID"),
    MEDICAL_CARD("MEDICAL_CARD"),

    OTHER_DOCUMENT_1("OTHER_DOCUMENT_1"),
    OTHER_DOCUMENT_2("OTHER_DOCUMENT_2"),
    OTHER_DOCUMENT_3("OTHER_DOCUMENT_3"),

    BACK_ID("BACK_ID"),
    TUTORIAL_BACK_ID("TUTORIAL_BACK_ID"),

    DEVICE_FINGERPRINT( "DEVICE_FINGERPRINT"),

    SHOW_PREVIEW("SHOW_PREVIEW"),

    SCORE("SCORE"),

    DOCUMENT_CAPTURE("DOCUMENT_CAPTURE"),

    CURP_VALIDATION("CURP_VALIDATION"),

    VIDEO_SELFIE_MIN_VIDEO_LENGTH_REQUIRED("VIDEO_SELFIE_MIN_VIDEO_LENGTH_REQUIRED"),
    VIDEO_SELFIE_SHOW_TUTORIALS("VIDEO_SELFIE_SHOW_TUTORIALS"),
    VIDEO_SELFIE_LIVENESS_ENABLED("VIDEO_SELFIE_LIVENESS_ENABLED"),
    VIDEO_SELFIE_ID_SCAN_ENABLED("VIDEO_SELFIE_ID_SCAN_ENABLED"),
    VIDEO_SELFIE_DOCUMENT_SCAN_ENABLED("VIDEO_SELFIE_DOCUMENT_SCAN_ENABLED"),
    VIDEO_SELFIE_VOICE_CONSENT_ENABLED("VIDEO_SELFIE_VOICE_CONSENT_ENABLED"),

    USE_AS_SELFIE("USE_AS_SELFIE"),

    INCODE_WATCHLIST("INCODE_WATCHLIST"),
    WATCHLIST("WATCHLIST"),

    TAX_ID_VALIDATION("TAX_ID_VALIDATION"),

    // Machine learning Models Consent
    ML_CONSENT("ML_CONSENT"),

    ML_CONSENT_US_FORMAT("ML_CONSENT_US_FORMAT"),

    ML_CONSENT_GDPR_FORMAT("ML_CONSENT_GDPR_FORMAT"),

    ASSISTED_ONBOARDING("ASSISTED_ONBOARDING"),

    // Scan an electronic document using NFC technology
    NFC_SCAN("NFC_SCAN"),

    NFC_SCAN_SYMBOL_CHECK_SCREEN("NFC_SCAN_SYMBOL_CHECK_SCREEN"),

    NFC_SCAN_VALIDATION("NFC_SCAN_VALIDATION"),

    LOGIN("LOGIN"),

    // Identity theft detection module
    ANTIFRAUD("ANTIFRAUD"),
    /*
     * Consent for capturing the biometric data of the user
     */
    BIOMETRIC_CONSENT("BIOMETRIC_CONSENT"),

    FINISH_GPT("FINISH_GPT"),

    /**
     * This constant and GOVT_VALIDATION carry the same string, so getModuleName cannot tell them
     * apart, while name() still does.
     */
    GOVT_VALIDATION_PROVISIONING("GOVERNMENT VALIDATION"),
    GOVT_VALIDATION("GOVERNMENT VALIDATION"),

    DYNAMIC_FORMS("DYNAMIC_FORMS"),
    SHOW_RESULTS("SHOW_RESULTS"),
    CUSTOM_FIELDS("CUSTOM_FIELDS"),

    TRANSITION_SCREEN("TRANSITION_SCREEN"),


    /**
     * An ordinary constant: safeValueOf("UNDEFINED") returns it, but an unknown name gives null,
     * not UNDEFINED.
     */
    UNDEFINED("UNDEFINED"),

    ;

    /**
     * Set once by the constructor and returned as is by getModuleName; the lookups never read it.
     */
    private final String moduleName;

    Modules(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Returns true if the name of the module it's supported in the {@link Modules} enum
     */
    public static boolean isSupported(String moduleName) {
        // Scans the constants in declaration order with a case-sensitive match, so "qr_scan" gives
        // false. A null argument matches nothing and also gives false.
        for (Modules module : Modules.values()) {
            if (module.name().equals(moduleName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * It will return the {@link Modules}
     * If the name of the module it's not supported it will return null
     */
    public static Modules safeValueOf(String moduleName) {
        // Same scan as isSupported, returning the matching constant. Unlike valueOf it returns
        // null instead of throwing. For example, "QR_SCAN" gives QR_SCAN, but "GOVERNMENT
        // VALIDATION" gives null because it is a module string, not an identifier.
        for (Modules module : Modules.values()) {
            if (module.name().equals(moduleName)) {
                return module;
            }
        }

        return null;
    }

    /**
     * Returns the constructor string, which need not equal name(): AE_SIGNATURE returns "AES".
     */
    public final String getModuleName() {
        return moduleName;
    }
}

package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

/** The kind of document, or document side, a capture screen takes. */
public enum DocumentType {
    NONE,
    FRONT_ID,
    BACK_ID,
    ADDRESS_STATEMENT,
    PAYMENT_PROOF,
    MEDICAL_DOC,
    OTHER_DOCUMENT_1,
    OTHER_DOCUMENT_2,
    OTHER_DOCUMENT_3,
    PASSPORT,
    PASSPORT_NFC,
    PASSPORT_OCR,
    DRIVER_LICENCE,
    NFC,
    SELFIE;

    /** The name of this type's image in the SDK's images folder: a hidden string (see README). */
    public String getImageFilename() {
        throw new UnsupportedOperationException("The SDK's image file names are hidden");
    }

    /** The name of this type's rounded image in the SDK's images folder: a hidden string (see README). */
    public String getRoundedImageFilename() {
        throw new UnsupportedOperationException("The SDK's image file names are hidden");
    }
}

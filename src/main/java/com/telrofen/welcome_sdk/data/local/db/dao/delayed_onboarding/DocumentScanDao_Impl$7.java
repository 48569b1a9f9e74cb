/*
 * Holds a lookup table from each DocumentType constant's ordinal to a case number from 1 to 10,
 * used to switch over document types. Each entry is set in its own try block, so a constant
 * missing at run time raises NoSuchFieldError only for that entry, which is then left at 0.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

class DocumentScanDao_Impl$7 {
    /**
     * Sized by the enum's constant count at run time; a constant not assigned below, or skipped
     * through NoSuchFieldError, keeps the default 0, so a switch through this table takes its
     * default case for it.
     */
    static final /* synthetic */ int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType = new int[DocumentType.values().length];

    static {
        try {
            // Example: NONE's ordinal indexes the slot set to 1, so case 1 handles NONE wherever
            // NONE sits in the enum's declaration order.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.FRONT_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.BACK_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.ADDRESS_STATEMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.PAYMENT_PROOF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.MEDICAL_DOC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_1.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_2.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_3.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.PASSPORT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
    }
}

/*
 * Builds the InfoModel shown during ID capture. It picks the "fill the frame" string resource by
 * document type and always pairs it with the photo-will-be-taken hint. The switch goes through
 * WhenMappings, a table built once when that class is initialized, which turns each DocumentType
 * ordinal into a case number. access$generateInfoModel is the public entry that forwards to the
 * package-private builder.
 */
package com.telrofen.welcome_sdk.ui.id_capture;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

public final class CaptureUiStateKt {
    static int lastSequence;
    static int sequence = 1;

    static final InfoModel generateInfoModel(DocumentType documentType) {
        int i;
        InfoModel.InfoModelType infoModelType = InfoModel.InfoModelType.ID_CAPTURE;
        // FRONT_ID maps to case 1 and BACK_ID to case 2. Every other type reads 0 from the table,
        // falls to default and gets the passport text.
        switch (WhenMappings.$EnumSwitchMapping$0[documentType.ordinal()]) {
            case 1:
                i = R.string.onboard_sdk_id_capture_fill_the_frame_id;
                break;
            case 2:
                i = R.string.onboard_sdk_id_capture_fill_the_frame_back_id;
                break;
            default:
                i = R.string.onboard_sdk_id_capture_fill_the_frame_passport;
                break;
        }
        // The model type is always ID_CAPTURE. Under Kotlin's default-argument convention, the
        // mask 24 (binary 11000) marks the fourth and fifth parameters for their defaults, so the
        // two nulls passed in those slots are replaced.
        return new InfoModel(infoModelType, i, Integer.valueOf(R.string.onboard_sdk_id_capture_hint_photo_will_be_taken), null, null, 24, null);
    }

    public static final InfoModel access$generateInfoModel(DocumentType documentType) {
        int i = sequence + 31;
        lastSequence = i % 128;
        if (i % 2 != 0) {
            generateInfoModel(documentType);
            throw null;
        }
        InfoModel infoModel = generateInfoModel(documentType);
        int i2 = lastSequence + 7;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return infoModel;
    }

    // Maps DocumentType ordinals to the switch cases used in generateInfoModel
    public static final class WhenMappings {
        private static int sequence;
        public static final int[] $EnumSwitchMapping$0;
        private static int lastSequence;

        static {
            sequence = 1;
            // The table has one slot per enum constant, so every ordinal is a valid index, and any
            // slot not set below stays 0.
            int[] mapping = new int[DocumentType.values().length];
            try {
                // Each assignment catches NoSuchFieldError. If a constant is absent at run time,
                // its slot is left at 0 and class initialization does not fail.
                mapping[DocumentType.FRONT_ID.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Same pattern as FRONT_ID; BACK_ID gets case 2.
                mapping[DocumentType.BACK_ID.ordinal()] = 2;
                int i = lastSequence + 59;
                sequence = i % 128;
                int i2 = i % 2;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$0 = mapping;
            int i3 = sequence + 45;
            lastSequence = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
        }
    }
}

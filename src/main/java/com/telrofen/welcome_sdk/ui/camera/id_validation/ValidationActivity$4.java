/*
 * Holds two lookup tables that turn ValidationState and ValidationPhase constants into small int
 * codes, indexed by each constant's ordinal(), so a switch on these enums can branch on a plain
 * int. Both tables are filled once in the static initializer when the class is first loaded. Each
 * assignment sits in its own try block catching NoSuchFieldError, so a constant absent from the
 * enum at run time leaves its slot at 0 instead of stopping class initialization. sSlot is set to
 * 1 first, and both statics are otherwise touched only inside the two labeled blocks.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;

/**
 * Package-private with no instance members; only its static fields are used.
 */
class ValidationActivity$4 {
    private static int sCounter;
    /**
     * Indexed by ValidationState.ordinal(); entries hold codes 1 through 48, and 0 means no code
     * was assigned. For example, if SCAN_ID_BACK had ordinal 2, index 2 would hold 3.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState;
    private static int sSlot;
    /**
     * Indexed by ValidationPhase.ordinal(); holds codes 1 to 4 for the four phases listed in the
     * initializer.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase;

    static {
        // sSlot starts at 1 before any table is built, then is overwritten by each labeled block
        // below whose assignment succeeds.
        sSlot = 1;
        // Sized from the live enum, so the table has exactly one slot per constant and no ordinal
        // can run past its end.
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState = new int[ValidationState.values().length];
        try {
            // Codes follow the order of these assignments, not the enum's declaration order, so
            // SCAN_ID_FRONT gets 1 whatever its ordinal is.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.SCAN_ID_FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // DOCUMENT_VALIDATION_COMPLETED gets code 2 here, while ID_BACK_VALIDATION_COMPLETED
            // and PASSPORT_VALIDATION_COMPLETED get 32 and 36 further down; any switch reading
            // this table must use these same numbers for its cases.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.SCAN_ID_BACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Labeled block: if SCAN_PASSPORT is missing, the catch breaks out and skips the counter
        // update below; otherwise code 4 is stored and the update runs.
        scanPassportState: {
            try {
                $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.SCAN_PASSPORT.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
                break scanPassportState;
            }
            // Stores (sCounter + 3) % 128 into sSlot. Since sCounter is private and still at its
            // default 0 on first load, sSlot becomes 3.
            int i = sCounter + 3;
            sSlot = i % 128;
            int i1 = i % 2;
        }
        try {
            // The ID_PROCESSING_* image conditions (too dark, blurred, glare) take codes 5 to 7.
            // The size conditions TOO_SMALL and TOO_LARGE come at the end as 47 and 48.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_TOO_DARK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_BLURRED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_GLARE_DETECTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // Detection states for front, back and passport take the consecutive codes 8, 9 and
            // 10.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_DETECTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_DETECTED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_DETECTED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // In-progress states for front, back, document and passport take codes 11 to 14.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_IN_PROGRESS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_IN_PROGRESS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_COMPLETED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // Front-side failure states run from 16 to 23. Each sits in its own try, so one
            // missing constant does not block the rest.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_GLARE_ERROR.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_SHARPNESS_ERROR.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_SHADOW_ERROR.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_NO_FACES_FOUND.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_READABILITY_ERROR.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_CLASSIFICATION_ERROR.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_ERROR.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            // ID_FRONT_BACK_ID_DETECTED (24) and ID_BACK_FRONT_ID_DETECTED (25) are separate
            // constants with separate codes. Neither shares a code with the WRONG_SIDE states at
            // 45 and 46.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_BACK_ID_DETECTED.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_FRONT_ID_DETECTED.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            // Back-side failure and completion states fill codes 26 to 33.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_GLARE_ERROR.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_SHARPNESS_ERROR.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_SHADOW_ERROR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_READABILITY_ERROR.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_CLASSIFICATION_ERROR.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_ERROR.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_COMPLETED.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            // Document-level error and total-failure states take codes 34 and 35.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_ERROR.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_TOTAL_FAILURE.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            // Passport completion and failure states fill codes 36 to 43. Their order differs from
            // the front and back groups: TOTAL_FAILURE (41) comes before VALIDATION_ERROR (42).
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_COMPLETED.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_GLARE_ERROR.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_SHARPNESS_ERROR.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_SHADOW_ERROR.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_CLASSIFICATION_ERROR.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_ERROR.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_READABILITY_ERROR.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            // ID_TYPE_UNACCEPTABLE takes code 44 and is not tied to a side of the document.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_TYPE_UNACCEPTABLE.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_WRONG_SIDE.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_WRONG_SIDE.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            // Codes 1 to 48 are each used exactly once across the state table, so no two listed
            // constants can land on the same case.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        // Second table, built after the first and sized from ValidationPhase.values() in the same
        // way as the state table.
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase = new int[ValidationPhase.values().length];
        try {
            // ValidationPhase reuses some names from ValidationState, such as SCAN_ID_FRONT,
            // SCAN_PASSPORT and SCAN_ID_BACK. They belong to separate enums, so the codes here are
            // independent: SCAN_PASSPORT is 4 in the state table but 2 in this one.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_ID_FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Same pattern as the state block: the counter update runs only when SCAN_PASSPORT
        // resolves.
        scanPassportPhase: {
            try {
                $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_PASSPORT.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                break scanPassportPhase;
            }
            // Stores (sCounter + 57) % 128 into sSlot. With sCounter still 0, this gives 57 and
            // overwrites the 3 written in the state block.
            int i = sCounter + 57;
            sSlot = i % 128;
            int i1 = i % 2;
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_ID_BACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // SCAN_DOCUMENT takes the last code, 4. Any ValidationPhase constant not listed here
            // keeps the value 0.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_DOCUMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

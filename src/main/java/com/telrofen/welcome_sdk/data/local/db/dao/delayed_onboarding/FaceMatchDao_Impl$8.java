/*
 * Maps each FaceMatch.MatchType ordinal to a switch case number: ID_SELFIE 1, NFC_SELFIE 2,
 * NFC_3_WAY 3. A constant absent at run time throws NoSuchFieldError, which is caught, leaving
 * that slot at 0 so a switch takes its default.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.modules.FaceMatch;

class FaceMatchDao_Impl$8 {
    static final /* synthetic */ int[] $SwitchMap$com$incode$welcome_sdk$modules$FaceMatch$MatchType = new int[FaceMatch.MatchType.values().length];

    static {
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$FaceMatch$MatchType[FaceMatch.MatchType.ID_SELFIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$FaceMatch$MatchType[FaceMatch.MatchType.NFC_SELFIE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$FaceMatch$MatchType[FaceMatch.MatchType.NFC_3_WAY.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}

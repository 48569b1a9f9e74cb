/*
 * Holds three private constants for NFC scanning: a long delay value and two float sizes.
 */
package com.telrofen.welcome_sdk.nfc.ui;

public final class NfcScanningActivityKt {
    private static final long NFC_UI_DELAY = 3000;
    private static final float NFC_TUTORIAL_VIEW_PAGER_PADDING = 16.0f;
    private static final float NFC_TUTORIAL_VIEW_PAGER_MARGIN = 8.0f;
}

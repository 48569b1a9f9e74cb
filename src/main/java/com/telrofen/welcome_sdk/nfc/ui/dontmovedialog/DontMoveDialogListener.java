package com.telrofen.welcome_sdk.nfc.ui.dontmovedialog;

/**
 * Close and button press arrive through separate callbacks.
 */
public interface DontMoveDialogListener {
    /**
     * Called when dialog is closed.
     */
    void onDontMoveDialogClosed();

    /**
     * Called when the dialog's button is pressed.
     */
    void onDontMoveDialogBtnClicked();
}

package com.telrofen.welcome_sdk.ui.permissions;

public final class PermissionsMandatoryContract {

    /**
     * The screen behind a mandatory permission prompt, told when the user chooses to open the
     * settings.
     */
    public interface View {
        void onBtnOpenSettingsClicked();
    }
}

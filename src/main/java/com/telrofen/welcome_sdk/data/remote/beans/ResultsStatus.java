package com.telrofen.welcome_sdk.data.remote.beans;

import com.telrofen.welcome_sdk.R;

/** How the server rated one check of an onboarding's results. */
public enum ResultsStatus {
    OK(R.drawable.onboard_sdk_ic_success, R.color.onboard_sdk_state_success),
    FAIL(R.drawable.onboard_sdk_ic_failure, R.color.onboard_sdk_state_destructive),
    MANUAL(R.drawable.onboard_sdk_results_status_warn, R.color.onboard_sdk_state_warning);

    private final int iconResId;
    private final int colorResId;

    ResultsStatus(int iconResId, int colorResId) {
        this.iconResId = iconResId;
        this.colorResId = colorResId;
    }

    /** The icon that the results screens show beside a value with this status. */
    public int getIconResId() {
        return iconResId;
    }

    /** The colour that the results screens give a value with this status. */
    public int getColorResId() {
        return colorResId;
    }

    public boolean isPositive() {
        return this == OK;
    }
}

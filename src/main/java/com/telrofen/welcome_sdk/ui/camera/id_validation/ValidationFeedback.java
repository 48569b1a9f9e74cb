package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.R;

/**
 * The messages the capture screen shows over the camera while it looks for the document: the text,
 * its icon, what TalkBack says, how long it stays and whether other feedback may replace it.
 */
public enum ValidationFeedback {
    ID_PRIMARY_HINT(R.string.onboard_sdk_validation_show_front, R.string.onboard_sdk_validation_show_front, true, false, 3000L),
    PASSPORT_PRIMARY_HINT(R.string.onboard_sdk_validation_feedback_show_passport, R.string.onboard_sdk_validation_feedback_show_passport, true, false, 3000L),
    ID_SECONDARY_HINT(R.string.onboard_sdk_validation_voice_over_id_too_far, R.string.onboard_sdk_validation_voice_over_id_too_far, true, false, 3000L),
    PASSPORT_SECONDARY_HINT(R.string.onboard_sdk_validation_voice_over_id_too_far, R.string.onboard_sdk_validation_voice_over_id_too_far, true, false, 3000L),
    ID_TERTIARY_HINT(R.string.onboard_sdk_validation_voice_over_id_too_close, R.string.onboard_sdk_validation_voice_over_id_too_close, true, false, 3000L),
    PASSPORT_TERTIARY_HINT(R.string.onboard_sdk_validation_voice_over_id_too_close, R.string.onboard_sdk_validation_voice_over_id_too_close, true, false, 3000L),
    INTERIM_HINT(R.string.onboard_sdk_validation_feedback_hold_still, R.string.onboard_sdk_validation_feedback_hold_still, true, false, 3000L),
    INTERIM_FOLLOW_UP_HINT(R.string.onboard_sdk_validation_feedback_hold_still, R.string.onboard_sdk_validation_feedback_hold_still, true, false, 3000L),
    AUTOCAPTURE_IN_PROGRESS(R.string.onboard_sdk_validation_voice_over_autocapture_capturing, R.string.onboard_sdk_validation_voice_over_autocapture_capturing, false, true, 0L),
    ID_CAPTURE_HINT(R.string.onboard_sdk_validation_feedback_tap_to_capture, R.string.onboard_sdk_validation_feedback_tap_to_capture, true, true, 0L),
    PASSPORT_CAPTURE_HINT(R.string.onboard_sdk_validation_feedback_tap_to_capture, R.string.onboard_sdk_validation_feedback_tap_to_capture, true, true, 0L);

    private final int messageResId;
    private final int voiceOverMessageResId;
    private final boolean cancelable;
    private final boolean persistent;
    private final long delayMillis;

    ValidationFeedback(int messageResId, int voiceOverMessageResId, boolean cancelable, boolean persistent,
                       long delayMillis) {
        this.messageResId = messageResId;
        this.voiceOverMessageResId = voiceOverMessageResId;
        this.cancelable = cancelable;
        this.persistent = persistent;
        this.delayMillis = delayMillis;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public int getVoiceOverMessageResId() {
        return voiceOverMessageResId;
    }

    /** The icon above the text; none. */
    public int getDrawableResId() {
        return 0;
    }

    /** Whether other feedback may replace this one while it shows. */
    public boolean isCancelable() {
        return cancelable;
    }

    /** Whether it stays until other feedback replaces it, instead of hiding after its delay. */
    public boolean isPersistent() {
        return persistent;
    }

    public long getDelayMillis() {
        return delayMillis;
    }
}

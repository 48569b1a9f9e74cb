package com.telrofen.welcome_sdk.commons.utils;

import retrofit2.HttpException;

/** The codes of the SDK's failed calls. */
public final class ErrorUtils {
    /** The code of a failure that the server gave no status for. */
    public static final int NO_CODE = -1;

    private ErrorUtils() {
    }

    /** The HTTP status of a call the server refused; {@link #NO_CODE} for any other failure. */
    public static int getErrorCode(Throwable error) {
        return error instanceof HttpException ? ((HttpException) error).code() : NO_CODE;
    }

    /** Whether the failure carries a status the server answered with, rather than none (a network failure). */
    public static boolean isKnownErrorCode(int code) {
        return code != NO_CODE;
    }

    /** The codes the selfie's enrolment checks give a face the server accepted: no match, and the face's flags. */
    public static final int MATCH_ERROR = 4001;
    public static final int FLAG_ERROR = 4002;
    public static final int ATTRIBUTE_ERROR = 4003;
    public static final int CONDITION_ERROR = 4004;
    public static final int FEATURE_ERROR = 4005;

    public static int matchError() {
        return MATCH_ERROR;
    }

    public static int flagError() {
        return FLAG_ERROR;
    }

    public static int attributeError() {
        return ATTRIBUTE_ERROR;
    }

    public static int conditionError() {
        return CONDITION_ERROR;
    }

    public static int featureError() {
        return FEATURE_ERROR;
    }

    /** The feedback shown for a face the enrolment checks refused, by its code; a generic retry otherwise. */
    public static int getErrorMessage(int code) {
        switch (code) {
            case MATCH_ERROR:
                return com.telrofen.welcome_sdk.R.string.onboard_sdk_video_selfie_feedback_selfie_no_match;
            case FLAG_ERROR:
                return com.telrofen.welcome_sdk.R.string.onboard_sdk_feedback_remove_lenses;
            case ATTRIBUTE_ERROR:
                return com.telrofen.welcome_sdk.R.string.onboard_sdk_feedback_open_eyes;
            case CONDITION_ERROR:
                return com.telrofen.welcome_sdk.R.string.onboard_sdk_feedback_face_mask_detected;
            default:
                return com.telrofen.welcome_sdk.R.string.onboard_sdk_face_scan_failed_retry;
        }
    }

    /** The title shown for a failed selfie. */
    public static int getErrorTitle(int code) {
        return com.telrofen.welcome_sdk.R.string.onboard_sdk_face_scan_failed_title;
    }

    /** The hint shown for a failed selfie: to try again while attempts are left. */
    public static int getErrorHint(int code, boolean canRetry) {
        return canRetry ? com.telrofen.welcome_sdk.R.string.onboard_sdk_face_scan_failed_retry
                : com.telrofen.welcome_sdk.R.string.onboard_sdk_face_scan_failed_no_attempts;
    }

    /** The result status a failed selfie ends with: its code where the server gave one, else {@link #NO_CODE}. */
    public static int getResultStatus(int code) {
        return isKnownErrorCode(code) ? code : NO_CODE;
    }

    /** The feedback shown for a failed selfie; no file names one for any code. */
    public static ErrorFeedbackAnimation getErrorFeedbackAnimation(int code) {
        return null;
    }

    /** A failure's feedback: its message and the animation (a raw resource, or a URL) shown with it. */
    public static final class ErrorFeedbackAnimation {
        private final int messageRes;
        private final String animationName;

        public ErrorFeedbackAnimation(int messageRes, String animationName) {
            this.messageRes = messageRes;
            this.animationName = animationName;
        }

        public int getMessageRes() {
            return messageRes;
        }

        public String getAnimationName() {
            return animationName;
        }
    }

    /** The compiled code's numbered calls: 0 is {@link #isKnownErrorCode} of the code in args[0], 1 {@link #getErrorFeedbackAnimation} of it. */
    public static Object dispatchCall(Object[] args, int selectorHigh, int selectorLow, int caller) {
        if (selectorHigh + selectorLow == 0) {
            return isKnownErrorCode((Integer) args[0]);
        }
        if (selectorHigh + selectorLow == 1) {
            return getErrorFeedbackAnimation((Integer) args[0]);
        }
        throw new IllegalArgumentException();
    }
}

/*
 * Lists the error screens of the MAC ID+ flows as enum constants, each bundling the string
 * resources an error screen reads, with constructor defaults filling in any text a constant leaves
 * out. A constant passes its texts by position as title, button label and body, and the remaining
 * fields keep their defaults unless named, as showFooter is on ERROR_CUSTOMER_MATCH. Whether a
 * screen offers its step again is read from the constant's name alone, through isRetryable.
 */
package dravotro.view

import au.com.valrevan.authenticator.R

/**
 * The errors that MAC ID+ registration, face verification and deregistration show. A type whose
 * name ends in _RETRY offers the step again. Each carries the texts ErrorScreen shows: a title, the
 * primary button's label ([messageRes], the text its click is tracked under), the body
 * ([superTitleRes]), an optional tertiary button, card and footer.
 */
enum class ErrorType(
    val titleRes: Int = R.string.macid_error_title,
    val messageRes: Int = R.string.macid_error_exit_button,
    val superTitleRes: Int? = R.string.macid_error_exit_body,
    val tertiaryButtonTextRes: Int? = null,
    val hasSecondaryAction: Boolean = false,
    val cardTitleRes: Int? = null,
    val cardMessageRes: Int? = null,
    val showFooter: Boolean = false,
) {

    /**
     * NONE names only two texts, so its body falls back to the exit body. It therefore shows the
     * same texts as ERROR_EXIT and as every constant declared without arguments.
     */
    NONE(R.string.macid_error_title, R.string.macid_error_exit_button),
    ERROR_RETRY(R.string.macid_error_title, R.string.macid_error_retry_button, R.string.macid_error_retry_body),
    ERROR_EXIT(R.string.macid_error_title, R.string.macid_error_exit_button, R.string.macid_error_exit_body),
    /**
     * The only constant that turns the footer on; no constant sets a tertiary button, card texts
     * or hasSecondaryAction, so those stay null or false throughout.
     */
    ERROR_CUSTOMER_MATCH(R.string.macid_error_customer_match_title, R.string.macid_error_exit_button, R.string.macid_error_customer_match_body, showFooter = true),
    /**
     * Constants from here on that have no arguments take every default: the generic title, the
     * exit button and the exit body.
     */
    ETB_INCODE_HARDSTOP,
    NTB_INCODE_HARDSTOP,
    NTB_INCODE_FAILED,
    SESSION_TIME_OUT,
    GENERATE_CHALLENGE_SOFT_LOCK,
    INITIATE_THREE_FA_ACTIVITY_ERROR_RETRY(R.string.macid_error_title, R.string.macid_error_retry_button, R.string.macid_error_retry_body),
    GET_THREE_FA_VERIFICATION_STATUS_ERROR_RETRY(R.string.macid_error_title, R.string.macid_error_retry_button, R.string.macid_error_retry_body),
    GET_THREE_FA_PREFERENCE_ERROR_RETRY(R.string.macid_error_title, R.string.macid_error_retry_button, R.string.macid_error_retry_body),
    FACE_VERIFICATION_ERROR_RETRY(R.string.macid_error_face_title, R.string.macid_error_retry_button, R.string.macid_error_retry_body),
    FACE_VERIFICATION_ERROR_EXIT(R.string.macid_error_face_title, R.string.macid_error_exit_button, R.string.macid_error_exit_body),
    FACE_VERIFICATION_ERROR_DEREGISTRATION_RETRY(R.string.macid_error_face_title, R.string.macid_error_retry_button, R.string.macid_error_retry_body),
    FACE_VERIFICATION_ERROR_DEREGISTRATION_EXIT(R.string.macid_error_face_title, R.string.macid_error_exit_button, R.string.macid_error_exit_body),
    /**
     * The camera permission warnings do not end in _RETRY, so isRetryable is false for them, even
     * though they have their own button text.
     */
    WARNING_NTB_CAMERA_PERMISSION(R.string.macid_error_camera_title, R.string.macid_error_camera_button, R.string.macid_error_camera_body),
    WARNING_ETB_CAMERA_PERMISSION(R.string.macid_error_camera_title, R.string.macid_error_camera_button, R.string.macid_error_camera_body),
    WARNING_FACIAL_VERIFICATION_CAMERA_PERMISSION(R.string.macid_error_camera_title, R.string.macid_error_camera_button, R.string.macid_error_camera_body),
    ERROR_PASSPORT_1ST_DNF,
    ERROR_PASSPORT_2ND_DNF,
    ERROR_PASSPORT_EXPIRE,
    ERROR_PASSPORT_2ND_EXPIRE,
    ERROR_PASSPORT_UNABLE_CAPTURE,
    ERROR_PASSPORT_UNABLE_CAPTURE_RETRY,
    ERROR_PASSPORT_UNABLE_CAPTURE_SWITCH,
    ERROR_LICENCE_1ST_DNF,
    ERROR_LICENCE_2ND_DNF,
    ERROR_DRIVER_LICENCE_EXPIRE,
    ERROR_DRIVER_LICENCE_2ND_EXPIRE,
    ERROR_LICENCE_UNABLE_CAPTURE,
    ERROR_LICENCE_UNABLE_CAPTURE_RETRY,
    ERROR_LICENCE_UNABLE_CAPTURE_SWITCH,
    ERROR_1ST_PASSPORT_FUZZY_MATCH,
    ERROR_1ST_LICENCE_FUZZY_MATCH,
    ERROR_2ND_PASSPORT_FUZZY_MATCH_SWITCH,
    ERROR_2ND_LICENCE_FUZZY_MATCH_SWITCH,
    ERROR_2ND_FUZZY_MATCH_REVIEW,
    NTB_PASSPORT_DVS_1ST_FAILURE,
    NTB_PASSPORT_DVS_ONE_ID_2ND_FAILURE,
    NTB_PASSPORT_DVS_BOTH_ID_2ND_FAILURE,
    NTB_DRIVER_LICENCE_DVS_1ST_FAILURE,
    NTB_DRIVER_LICENCE_DVS_ONE_ID_2ND_FAILURE,
    NTB_DRIVER_LICENCE_DVS_BOTH_ID_2ND_FAILURE;

    /**
     * Depends only on the constant's spelling: ERROR_PASSPORT_UNABLE_CAPTURE_RETRY gives true
     * while ERROR_PASSPORT_UNABLE_CAPTURE_SWITCH gives false, so renaming a constant changes its
     * behaviour.
     */
    fun isRetryable(): Boolean = name.endsWith("_RETRY")
}

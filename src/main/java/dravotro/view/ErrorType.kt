package dravotro.view

import au.com.valrevan.authenticator.R

/**
 * The errors of the MAC ID+ screens, with the texts ErrorScreen shows: a title, the primary
 * button's label ([messageRes], the text its click is tracked under), the body ([superTitleRes]),
 * an optional tertiary button, card and footer.
 */
enum class ErrorType(
    val titleRes: Int,
    val messageRes: Int,
    val superTitleRes: Int? = null,
    val tertiaryButtonTextRes: Int? = null,
    val hasSecondaryAction: Boolean = false,
    val cardTitleRes: Int? = null,
    val cardMessageRes: Int? = null,
    val showFooter: Boolean = false,
) {
    NONE(R.string.macid_error_title, R.string.macid_error_exit_button),
    ERROR_RETRY(R.string.macid_error_title, R.string.macid_error_retry_button, R.string.macid_error_retry_body),
    ERROR_EXIT(R.string.macid_error_title, R.string.macid_error_exit_button, R.string.macid_error_exit_body),
    ERROR_CUSTOMER_MATCH(R.string.macid_error_customer_match_title, R.string.macid_error_exit_button, R.string.macid_error_customer_match_body, showFooter = true),
    FACE_VERIFICATION_ERROR_RETRY(R.string.macid_error_face_title, R.string.macid_error_retry_button, R.string.macid_error_retry_body),
    FACE_VERIFICATION_ERROR_EXIT(R.string.macid_error_face_title, R.string.macid_error_exit_button, R.string.macid_error_exit_body),
    FACE_VERIFICATION_ERROR_DEREGISTRATION_RETRY(R.string.macid_error_face_title, R.string.macid_error_retry_button, R.string.macid_error_retry_body),
    FACE_VERIFICATION_ERROR_DEREGISTRATION_EXIT(R.string.macid_error_face_title, R.string.macid_error_exit_button, R.string.macid_error_exit_body),
    INITIATE_THREE_FA_ACTIVITY_ERROR_RETRY(R.string.macid_error_title, R.string.macid_error_retry_button, R.string.macid_error_retry_body),
    GET_THREE_FA_VERIFICATION_STATUS_ERROR_RETRY(R.string.macid_error_title, R.string.macid_error_retry_button, R.string.macid_error_retry_body),
    GET_THREE_FA_PREFERENCE_ERROR_RETRY(R.string.macid_error_title, R.string.macid_error_retry_button, R.string.macid_error_retry_body),
    WARNING_NTB_CAMERA_PERMISSION(R.string.macid_error_camera_title, R.string.macid_error_camera_button, R.string.macid_error_camera_body),
    WARNING_ETB_CAMERA_PERMISSION(R.string.macid_error_camera_title, R.string.macid_error_camera_button, R.string.macid_error_camera_body),
    WARNING_FACIAL_VERIFICATION_CAMERA_PERMISSION(R.string.macid_error_camera_title, R.string.macid_error_camera_button, R.string.macid_error_camera_body),
}

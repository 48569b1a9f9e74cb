package biometrics

import au.com.valrevan.authenticator.R

/** Texts of MAC ID+: registration (the ID scan steps, the date of birth checks) and the 3FA screens (status, result, error footer, learn more). */
object StringIds {
    @JvmField val invalidDob = R.string.dravotro_invalid_dob
    @JvmField val minDobNtb = R.string.dravotro_min_dob_ntb
    @JvmField val minDobEtb = R.string.dravotro_min_dob_etb
    @JvmField val maxDob = R.string.dravotro_max_dob
    @JvmField val driverLicenceFrontHeading = R.string.dravotro_licence_front_heading
    @JvmField val driverLicenceFrontImage = R.string.dravotro_licence_front_image
    @JvmField val driverLicenceFrontSubtitle = R.string.dravotro_licence_front_subtitle
    @JvmField val driverLicenceFrontButton = R.string.dravotro_licence_front_button
    @JvmField val driverLicenceBackHeading = R.string.dravotro_licence_back_heading
    @JvmField val driverLicenceBackBody = R.string.dravotro_licence_back_body
    @JvmField val driverLicenceBackImage = R.string.dravotro_licence_back_image
    @JvmField val driverLicenceBackSubtitle = R.string.dravotro_licence_back_subtitle
    @JvmField val passportHeading = R.string.dravotro_passport_heading
    @JvmField val passportImage = R.string.dravotro_passport_image
    @JvmField val passportSubtitle = R.string.dravotro_passport_subtitle
    @JvmField val passportButton = R.string.dravotro_passport_button
    @JvmField val statusNotVerifiedSubtitle = R.string.macid_status_not_verified_subtitle
    @JvmField val statusVerifiedHint = R.string.macid_status_verified_hint
    @JvmField val statusNameSubtitle = R.string.macid_status_name_subtitle
    @JvmField val infoAlertTitle = R.string.macid_info_alert_title
    @JvmField val infoAlertMessage = R.string.macid_info_alert_message
    @JvmField val macIdCardName = R.string.macid_card_name
    @JvmField val resultScreenTitle = R.string.macid_result_screen_title
    @JvmField val footerTitle = R.string.macid_error_footer_title
    @JvmField val footerMessage = R.string.macid_error_footer_message
    @JvmField val footerMessageCustomerMatch = R.string.macid_error_footer_message_customer_match
    @JvmField val footerButton = R.string.macid_error_footer_button
    @JvmField val learnMoreHeading = R.string.macid_learn_more_heading
    @JvmField val learnMoreBody = R.string.macid_learn_more_body
    @JvmField val learnMoreButton = R.string.macid_learn_more_button
    @JvmField val plusCardFirstTitle = R.string.macid_plus_card_first_title
    @JvmField val plusCardFirstSubtitle = R.string.macid_plus_card_first_subtitle
    @JvmField val plusCardSecondTitle = R.string.macid_plus_card_second_title
    @JvmField val plusCardSecondSubtitle = R.string.macid_plus_card_second_subtitle
    @JvmField val plusCardThirdTitle = R.string.macid_plus_card_third_title
    @JvmField val plusCardThirdSubtitle = R.string.macid_plus_card_third_subtitle
    @JvmField val softLockTitle = R.string.dravotro_soft_lock_title
    @JvmField val videoErrorPrimaryButton = R.string.dravotro_video_error_button
    @JvmField val help_heading = R.string.dravotro_help_heading
    @JvmField val help_intro = R.string.dravotro_help_intro
    @JvmField val help_card_title = R.string.dravotro_help_card_title
    @JvmField val help_step_one = R.string.dravotro_help_step_one
    @JvmField val help_step_two = R.string.dravotro_help_step_two
    @JvmField val help_step_three = R.string.dravotro_help_step_three
    @JvmField val help_step_four = R.string.dravotro_help_step_four
    @JvmField val id_plus_status_intro = R.string.macid_status_intro
    @JvmField val id_plus_status_info_title = R.string.macid_status_info_title
    @JvmField val id_plus_status_info_text = R.string.macid_status_info_text
    @JvmField val helpHeading = R.string.dravotro_help_more_heading
    @JvmField val helpBody = R.string.dravotro_help_more_body
    @JvmField val helpAction = R.string.dravotro_help_more_action
    @JvmField val face_scan_alert_title = R.string.dravotro_face_scan_alert_title
    @JvmField val face_scan_alert_message = R.string.dravotro_face_scan_alert_message
    @JvmField val face_scan_alert_button = R.string.dravotro_face_scan_alert_button
    @JvmField val face_scan_info_text = R.string.dravotro_face_scan_info
    @JvmField val ADDRESS_CONFIRM_MESSAGE = R.string.dravotro_address_confirm_message
    @JvmField val ADDRESS_CONFIRM_RESIDENTIAL_MESSAGE = R.string.dravotro_address_confirm_residential_message
    @JvmField val SAME_POSTAL_ADDRESS_LABEL = R.string.dravotro_same_postal_address
    @JvmField val reviewEditHelpText = R.string.dravotro_review_edit_help
    @JvmField val defaultLoading = R.string.dravotro_loading_default
    @JvmField val verifyIdLoading = R.string.dravotro_loading_verify_id
    @JvmField val J1 = R.string.dravotro_open_nfc_settings
    @JvmField val P3 = R.string.dravotro_show_deregistration
    @JvmField val selectIdHeader = R.string.dravotro_select_id_header
    @JvmField val driversLicenceOption = R.string.dravotro_select_id_licence
    @JvmField val passportOption = R.string.dravotro_select_id_passport
}

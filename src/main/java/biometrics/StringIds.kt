package biometrics

import au.com.valrevan.authenticator.R

/** Texts of the MAC ID+ (3FA) screens: status, result, error footer and the learn-more sheet. */
object StringIds {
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
}

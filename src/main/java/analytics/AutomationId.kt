/*
 * Declares a fixed set of UI automation identifiers, one enum constant per control, each built
 * with a string argument. Every string is spelled exactly like its constant's name, and because
 * enum constant names must be unique, no two constants share a string. Constants are grouped by
 * screen under the existing headings. Declaration order also fixes each constant's ordinal, so
 * inserting a constant shifts the ordinals of every constant after it. The string is private, so
 * outside code sees only the constant itself, such as its name.
 */
package analytics

/**
 * The string is held in a private constructor property. Because it matches the constant name, the
 * name and automationId give the same text; renaming a constant without editing its argument would
 * make them differ.
 */
enum class AutomationId(private val automationId: String) {
    /**
     * These three carry no screen segment after the bc_ prefix, unlike the grouped constants
     * below.
     */
    bc_done_button("bc_done_button"),
    bc_update_button("bc_update_button"),
    bc_next_button("bc_next_button"),

    // login
    bc_login_username_textfield("bc_login_username_textfield"),
    /**
     * Each login field and button has a twin with an _add_ segment, so the two variants have
     * distinct strings that differ only by that segment.
     */
    bc_login_add_username_textfield("bc_login_add_username_textfield"),
    bc_login_password_textfield("bc_login_password_textfield"),
    bc_login_add_password_textfield("bc_login_add_password_textfield"),
    bc_login_button("bc_login_button"),
    bc_login_add_login_button("bc_login_add_login_button"),
    bc_login_forgot_button("bc_login_forgot_button"),
    bc_login_add_forgot_button("bc_login_add_forgot_button"),

    // login onboarding
    bc_onboarding_mfa_verification_next_button("bc_onboarding_mfa_verification_next_button"),
    bc_onboarding_permission_use_button("bc_onboarding_permission_use_button"),
    bc_onboarding_permission_skip_button("bc_onboarding_permission_skip_button"),
    bc_onboarding_biometric_use_button("bc_onboarding_biometric_use_button"),
    bc_onboarding_biometric_skip_button("bc_onboarding_biometric_skip_button"),
    bc_onboarding_mfa_verification_success_done_button("bc_onboarding_mfa_verification_success_done_button"),

    // Re-Login PIN
    bc_login_pin_entry_reset_app_button("bc_login_pin_entry_reset_app_button"),

    // quick view
    bc_quickview_accounts_done_button("bc_quickview_accounts_done_button"),
    bc_quickview_accounts_use_checkbox("bc_quickview_accounts_use_checkbox"), //To switch On and Off
    bc_accounts_logout_seek_bar("bc_accounts_logout_seek_bar"),//To adjust logout seek bar
    bc_accounts_logout_button("bc_accounts_logout_button"),

    // payid
    bc_payid_register_confirm_button("bc_payid_register_confirm_button"),
    bc_payid_register_iagree_button("bc_payid_register_iagree_button"), //Agree button
    bc_payid_register_next_button("bc_payid_register_next_button"),
    bc_payid_register_success_manage_button("bc_payid_register_success_manage_button"),
    bc_payid_transfer_confirm_button("bc_payid_transfer_confirm_button"),
    bc_payid_transfer_success_manage_button("bc_payid_transfer_success_manage_button"),

    // Payment
    bc_payments_search_textfield("bc_payments_search_textfield"),
    bc_payments_paying_to_add_payee_button("bc_payments_paying_to_add_payee_button"),
    bc_payment_amount_textfield("bc_payment_amount_textfield"),
    bc_payment_description_textview("bc_payment_description_textview"),
    bc_payment_attach_button("bc_payment_attach_button"),
    bc_payments_next_button("bc_payments_next_button"),
    bc_payment_hide_insights_switch_button("bc_payment_hide_insights_switch_button"),
    bc_payment_tax_switch_button("bc_payment_tax_switch_button"),
    bc_payment_attachment_remove_button("bc_payment_attachment_remove_button"),
    bc_payments_tag_textfield("bc_payments_tag_textfield"),
    /**
     * Strings are case-sensitive, so the capital V in textView is part of the id.
     */
    bc_payments_notes_reference_textView("bc_payments_notes_reference_textView"),
    bc_payment_pay_button("bc_payment_pay_button"),
    bc_payment_done_button("bc_payment_done_button"),
    bc_log_out_button("bc_log_out_button"),
    bc_mfa_goto_auth_open_button("bc_mfa_goto_auth_open_button"),
    bc_mfa_goto_auth_cancel_button("bc_mfa_goto_auth_cancel_button"),
    bc_payment_use_button("bc_payment_use_button"),
    bc_payment_delete_button("bc_payment_delete_button"),
    bc_payment_cancel_button("bc_payment_cancel_button"),
    bc_payment_save_new_type_switch("bc_payment_save_new_type_switch"),
    bc_payment_favourite_switch_button("bc_payment_favourite_switch_button"),
    bc_payment_payid_from_contacts_icon("bc_payment_payid_from_contacts_icon"),
    bc_payment_bsb_textfield("bc_payment_bsb_textfield"),
    bc_payment_account_number_textfield("bc_payment_account_number_textfield"),
    bc_payment_account_name_textfield("bc_payment_account_name_textfield"),
    bc_payment_biller_code_textfield("bc_payment_biller_code_textfield"),
    bc_payment_biller_ref_number_textfield("bc_payment_biller_ref_number_textfield"),
    bc_payment_nickname_textfield("bc_payment_nickname_textfield"),
    bc_payment_payid_textfield("bc_payment_payid_textfield"),

    // Schedule Payment
    bc_payment_new_scheduled_button("bc_payment_new_scheduled_button"),
    bc_payment_scheduled_update_approve_button("bc_payment_scheduled_update_approve_button"),
    bc_payment_scheduled_delete_button("bc_payment_scheduled_delete_button"),
    bc_schedule_payment_amount_textfield("bc_schedule_payment_amount_textfield"),
    bc_schedule_payments_next_button("bc_schedule_payments_next_button"),
    /**
     * This is a separate value from bc_payid_register_confirm_button and bc_confirm_button; each
     * is matched by its whole string, not by a shared suffix.
     */
    bc_payment_confirm_button("bc_payment_confirm_button"),
    bc_schedule_payment_done_button("bc_schedule_payment_done_button"),

    bc_notification_review_button("bc_notification_review_button"),

    // cardmobility
    bc_marketplace_tab("bc_marketplace_tab"),
    bc_mycards_tab("bc_mycards_tab"),
    bc_archived_tab("bc_archived_tab"),
    bc_card_search_button("bc_card_search_button"),
    bc_purchase_button("bc_purchase_button"),
    bc_purchase_redeem_confirm_button("bc_purchase_redeem_confirm_button"),
    /**
     * These bc_mfa_ constants and bc_mfa_resend_button further down are distinct values, so code
     * matching one will not match the other.
     */
    bc_mfa_confirm_button("bc_mfa_confirm_button"),
    bc_mfa_secure_code_textfield("bc_mfa_secure_code_textfield"),
    bc_mfa_secure_code_resend_button("bc_mfa_secure_code_resend_button"),
    bc_mfa_secure_code_otherway_button("bc_mfa_secure_code_otherway_button"),
    bc_purchase_view_button("bc_purchase_view_button"),
    bc_purchase_share_button("bc_purchase_share_button"),

    // Contact details
    bc_update_address_textfield("bc_update_address_textfield"),
    bc_update_contact_details_button("bc_update_contact_details_button"),
    bc_update_email_textfield("bc_update_email_textfield"),
    bc_update_phone_textfield("bc_update_phone_textfield"),

    // Mobilebanking PW reset
    bc_update_password_update_button("bc_update_password_update_button"),

    // payid close
    bc_payid_close_confirm_button("bc_payid_close_confirm_button"),
    bc_payid_closed_goto_accts_button("bc_payid_closed_goto_accts_button"),

    // managelistings
    bc_manage_HL_button("bc_manage_HL_button"),

    // MFA
    bc_mfa_resend_button("bc_mfa_resend_button"),
    bc_mfa_verify_other_button("bc_mfa_verify_other_button"),

    /**
     * This is distinct from bc_payments_paying_to_add_payee_button above, even though both name a
     * payee-adding control.
     */
    bc_payment_new_payee_button("bc_payment_new_payee_button"),

    // cardmobility
    bc_view_card_button("bc_view_card_button"),
    bc_copy_cardnumb_button("bc_copy_cardnumb_button"),

    //Activate Card
    bc_activate_button("bc_activate_button"),

    //Set Card PIN
    bc_set_pin_button("bc_set_pin_button"),

    //Skip Set card PIN
    bc_skip_set_pin_button("bc_skip_set_pin_button"),

    bc_enter_pin_to_add_profile_forgotten_pin_button("bc_enter_pin_to_add_profile_forgotten_pin_button"),

    //Profile Settings Bottom sheet
    bc_profile_settings_edit_button("bc_profile_settings_edit_button"),
    bc_edit_profile_name_textfield("bc_edit_profile_name_textfield"),
    bc_personalise_profile_name_textfield("bc_personalise_profile_name_textfield"),
    bc_edit_profile_save_button("bc_edit_profile_save_button"),
    bc_personalise_profile_next_button("bc_personalise_profile_next_button"),
    bc_edit_profile_remove_profile_button("bc_edit_profile_remove_profile_button"),
    bc_profiles_plus_button("bc_profiles_plus_button"),

    bc_profile_already_added_button("bc_profile_already_added_button"),

    // App login PIN button
    bc_app_login_pin_button("bc_app_login_pin_button"),

    // Multiple Banking
    bc_starting_profile_add_button("bc_starting_profile_add_button"),
    /**
     * The pb and bb constants come in pairs, one for each variant, for the invalid-profile,
     * hard-lock and soft-lock cases.
     */
    bc_invalid_profile_pb_phone_number_button("bc_invalid_profile_pb_phone_number_button"),
    bc_invalid_profile_bb_phone_number_button("bc_invalid_profile_bb_phone_number_button"),
    bc_mac_hard_lock_pb_button("bc_mac_hard_lock_pb_button"),
    bc_mac_hard_lock_bb_button("bc_mac_hard_lock_bb_button"),
    bc_mac_soft_lock_pb_button("bc_mac_soft_lock_pb_button"),
    bc_mac_soft_lock_bb_button("bc_mac_soft_lock_bb_button"),
    bc_deregistered_profile_remove_profile_button("bc_deregistered_profile_remove_profile_button"),
    bc_app_reset_button("bc_app_reset_button"),
    bc_confirm_button("bc_confirm_button"),
    bc_cancel_button("bc_cancel_button"),
    bc_live_chat_button("bc_live_chat_button"),
    bc_register_deregister_button("bc_register_deregister_button"),
    bc_download_button("bc_download_button"),
    /**
     * The semicolon closes the constant list; any member later added to the enum body must come
     * after it.
     */
    bc_learnmore_button("bc_learnmore_button");
}

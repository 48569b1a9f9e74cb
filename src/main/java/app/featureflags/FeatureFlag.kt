/*
 * Declares every feature toggle the app knows, each with a storage key, a default on/off value and
 * an optional human-readable description. FeatureFlagManager builds its default FeatureFlagList by
 * adding every entry, and its refresh resets each stored toggle to the entry's default. Other code
 * looks toggles up by the key string, not by the enum constant.
 */
package app.featureflags

enum class FeatureFlag(
    val key: String,
    val defaultValue: Boolean,
    val description: String?
) {
    COMMON_PASSWORD("common_password", true, "true: use the v2 version of setPassphrase endpoint; false: use the v1 version instead"),
    DEBUG_SHOW_PUSH_DETAILS("debug_push_notification", false, "show push notification data for developers (only works on Debug build)"),
    DISABLE_AKAMAI("disable_akamai_bot", false, "remove HTTP header fields 'X-acf-sensor-data' and 'ch-ben-id' which are set for Akamai Bot"),
    DISABLE_TRUE_TIME("disable_true_time", false, "disable the app from getting True Time from 3rd party time server 1.us.pool.ntp.org. Device time will be used instead."),
    ENABLE_ROLLING_CODE_FOR_DEVICE_VERIFICATION("enable_rolling_code_for_device_verification", false, "enable rolling code for device verification"),
    /**
     * This key and FORGOTTEN_PASSWORD's are both passed to ForgottenCredentialsPresenter by
     * ForgottenDetailsModule.
     */
    FORGOTTEN_MAC("forgotten_mac", true, "show 'Forgot log in details?' on the 'Acme ID/Password/Log in' screen if either forgotten_mac or forgotten_password is true"),
    FORGOTTEN_PASSWORD("forgotten_password", false, "show 'Forgot log in details?' on the 'Acme ID/Password/Log in' screen if either forgotten_mac or forgotten_password is true"),
    MFA_CHALLENGE_SAME_DEVICE("mfa_challenge_same_device", true, "allow MFA challenge be done automatically with the Authenticator app installed on the same device; otherwise show the select MFA method screen."),
    USE_PENDING_ACTION_V1("use_pending_action_v1", false, "true: call @GET(\"api/v1/mfa-activity/pending\") getPendingActions() to get MfaPendingActionsWrapperDto;  false: call @GET(\"api/v2/mfa-activity/activities\") getPendingActionsV2() to get MfaPendingActionsV2WrapperDto"),
    PATCH_DEVICE_NAME("patch_device_name", true, "add device_name to user registration/validation/authorisation endpoints' params"),
    RSA_HEADER("rsa_header", true, "provide rsa header value to service calls"),
    SHOW_DEMO_ACCESS("show_demo_mode", true, "show 'Don't have an account yet? Try our demo account now' on the 'Acme ID/Password/Log in' screen"),
    SSL_PINNING("ssl_pinning", false, "true: trust only the listed Acme SSL certificates (see ApiProvider::createOkHttpClient()); false: trust all (for non-prod envs)."),
    TAM_USE_V4("tam_use_v4", false, "true: use the v4 TAM APIs; false: use the v2 ones instead; see AuthenticationServiceImpl::getTamApiVersion()"),
    /**
     * This key and the next one are the two keys toMfaFeatureFlag passes to MfaFeatureFlag.
     */
    THREE_FA_ENABLED("three_fa_enabled", true, "enable three fa biometrics"),
    THREE_FA_DEREGISTRATION_ENABLED("three_fa_deregistration_enabled", false, "enable three fa de-registration"),
    UNLOCK_MAC("unlock_mac", false, "true: show the 'Unlock your Acme ID' option on the account locked screen; false: show the 'Call ####' option instead."),
    WRONG_REFRESH_TOKEN("wrong_refresh_token", false, "Turn on to trigger the refresh token invalid/expired and re-enter credentials flow."),
    ;
}

/*
 * Collects string ids from R under short names as JVM fields, so Java presenters read them as
 * plain statics. They cover titles and descriptions for the MAC unlock screens, the country picker
 * title, and the texts of the two-factor help, device verification and code request steps.
 */
package res

/**
 * String resource ids the presenters hand to their views, from the linked R.
 */
object Strings {
    /**
     * The MAC unlock screen has a normal and an unavailable variant, each with its own title and
     * description.
     */
    @JvmField val unlockMacTitle = R.string.unlock_mac_title
    @JvmField val unlockMacDescription = R.string.unlock_mac_description
    @JvmField val unlockMacUnavailableTitle = R.string.unlock_mac_unavailable_title
    @JvmField val unlockMacUnavailableDescription = R.string.unlock_mac_unavailable_description
    @JvmField val countryPickerTitle = R.string.country_picker_title
    @JvmField val helpTitle = R.string.two_fa_help_title
    @JvmField val helpDescription = R.string.two_fa_help_description
    @JvmField val helpButton = R.string.two_fa_help_button
    @JvmField val verifyDeviceTitle = R.string.two_fa_verify_device_title
    @JvmField val verifyDeviceDescription = R.string.two_fa_verify_device_description
    @JvmField val verifyDeviceButton = R.string.two_fa_verify_device_button
    @JvmField val verifyingDevice = R.string.two_fa_verifying_device
    @JvmField val requestingCode = R.string.two_fa_requesting_code
    @JvmField val verificationCodeType = R.string.two_fa_verification_code_type
    @JvmField val errorLoadingQuestions = R.string.two_fa_error_loading_questions
}

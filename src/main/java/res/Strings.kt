package res

/**
 * String resource ids the presenters hand to their views, from the linked R.
 */
object Strings {
    @JvmField val unlockMacTitle = R.string.unlock_mac_title
    @JvmField val unlockMacDescription = R.string.unlock_mac_description
    @JvmField val unlockMacUnavailableTitle = R.string.unlock_mac_unavailable_title
    @JvmField val unlockMacUnavailableDescription = R.string.unlock_mac_unavailable_description
    @JvmField val countryPickerTitle = R.string.country_picker_title
}

package authenticator

import au.com.valrevan.authenticator.R

/** Labels of the tutorial's sample push rows. */
object ResourceIds {
    val MAC_ADDRESS_LABEL = R.string.tutorial_mac_label
    val DEVICE_NAME_LABEL = R.string.tutorial_device_name_label
    val LOCATION_LABEL = R.string.tutorial_location_label
}

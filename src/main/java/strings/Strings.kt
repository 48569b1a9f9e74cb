package strings

import au.com.valrevan.authenticator.R

/** Labels of the registration summary's device rows. */
object Strings {
    val currentDeviceLabel = R.string.current_device_label
}

package app.resourceids

import au.com.valrevan.authenticator.R

/** Strings of the registration summary's device section. */
object StringResources {
    val manageDevicesHeader = R.string.manage_devices_header
    val manageDevicesDescription = R.string.manage_devices_description
}

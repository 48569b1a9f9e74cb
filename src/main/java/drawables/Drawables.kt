package drawables

import au.com.valrevan.authenticator.R

/** Icons of the registration summary's device rows. */
object Drawables {
    val deviceIcon = R.drawable.ic_device
    val actionIcon = R.drawable.ic_device_remove
}

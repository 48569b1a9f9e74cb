package icons

import au.com.valrevan.authenticator.R

/** Colours of the MAC ID+ screens' icons, as colour ids. */
object IconColors {
    @JvmField val iconTint = R.color.macid_icon_tint
}

package app.ui.icons

import au.com.valrevan.authenticator.R

/** The icons of MAC ID+ (3FA) registration's intro card, as drawable ids. */
object ThreeFaIcon {
    val ic_users_default: Int = R.drawable.ic_threefa_users
    val ic_file: Int = R.drawable.ic_threefa_file
}

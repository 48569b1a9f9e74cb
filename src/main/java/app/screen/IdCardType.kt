package app.screen

import androidx.annotation.DrawableRes
import au.com.valrevan.authenticator.R

/** The kinds of ID a registration can use, each with its card's icon. */
enum class IdCardType(@DrawableRes val icon: Int) {
    DriversLicence(R.drawable.ic_dravotro_driver_licence),
    Passport(R.drawable.ic_dravotro_passport)
}

/*
 * Seven drawable ids as @JvmField statics. The snake_case and camelCase names sit side by side,
 * and Java callers must use them exactly as written.
 */
package biometrics

import au.com.valrevan.authenticator.R

/** The icons of MAC ID+ registration's screens (placeholder vectors). */
object DrawableIds {
    @JvmField val help_step_one = R.drawable.ic_dravotro_step_one
    @JvmField val help_step_two = R.drawable.ic_dravotro_step_two
    @JvmField val help_step_three = R.drawable.ic_dravotro_step_three
    @JvmField val help_step_four = R.drawable.ic_dravotro_step_four
    @JvmField val ic_info = R.drawable.ic_info
    @JvmField val driversLicenceIcon = R.drawable.ic_dravotro_driver_licence
    @JvmField val passportIcon = R.drawable.ic_dravotro_passport
}

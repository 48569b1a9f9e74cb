package biometrics

import au.com.valrevan.authenticator.R

/** Texts of MAC ID+ registration: the ID scan steps and the date of birth checks. */
object StringIds {
    @JvmField val invalidDob = R.string.dravotro_invalid_dob
    @JvmField val minDobNtb = R.string.dravotro_min_dob_ntb
    @JvmField val minDobEtb = R.string.dravotro_min_dob_etb
    @JvmField val maxDob = R.string.dravotro_max_dob
    @JvmField val driverLicenceFrontHeading = R.string.dravotro_licence_front_heading
    @JvmField val driverLicenceFrontImage = R.string.dravotro_licence_front_image
    @JvmField val driverLicenceFrontSubtitle = R.string.dravotro_licence_front_subtitle
    @JvmField val driverLicenceFrontButton = R.string.dravotro_licence_front_button
    @JvmField val driverLicenceBackHeading = R.string.dravotro_licence_back_heading
    @JvmField val driverLicenceBackBody = R.string.dravotro_licence_back_body
    @JvmField val driverLicenceBackImage = R.string.dravotro_licence_back_image
    @JvmField val driverLicenceBackSubtitle = R.string.dravotro_licence_back_subtitle
    @JvmField val passportHeading = R.string.dravotro_passport_heading
    @JvmField val passportImage = R.string.dravotro_passport_image
    @JvmField val passportSubtitle = R.string.dravotro_passport_subtitle
    @JvmField val passportButton = R.string.dravotro_passport_button
}

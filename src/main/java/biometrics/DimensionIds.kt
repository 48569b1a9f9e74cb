package biometrics

import au.com.valrevan.authenticator.R

/** The animations of the ID scan steps (raw Lottie files). */
object DimensionIds {
    @JvmField val driverLicenceFront = R.raw.scan_driver_licence_front
    @JvmField val driverLicenceBack = R.raw.scan_driver_licence_back
    @JvmField val passport = R.raw.scan_passport
    @JvmField val loadingAnimation = R.raw.loading_animation
}

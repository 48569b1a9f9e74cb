package app.authenticator

import au.com.valrevan.authenticator.R

/** The registration steps' animations (`*LottieId`) and the colour files that tint them (`*LottieName`). */
object LottieResources {
    val successLottieId = R.raw.registration_success_animation
    val successLottieName = R.raw.registration_success_tint
    val progressLottieId = R.raw.registration_progress_animation
    val progressLottieName = R.raw.registration_progress_tint
    val incompleteLottieId = R.raw.registration_incomplete_animation
    val incompleteLottieName = R.raw.registration_incomplete_tint
}

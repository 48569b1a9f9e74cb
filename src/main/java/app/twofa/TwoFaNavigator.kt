package app.twofa

import android.os.Handler
import android.os.Looper
import app.authenticator.ResourceIdsP
import app.view.BaseMvpActivity
import au.com.valrevan.authenticator.qrcode.model.UserPrefetchData
import au.com.valrevan.authenticator.twofa.view.activity.AuthenticatorTwoFaActivity

/**
 * Extension on BaseMvpActivity that opens the two-factor screen with the prefetched user's status
 * and then clears the caller's loading indicator after a delay.
 */
fun BaseMvpActivity.navigateToTwoFa(
    data: Pair<UserPrefetchData, String?>,
    stopLoading: () -> Unit
) {
    var twoFaStatus = data.first.twoFaStatus
    // A VERIFIED status is passed to the screen as REGISTERED, and any other status goes through
    // unchanged. The String half of data is not read.
    if (twoFaStatus == "VERIFIED") twoFaStatus = "REGISTERED"
    activityLauncher.startActivityWithTransition(this, AuthenticatorTwoFaActivity.newIntent(this, twoFaStatus), ResourceIdsP.transition_enter, ResourceIdsP.transition_exit)
    // Stop the loading indicator once the two-factor screen has had time to open
    Handler(Looper.getMainLooper()).postDelayed({
        stopLoading()
    }, 3000)
}

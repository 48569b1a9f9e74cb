/*
 * Builds Intents for the MFA flow.
 */
package app.mfa

import android.content.Intent

object MfaIntents {

    /**
     * Names an explicit activity inside the package given by authAppId and sets no action.
     */
    fun newSameDeviceMfaIntent(authAppId: String): Intent = Intent()
        .setClassName(
            authAppId,
            "au.com.valrevan.authenticator.intent.view.activity.SameDeviceMfaActivity"
        )

    /**
     * Sets no target, only the userAction extra.
     */
    fun userActionIntent(userAction: Int): Intent =
        Intent().putExtra("userAction", userAction)
}

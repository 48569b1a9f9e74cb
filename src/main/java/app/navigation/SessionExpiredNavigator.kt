/*
 * Replaces the login step with a session-expired dialog, so a gated launch while logged out ends
 * the current flow instead of opening a login screen. The dialog cannot be cancelled by back or
 * outside taps. Its positive button resets the application, opens the dashboard and clears the
 * task.
 */
package app.navigation

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.authenticator.NavigatorImpl
import app.res.AnimIds
import app.res.StringIds
import app.authenticator.resetApplication
import app.environment.AuthSessionManager
import app.view.BaseMvpActivity
import app.view.ThemedDialogs
import au.com.valrevan.repository.support.model.UserBusinessChannel

class SessionExpiredNavigator(sessionManager: AuthSessionManager) : ActivityNavigator(sessionManager) {
    override fun showLoginPin(
        activity: BaseMvpActivity, macId: String?, businessChannel: UserBusinessChannel?,
        options: Bundle?,
        intent: Intent?,
        isReauth: Boolean,
        addDevice: Boolean,
        isDeRegistration: Boolean,
        isUnlock: Boolean,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) {
        val builder = ThemedDialogs.createThemedBuilder(activity)
        builder.setTitle("Session expired")
        builder.setMessage("Please try adding your Acme ID again.")
        builder.setCancelable(false)
        builder.setPositiveButton(StringIds.dialogPositiveButton) { dialogInterface, _ ->
            dialogInterface.dismiss()
            resetApplication(activity)
            activity.startActivity(NavigatorImpl.dashboardIntent())
            activity.overridePendingTransition(AnimIds.enterTransition, AnimIds.exitTransition)
            // Runs last, so the dashboard is already started before this activity and those below
            // it in the task close.
            activity.finishAffinity()
        }
        val dlg = builder.create()
        dlg.show()
        // Looked up after show(), once the dialog's views exist; LinkMovementMethod makes links in
        // the message tappable.
        dlg.findViewById<View?>(android.R.id.message).apply {
            if(this is TextView) {
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}

package navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import au.com.valrevan.repository.support.model.UserBusinessChannel
import app.view.BaseFragment2
import app.view.BaseMvpActivity

/**
 * The activity launcher of every screen (BaseMvpActivity.activityLauncher): opens screens with their
 * transitions, and sends the user to log in first when the screen needs a session that isn't
 * active. Implemented by ActivityNavigator; its members are the ones that class implements, under
 * the names its callers use.
 */
interface LoginNavigator {

    fun startActivity(activity: BaseMvpActivity, intent: Intent)

    /**
     * The default is evaluated on each call and builds a scene-transition bundle from the same
     * activity with no shared elements.
     */
    fun startActivityWithOptions(activity: BaseMvpActivity, intent: Intent, options: Bundle? = ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle())

    /**
     * Opens the login with the app PIN, then [intent] once the user is in. [macId] and
     * [businessChannel] preset the login; the flags choose the kind of login.
     */
    fun showLoginPin(
        activity: BaseMvpActivity,
        macId: String? = null,
        businessChannel: UserBusinessChannel? = null,
        options: Bundle? = null,
        intent: Intent? = null,
        isReauth: Boolean = false,
        addDevice: Boolean = false,
        isDeRegistration: Boolean = false,
        isUnlock: Boolean = false,
        resultLauncher: ActivityResultLauncher<Intent>? = null,
    )

    /**
     * Result is delivered to the fragment under requestCode.
     */
    fun startActivityForResult(fragment: BaseFragment2, intent: Intent, requestCode: Int)

    /** Whether the screen [className] needs a logged-in session. */
    fun canHandle(className: String): Boolean

    fun startActivityWithTransition(activity: BaseMvpActivity, intent: Intent, enterAnim: Int, exitAnim: Int)

    fun canFinish(activity: Activity): Boolean

    fun finishActivity(activity: Activity)

    fun isActivityAlive(activity: Activity): Boolean

    /**
     * The launcher must already be registered by the caller, since registration has to happen
     * before the activity starts.
     */
    fun launchForResult(activity: BaseMvpActivity, intent: Intent, callback: ActivityResultLauncher<Intent>)
}

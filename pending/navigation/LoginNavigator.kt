package navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import au.com.valrevan.repository.support.model.UserBusinessChannel
import app.view.BaseFragment2
import app.view.BaseMvpActivity

interface LoginNavigator {

    fun startActivity(activity: BaseMvpActivity, intent: Intent)

    /**
     * The default is evaluated on each call and builds a scene-transition bundle from the same
     * activity with no shared elements.
     */
    fun startActivityWithAnimation(activity: BaseMvpActivity, intent: Intent, options: Bundle? = ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle())

    /**
     * continueWith is the only required argument after activity. resetPinFlow defaults to true
     * while the other flags default to false.
     */
    fun showLoginPin(activity: BaseMvpActivity, defaultInputValue: String? = null, defaultInputType: UserBusinessChannel? = null, nextStatus: Bundle? = null, continueWith: Intent,
                     addReturnFlag: Boolean = false, isAddDevice: Boolean = false, resetPinFlow: Boolean=true ,userBlocked: Boolean = false, callback: ActivityResultLauncher<Intent>? = null
    )

    /**
     * Result is delivered to the fragment under requestCode.
     */
    fun startActivityForResult(fragment: BaseFragment2, intent: Intent, requestCode: Int)

    fun canHandle(url: String?): Boolean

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

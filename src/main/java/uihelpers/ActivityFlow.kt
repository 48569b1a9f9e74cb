package uihelpers

import android.app.Activity
import app.view.BaseMvpActivity

/** Finishes this screen of a flow and, on an app screen, tells its launcher it left. */
fun Activity.finishAndLeaveFlow() {
    finish()
    (this as? BaseMvpActivity)?.activityLauncher?.finishActivity(this)
}

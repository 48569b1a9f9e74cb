package au.com.valrevan.utils

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Opens the system notification settings screen for this app's own package.
 */
fun Activity.openNotificationSettings() = with(Intent()) {
    action = "android.settings.APP_NOTIFICATION_SETTINGS"
    putExtra("android.provider.extra.APP_PACKAGE", packageName)
    startActivity(this)
}

/**
 * @param enterTransition Used only if the Fragment is only inflated because of this call.
 * @see [Fragment.setEnterTransition]
 * @param exitTransition Used only if the Fragment is only inflated because of this call.
 * @see [Fragment.setExitTransition]
 * @param reenterTransition Used only if the Fragment is only inflated because of this call.
 * @see [Fragment.setReenterTransition]
 * @param returnTransition Used only if the Fragment is only inflated because of this call.
 * @see [Fragment.setReturnTransition]
 * @param fragmentInitiator Used to get the fragment if it doesn't exist
 */
inline fun FragmentActivity.findOrAddFragment(
    tag: String,
    containerId: Int,
    enterTransition: Any? = null,
    exitTransition: Any? = null,
    reenterTransition: Any? = null,
    returnTransition: Any? = null,
    fragmentInitiator: () -> Fragment
): Fragment {
    val fragmentFromManager = supportFragmentManager.findFragmentByTag(tag)
    // When the lookup by [tag] finds a fragment, it is returned as is; [fragmentInitiator] and the
    // transitions are used only when the lookup returns null.
    return fragmentFromManager ?: fragmentInitiator().let { fragment ->
        enterTransition?.let { fragment.setEnterTransition(it) }
        exitTransition?.let { fragment.setExitTransition(it) }
        reenterTransition?.let { fragment.setReenterTransition(it) }
        returnTransition?.let { fragment.setReturnTransition(it) }
        supportFragmentManager
            .beginTransaction()
            .setReorderingAllowed(false)
            .add(containerId, fragment, tag)
            .commit()
        fragment
    }
}

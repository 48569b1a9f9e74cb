package au.com.valrevan.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Puts the fragment that [factory] makes into [containerId] under [tag], unless a fragment with
 * that tag is already visible (then the factory is not invoked).
 */
fun FragmentActivity.showFragment(tag: String, containerId: Int, factory: () -> Fragment) {
    val fragment = supportFragmentManager.findFragmentByTag(tag)
    if (fragment == null || !fragment.isVisible) {
        supportFragmentManager.beginTransaction().replace(containerId, factory(), tag).commit()
    }
}

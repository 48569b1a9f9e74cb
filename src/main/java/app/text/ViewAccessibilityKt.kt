package app.text

import android.os.Build
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

// Extension function for setting heading on View.
fun View.setHeading(heading: Boolean){
    // API 28 added View.isAccessibilityHeading. Older versions set the heading flag on each node
    // info through a delegate.
    if (Build.VERSION.SDK_INT >= 28) {
        isAccessibilityHeading = heading
    } else {
        // This replaces any accessibility delegate already set on the view.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat(){
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setHeading(heading)
            }
        })
    }

}

/**
 * Marks [view] as a heading (or not) for accessibility services. With [clearContentDescription]
 * its content description is dropped as well, so that the heading's own text is read out.
 */
fun setHeading(view: View, heading: Boolean = true, clearContentDescription: Boolean = false) {
    view.setHeading(heading)
    if (clearContentDescription) view.contentDescription = null
}

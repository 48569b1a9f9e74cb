package auth.biometric

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.util.Pair

object TransitionPairs {

    /**
     * Create the shared elements for transition between screens:
     * Convert a list of shared elements into an array of [Pair]s from ([View],[String]).
     * It will add by default the navigation bar as shared element.
     *
     * @param activity,
     * the current activity
     * @param pairs,
     * the list of shared elements
     *
     * @return the array of [Pair]s
     */
    @JvmStatic
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun toSharedElements(
        activity: Activity,
        pairs: List<Pair<View, String>> = ArrayList()
    ): Array<Pair<View, String>> {
        val mPairs = ArrayList<Pair<View, String>>()
        // This is null when the window has no such view, and it is then left out.
        val statusBar = activity.findViewById<View>(android.R.id.navigationBarBackground)
        if (statusBar != null) {
            mPairs.add(Pair.create(statusBar, statusBar.transitionName))
        }
        // The bar, when found, always comes first, followed by the caller's pairs in order. An
        // empty list yields zero or one pair.
        mPairs.addAll(pairs)
        return mPairs.toTypedArray()
    }
}

/*
 * Shows the static MFA information layout and has no logic of its own; create() is its factory.
 */
package app.injection.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.view.BaseFragment2
import au.com.valrevan.mfa.R

class MfaInfoFragment : BaseFragment2() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mfa_info, container, false)
    }

    companion object {
        fun create(): MfaInfoFragment {
            return MfaInfoFragment()
        }
    }
}

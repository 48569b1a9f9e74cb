/*
 * Shows a tutorial success screen whose action button closes the hosting activity. The binding is
 * inflated and assigned in onCreateView before the click handler is wired to it. Instances come
 * from create().
 */
package tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import au.com.valrevan.authenticator.login.databinding.FragmentTutorialSuccessBinding
import au.com.valrevan.utils.viewBindingLifeCycleAwareProperty

class TutorialSuccessFragment : Fragment() {


    private var binding by viewBindingLifeCycleAwareProperty<FragmentTutorialSuccessBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTutorialSuccessBinding.inflate(inflater, container, false)
        binding.actionButton.setOnClickListener(::onCloseClick)
        return binding.root
    }

    private fun onCloseClick(view: View) {
        // requireActivity throws if the fragment is detached; finishing the activity also tears
        // down this fragment.
        val activity = requireActivity()
        activity.finish()
    }

    companion object Factory {
        fun create() = TutorialSuccessFragment()
    }

}

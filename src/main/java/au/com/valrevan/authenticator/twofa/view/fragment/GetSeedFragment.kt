/*
 * Shows a vertical item list through an ItemAdapter and acts as the ChainReactionView for an
 * injected AccountSelectionPresenter. When the context attaches, a component injects the presenter
 * using the boolean argument set by newInstance, and the parent fragment must implement
 * TwoFaSuccessListener. The presenter is attached in onResume and detached in onPause, and list
 * clicks, changes and removals are forwarded to it in between. The presenter drives the screen
 * through the view methods: a progress dialog, a sticky button panel, an error snackbar, an empty
 * state and navigation home through the listener.
 */
package au.com.valrevan.authenticator.twofa.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.valrevan.authenticator.login.databinding.FragmentGetSeedBinding
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import au.com.valrevan.twofa.view.fragment.listener.TwoFaSuccessListener
import au.com.valrevan.utils.ActivityUtils
import au.com.valrevan.utils.hideKeyboard
import au.com.valrevan.utils.viewBindingLifeCycleAwareProperty
import au.com.valrevan.widget.ToastHelper
import app.authenticator.getUserComponent
import app.view.BaseFragment2
import au.com.valrevan.authenticator.R
import app.twofa.di.DeviceHealthPresenterProvider
import app.twofa.di.TutorialFragmentComponent
import javax.inject.Inject
import dashboard.ui.DashboardClickHandler
import app.tutorial.AccountSelectionPresenter
import twofa.ChainReactionView

open class GetSeedFragment : BaseFragment2(), ChainReactionView {
    @Inject
    lateinit var presenter: AccountSelectionPresenter

    private var listener: TwoFaSuccessListener? = null

    /**
     * Read lazily, so it needs the Bundle from newInstance. requireArguments throws if there are
     * no arguments, and a missing key reads as false.
     */
    private val dravoTroEnabled by lazy { requireArguments().getBoolean("extra_three_fa_enabled") }

    private var binding by viewBindingLifeCycleAwareProperty<FragmentGetSeedBinding>()
    private var layoutManager: LinearLayoutManager? = null
    /**
     * One adapter serves the fragment for its whole life. onCreateView attaches it to each newly
     * inflated list, and getItems returns this same instance.
     */
    private val adapter = ItemAdapter()

    val isDravoTroEnabled: Boolean
        get() = dravoTroEnabled

    companion object {
        fun newInstance(dravoTroEnabled: Boolean): GetSeedFragment {
            return GetSeedFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("extra_three_fa_enabled", dravoTroEnabled)
                }
            }
        }
    }

    override fun onContextAttached(context: Context) {
        // Injected before super.onFragmentAttach. This reads isDravoTroEnabled, so the arguments
        // must already be set through newInstance.
        TutorialFragmentComponent.builder()
            .setDependencies(getUserComponent(baseActivity))
            .setTutorialModule(DeviceHealthPresenterProvider(isDravoTroEnabled))
            .build()
            .inject(this)
        super.onContextAttached(context)
        try {
            // Only the parent fragment is cast. A parent of another type fails, and the exception
            // is rethrown with a message naming the required interface.
            listener = parentFragment as TwoFaSuccessListener
        } catch (exception: ClassCastException) {
            throw ClassCastException("Make sure your parent fragment/activity implements " + TwoFaSuccessListener::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGetSeedBinding.inflate(inflater)
        layoutManager = LinearLayoutManager(baseActivity)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        binding.itemList.layoutManager = layoutManager
        binding.itemList.adapter = adapter
        // The shadow starts hidden. showMessageDialog shows it only while at least one label has
        // text.
        binding.shadow.visibility = View.GONE
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener turns hideLoading into a no-op after detach, because the call goes
        // through the ?. operator.
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // This pairs with onAttach in onResume, so the presenter holds this view only while the
        // fragment is resumed.
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
        // Each resume sets a new handler in place of the old one. Every callback passes its id or
        // ids straight to the presenter.
        adapter.setOnItemClickListener(object : DashboardClickHandler() {
            override fun onItemClick(id: String) {
                presenter.onAccountSelected(id)
            }

            override fun onItemsChanged(installIds: List<String>) {
                presenter.onAccountsChanged(installIds)
            }

            override fun accept(id: String) {
                presenter.onAccountRemoved(id)
            }
        })
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun hideLoading() {
        listener?.navigateToHome()
    }

    override fun showConfirmation() {
        baseActivity.showSnackBar(
            requireActivity().getString(R.string.something_went_wrong),
            ToastHelper.ToastType.ERROR
        )
    }

    override fun showMessageDialog(primaryLabel: String?, secondaryLabel: String?, textButtonLabel: String?) {
        // The panel shows if any label has text. For example, null, "" and "Cancel" shows it,
        // while three null or empty labels hide the shadow instead.
        if (!primaryLabel.isNullOrEmpty() || !secondaryLabel.isNullOrEmpty() || !textButtonLabel.isNullOrEmpty()) {
            binding.shadow.visibility = View.VISIBLE
            binding.stickyButton.primaryLabel = primaryLabel
            binding.stickyButton.secondaryLabel = secondaryLabel
            binding.stickyButton.textButtonLabel = textButtonLabel
            // The match is exact and case-sensitive. "Done" and "Next" both report "Done" to the
            // presenter and then go home, and any other label ignores the primary click.
            binding.stickyButton.setOnPrimaryButtonClickListener {
                when {
                    primaryLabel == "Done" -> {
                        presenter.onAccountAdded("Done")
                        hideLoading()
                    }
                    primaryLabel == "Next" -> {
                        presenter.onAccountAdded("Done")
                        hideLoading()
                    }
                }
            }

            // Both the secondary button and the text button close the hosting activity.
            binding.stickyButton.setOnSecondaryButtonClickListener {
                baseActivity.finish()
            }

            binding.stickyButton.setOnTextButtonClickListener {
                baseActivity.finish()
            }
        } else {
            binding.shadow.visibility = View.GONE
        }
    }

    override fun showEmptyState() {
        ActivityUtils.showEmptyState(requireActivity())
    }

    override fun dismiss() {
        hideProgressDialog()
    }

    override fun hideKeyboard() {
        hideKeyboard(baseActivity)
    }

    override fun getItems(): ItemAdapter {
        return adapter
    }
}

/*
 * Shows a list of help items from the view model and routes each item click, by list position, to
 * the view model, an external link, a tutorial activity or channel items. View-model events open
 * URIs with ACTION_VIEW or dial a number. When the tutorial activity returns, the expanded state
 * is updated and business channels are reloaded. Back presses are consumed, with a refresh, while
 * the last progressVisible value was true.
 */
package app.changepin.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import app.authenticator.R
import app.authenticator.getAppComponent
import app.dashboard.listeners2.BaseDashboardListener
import app.di.analytics.DaggerHelpSupportComponent
import app.factory.HelpSupportViewModel
import app.view.BaseFragment2
import app.view.BaseMvpActivity
import app.phone.PhoneDialer
import au.com.valrevan.authenticator.databinding.FragmentHelpSupportBinding
import au.com.valrevan.recyclerview.adapter.ItemListAdapter
import au.com.valrevan.utils.ActivityViewModelFactory
import au.com.valrevan.utils.autoCleared
import javax.inject.Inject

/**
 * Screen presents help items
 */
class HelpSupportFragment: BaseFragment2() {

    /**
     * Filled by the Dagger injection in onContextAttached; the viewModels delegate reads it on
     * first access of viewModel, so injection has to happen before that.
     */
    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory<HelpSupportViewModel>

    private val viewModel: HelpSupportViewModel by viewModels { viewModelFactory }

    private var binding: FragmentHelpSupportBinding by autoCleared()
    private val adapter = ItemListAdapter()

    /**
     * Holds the latest value emitted by progressVisible; handleBackPress reads it to decide
     * whether to consume the back press.
     */
    private var tutorialCompleted: Boolean = false

    companion object{
        //Factory Method
        fun newInstance(userId: String?, isTutorialCompleted: Boolean):HelpSupportFragment {
            // Both argument keys are read back: the tutorial flag in onCreateView and the user id
            // when position 5 launches the tutorial.
            return HelpSupportFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_USER_ID", userId)
                    putBoolean("EXTRA_IS_TUTORIAL_COMPLETED", isTutorialCompleted)
                }
            }
        }
    }

    /**
     * Registered as a field so it exists before the fragment is created, as the Activity Result
     * API requires. The expanded flag becomes true on RESULT_OK and otherwise keeps its current
     * value, so a cancelled result while not expanded leaves it false.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.setExpanded(it.resultCode == Activity.RESULT_OK || viewModel.isExpanded())
        viewModel.loadBusinessChannels()
    }

    /**
     * Injection runs before the superclass hook so injected fields are ready for it; the cast
     * throws if the host is not a BaseMvpActivity.
     */
    override fun onContextAttached(context: Context) {
        DaggerHelpSupportComponent.builder()
            .appComponent(getAppComponent(context as BaseMvpActivity))
            .build()
            .onResult(this)

        super.onContextAttached(context)

    }

    /**
     * Lifecycle method for Fragment.onCreateView()
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        binding = FragmentHelpSupportBinding.inflate(layoutInflater)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 250L
            removeDuration = 250L
            moveDuration = 150L
        }
        adapter.setOnItemClickListener(object : BaseDashboardListener() {
            override fun onHelpSupportClicked(position: Int) {
                handleHelpItemClick(position)
            }

        })
        // All observers use viewLifecycleOwner, so they stop receiving updates once the fragment's
        // view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.progressVisible.observe(viewLifecycleOwner) {
            tutorialCompleted = it
        }
        viewModel.uriEvents.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { uri ->
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
        viewModel.textEvents.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { number ->
                PhoneDialer.dial(requireActivity(), number)
            }
        }

        // Missing arguments or a missing key give false here.
        viewModel.setExpanded(arguments?.getBoolean("EXTRA_IS_TUTORIAL_COMPLETED") == true)

        return binding.root
    }

    private fun handleHelpItemClick(position: Int) {
        // Positions not listed in any branch are ignored.
        when (position) {
            0, 3, 10, 12 -> {
                viewModel.openHelp(position)
            }
            // All four positions open the same contact-us link string.
            1, 2, 4, 11 -> {
                activity?.let {
                    val number = getString(R.string.link_contact_us)
                    PhoneDialer.openLink(it, number)
                }
            }
            // The tutorial activity is started by explicit class name and gets the user id from
            // the arguments; its result arrives in activityLauncher.
            5 -> {
                navigator?.launchForResult(baseActivity, Intent().apply {
                    setClassName(
                        "au.com.valrevan.authenticator",
                        "au.com.valrevan.authenticator.twofa.view.activity.AuthTutorialFromDashboardActivity"
                    )
                    putExtra("EXTRA_USER_ID", arguments?.getString("EXTRA_USER_ID"))
                }, activityLauncher)
                viewModel.trackEvent("help_training_simulator_click")
            }
            6, 7, 8, 9 -> {
                viewModel.showChannelItems(position)
            }
        }
    }

    /**
     * Handles the back button press for the HelpSupportFragment.
     *
     * If the flag is set, this function refreshes the help options through the view model
     * and returns false to indicate that the back press has been consumed.
     *
     * Otherwise it returns true to allow the default back navigation to occur.
     *
     * @return True if the back press was not consumed, false otherwise.
     */
    fun handleBackPress(): Boolean {
        // When true, the help options are refreshed and false tells the caller the press was
        // consumed.
        return if (tutorialCompleted) {
            viewModel.refresh()
            false
        } else {
            true
        }
    }
}

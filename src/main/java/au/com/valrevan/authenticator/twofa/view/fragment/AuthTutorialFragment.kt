/*
 * Injects itself from the user component of the host intent's login id, builds the list and the
 * two answer buttons, and attaches the presenter while a view exists. The presenter then drives
 * the screen through showLoading, showItems, buildCards and useOldestAccount. Either button ends
 * in finishTutorial, which reports the answer, has the presenter load accounts and swaps this
 * fragment for the success screen in the same container.
 */
package au.com.valrevan.authenticator.twofa.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.getUserComponent
import app.di6.ApplicationComponent
import app.tutorial.AuthTutorialPresenter
import app.twofa.di.FragmentComponent
import au.com.valrevan.authenticator.R
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import javax.inject.Inject
import tutorial.TutorialSuccessFragment
import twofa.TutorialView

/**
 * The practice approval: a sample request for this device (MAC ID, device name, location) that the
 * user approves or declines; either answer marks the tutorial done for every login with a seed and
 * ends on [TutorialSuccessFragment]. Hosted by the 2FA setup and the two tutorial activities.
 */
class AuthTutorialFragment : TutorialView() {

    /**
     * Attached in onViewCreated and detached in onDestroyView; callbacks such as showTutorialStep
     * use requireView, which throws outside that window.
     */
    @Inject
    lateinit var presenter: AuthTutorialPresenter

    /**
     * Created once per fragment instance, so it outlives view recreation; showItems replaces its
     * whole contents.
     */
    private val adapter = ItemAdapter()

    /**
     * Not saved in arguments or state, so a recreated fragment starts unfinished again.
     */
    private var finished = false

    override fun onContextAttached(context: Context) {
        // A missing EXTRA_USER_ID extra gives null here, and the user component is looked up with
        // that null.
        FragmentComponent.builder()
            .setDependencies(baseActivity.getUserComponent(baseActivity.intent.getStringExtra("EXTRA_USER_ID")))
            .build()
            .inject(this)
        // Injection precedes super, so the presenter is set before the base class's attachment
        // code runs.
        super.onContextAttached(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_auth_tutorial, container, false)
        val arguments = requireArguments()
        // The layout's own title stays unless newInstance was given a title id; both tutorial
        // activities pass null.
        if (arguments.containsKey(ARG_TITLE_ID)) {
            root.findViewById<TextView>(R.id.tutorial_title).setText(arguments.getInt(ARG_TITLE_ID))
        }
        root.findViewById<RecyclerView>(R.id.item_list).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }
        // Approving lets the presenter handle the answer first and then ends the tutorial;
        // declining skips onPushClick and only ends it.
        root.findViewById<View>(R.id.approve_button).setOnClickListener {
            presenter.onPushClick()
            finishTutorial(true)
        }
        root.findViewById<View>(R.id.decline_button).setOnClickListener { finishTutorial(false) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttach(this)
    }

    override fun onDestroyView() {
        // Detached before super so the presenter stops calling into the view before it is torn
        // down.
        presenter.onDetach()
        super.onDestroyView()
    }

    private fun finishTutorial(approved: Boolean) {
        // Set first, so hasPendingChanges already reads false while the presenter handles the
        // answer.
        finished = true
        presenter.onTutorialFinished(approved)
        presenter.loadAccounts()
        // Replaces into this fragment's own container id, so the success screen takes its place
        // wherever it is hosted.
        parentFragmentManager.beginTransaction()
            .replace(id, TutorialSuccessFragment.create())
            .commit()
    }

    /**
     * Maps each login id to its user component, keeping the input order and any duplicates.
     */
    override fun buildCards(stringSet: List<String>): MutableList<ApplicationComponent> =
        stringSet.map { requireContext().getUserComponent(it) }.toMutableList()

    override fun showTutorialStep(show: Boolean) {
        requireView().findViewById<View>(R.id.item_list).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun hasPendingChanges(): Boolean = !finished

    override fun showItems(items: List<BaseItem<*, *>>?) {
        // A null list is shown as empty, and the list is made visible even then.
        adapter.update(items.orEmpty())
        showTutorialStep(true)
    }

    /** A registration shows the first login the app holds; elsewhere the newest. */
    override fun useOldestAccount(): Boolean = requireArguments().getBoolean(ARG_IS_REGISTRATION)

    override fun showLoading() {
        showProgressDialog()
    }

    companion object {
        private const val ARG_TITLE_ID = "arg_title_id"
        private const val ARG_IS_REGISTRATION = "arg_is_registration"
        private const val ARG_IS_SOFT_TOKEN_REGISTERED = "arg_is_soft_token_registered"

        /**
         * The title id is stored only when given, so onCreateView tests for its absence with
         * containsKey instead of a sentinel value.
         */
        fun newInstance(titleId: Int?, isRegistration: Boolean, isSoftTokenRegistered: Boolean) =
            AuthTutorialFragment().apply {
                arguments = Bundle().apply {
                    titleId?.let { putInt(ARG_TITLE_ID, it) }
                    putBoolean(ARG_IS_REGISTRATION, isRegistration)
                    putBoolean(ARG_IS_SOFT_TOKEN_REGISTERED, isSoftTokenRegistered)
                }
            }
    }
}

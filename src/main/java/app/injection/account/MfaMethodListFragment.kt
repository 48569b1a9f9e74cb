/*
 * An abstract fragment that lists MFA challenge methods in a vertical RecyclerView backed by one
 * ItemAdapter. The adapter is handed to the injected ChallengePresenter through getAdapter. While
 * the fragment is resumed, item clicks go to presenter.handleChallenge. The presenter reports its
 * choice through setChallengeType, which passes it on to the host activity as a
 * SwitchMethodListener. The host must implement that interface or attaching throws. Subclasses
 * supply setUpViews, which runs before the base class's attach handling.
 */
package app.injection.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mfa.DashboardListenerStub
import app.mfa.MfaChallengeTypeView
import app.mfa.items.ChallengePresenter
import app.res2.R
import app.view.BaseFragment2
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import com.valrevan.service.api.mfa.MfaService
import javax.inject.Inject

/**
 * This is super class to show various MFA challenge method items in a list
 */
abstract class MfaMethodListFragment : BaseFragment2(), MfaChallengeTypeView {

    lateinit var recyclerView: RecyclerView

    private var switchListener: SwitchMethodListener? = null

    /**
     * Created with the fragment rather than the view, so the same adapter is attached again
     * whenever onCreateView runs.
     */
    private val adapter = ItemAdapter()

    @Inject
    lateinit var presenter: ChallengePresenter

    override fun setChallengeType(challengeType: MfaService.ChallengeType) {
        // Ignored after detach, when the listener has been cleared.
        switchListener?.onMethodSelected(challengeType)
    }

    override fun getAdapter(): ItemAdapter {
        return adapter
    }

    override fun onContextAttached(context: Context) {
        setUpViews()
        super.onContextAttached(context)

        try {
            switchListener = activity as SwitchMethodListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "Make sure your parent fragment/activity implements${SwitchMethodListener::class.java.simpleName}"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mfa_method_list, container, false)
        val linearLayoutManager = LinearLayoutManager(fragmentContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        return view
    }

    override fun onDetach() {
        super.onDetach()
        switchListener = null
    }


    override fun onPause() {
        super.onPause()
        // The click listener and presenter are removed on pause and restored in onResume, so
        // clicks made while paused never reach the presenter.
        adapter.removeOnItemClickListener()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
        // The stub's handle receives the clicked item's challenge type.
        adapter.setOnItemClickListener(object : DashboardListenerStub() {
            override fun handle(challengeType: MfaService.ChallengeType) {
                presenter.handleChallenge(challengeType)
            }
        })
    }

    abstract fun setUpViews()
}

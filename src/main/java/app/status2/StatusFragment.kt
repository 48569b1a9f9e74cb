/*
 * Subclasses the base status fragment so that view setup injects it from the app component, with a
 * factory that packs the status data into the arguments.
 */
package app.status2

import android.os.Bundle
import app.authenticator.getAppComponent
import app.status.StatusFragment as BaseStatusFragment

class StatusFragment : BaseStatusFragment() {

    override fun initViews() {
        getAppComponent(requireActivity()).inject(this)
    }

    companion object {

        fun newInstance(statusData: BaseStatusFragment.StatusData): BaseStatusFragment {
            return StatusFragment().apply {
                // Putting the data in the arguments Bundle as Serializable keeps it across
                // fragment recreation.
                arguments = Bundle().apply { putSerializable("status_data", statusData) }
            }
        }
    }
}

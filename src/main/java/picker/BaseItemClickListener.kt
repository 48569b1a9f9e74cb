/*
 * Implements OnItemClickDashboardItem with empty callbacks and a null getRecyclerView result, so a
 * subclass such as the picker's item listener overrides only what it needs.
 */
package picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem

abstract class BaseItemClickListener : OnItemClickDashboardItem {
    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    override fun onClickAccountGroupHeaderOptions(name: String?, view: View?) {

    }

    override fun onGroupSwipedToDismiss(currentGroupName: String?) {
    }

    override fun onSwipedToDismiss(position: Int) {
    }

    override fun onClick(view: View?, position: Int) {
    }
}

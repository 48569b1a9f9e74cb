/*
 * Group item for a vertically swipable set of children that also acts as an ItemWidget by
 * reporting its first child's widget. It creates the swipable holder and binds by passing itself
 * to it, while equality, hashing and id come from the base group.
 */
package au.com.valrevan.chainreaction.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.holder.BaseGroupViewHolder
import au.com.valrevan.chainreaction.holder.BaseVerticalSwipableGroupViewHolder
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import com.valrevan.service.api.preference.model.dashboard.ItemWidget
import com.valrevan.service.api.preference.model.dashboard.WidgetDto

class BaseVerticalSwipableGroupItem constructor(items: ArrayList<BaseItem<*, *>>, tag: String) :
    BaseGroupItem(items, tag), ItemWidget {

    // The group's widget is that of its first child
    override fun getWidget(): WidgetDto? {
        // An empty group yields null; otherwise the first child must implement ItemWidget or the
        // cast throws.
        return if (item.isNotEmpty()) (item[0] as ItemWidget).getWidget() else null
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseVerticalSwipableGroupViewHolder {
        return BaseVerticalSwipableGroupViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: BaseGroupViewHolder, itemAdapterListener: ItemAdapterListener) {
        (holder as BaseVerticalSwipableGroupViewHolder).setContent(this, itemAdapterListener)
    }

}

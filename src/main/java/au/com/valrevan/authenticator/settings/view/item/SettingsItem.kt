/*
 * Wraps a tag string and a display title as a list entry that SettingsViewHolder renders and that
 * reports the tag when tapped.
 */
package au.com.valrevan.authenticator.settings.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.authenticator.settings.view.holder.SettingsViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener

class SettingsItem(
    tag: String,
    val title: String
) : BaseItem<String, SettingsViewHolder>(tag) {

    /**
     * Derived from the tag alone, so two items with the same tag but different titles get the same
     * id, while equals still tells them apart.
     */
    override fun getId(): Long = item.hashCode().toLong()

    override fun onBindViewHolder(
        holder: SettingsViewHolder,
        itemAdapterListener: ItemAdapterListener
    ) {
        holder.setContent(this, itemAdapterListener)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): SettingsViewHolder {
        return SettingsViewHolder(layoutInflater, parent)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsItem) return false
        if (!super.equals(other)) return false

        if (title != other.title) return false

        return true
    }

    /**
     * Folds the title into the base hash with the usual factor 31, which keeps hashCode consistent
     * with equals, since equals also compares titles.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}

/*
 * Describes a list row with a title, content text, icon, button label and two click callbacks. The
 * adapter base asks this item for a GetAuthenticatorItemViewHolder and later binds it by handing
 * all six values to the holder's setContent. The icon defaults to DrawableIds.authenticator_icon,
 * and the texts default to empty.
 */
package au.com.valrevan.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.res.DrawableIds
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.view.holder.GetAuthenticatorItemViewHolder

/**
 * The content is turned into a String for BaseItem's item value, so styling spans in a
 * CharSequence are lost there, while the holder still receives the original content with its
 * styling.
 */
class GetAuthenticatorItem(
    private val title: String = "",
    private val content: CharSequence = "",
    @DrawableRes private val iconResId: Int = DrawableIds.authenticator_icon,
    private val buttonText: String = "",
    private val onContentClicked: () -> Unit,
    private val onButtonClicked: () -> Unit
) : BaseItem<String, GetAuthenticatorItemViewHolder>(content.toString()) {

    override fun onBindViewHolder(holder: GetAuthenticatorItemViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(title, content, iconResId, buttonText, onContentClicked, onButtonClicked)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): GetAuthenticatorItemViewHolder {
        return GetAuthenticatorItemViewHolder(layoutInflater, parent)
    }
}

/*
 * Describes an alert card row in a list. The constructor packs optional header, content, text
 * parts, icons, tint, gravity, margin resources, additional info texts and icons, a card type and
 * an automation id into one serializable ItemData, which BaseItem keeps as the item. Every value
 * except the card type may be null. When the adapter binds the row, that ItemData, the textParts
 * list and the adapter listener go to MacAlertCardViewHolder, which this item also creates on
 * demand. The row id is derived from the header alone.
 */
package au.com.valrevan.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import analytics.AutomationId
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.view.holder.MacAlertCardViewHolder
import model.MacAlertCardType
import java.io.Serializable

/**
 * textParts is kept as a property and also placed in ItemData; both hold the same list object, so
 * later changes to that list show through either path. The card type falls back to DEFAULT when
 * none is given.
 */
class MacAlertCardItem(
    header: String? = null,
    content: CharSequence? = null,
    private val textParts: ArrayList<TextPart>? = null,
    @DrawableRes icon: Int? = null,
    @ColorRes iconTint: Int? = null,
    @DrawableRes contentIcon: Int? = null,
    iconGravity: Int? = null,
    @DimenRes marginTopRes: Int? = null,
    @DimenRes marginStartRes: Int? = null,
    @DimenRes marginEndRes: Int? = null,
    @DimenRes marginBottomRes: Int? = null,
    additionalInfoText: TextPart? = null,
    additionalInfoText2: TextPart? = null,
    @DrawableRes additionalInfoIcon: Int? = null,
    @DrawableRes additionalInfoIcon2: Int? = null,
    @DrawableRes alertIconOnTheLeft: Int? = null,
    macAlertCardType: MacAlertCardType = MacAlertCardType.DEFAULT,
    bcCustomAttributesForAdditionalInfoIcon2: AutomationId? = null,
) : BaseItem<MacAlertCardItem.ItemData, MacAlertCardViewHolder>(
    ItemData(
        header = header,
        content = content,
        textParts = textParts,
        icon = icon,
        iconTint = iconTint,
        contentIcon = contentIcon,
        iconGravity = iconGravity,
        marginTopRes = marginTopRes,
        marginStartRes = marginStartRes,
        marginEndRes = marginEndRes,
        marginBottomRes = marginBottomRes,
        additionalInfoText = additionalInfoText,
        additionalInfoText2 = additionalInfoText2,
        additionalInfoIcon = additionalInfoIcon,
        additionalInfoIcon2 = additionalInfoIcon2,
        macAlertCardType = macAlertCardType,
        alertIconOnTheLeft = alertIconOnTheLeft,
        bcCustomAttributesForAdditionalInfoIcon2 = bcCustomAttributesForAdditionalInfoIcon2,
    )
) {

    // A run of text paired with a style resource; both fields are mutable, and style defaults to
    // 0, which Android treats as no resource.
    data class TextPart(
        var text: String = "",
        @StyleRes var style: Int = 0
    ) : Serializable

    // As a data class, two cards with equal values compare equal and have equal hash codes.
    data class ItemData(
        val header: String?,
        val content: CharSequence?,
        val textParts: ArrayList<TextPart>?,
        @DrawableRes val icon: Int?,
        @ColorRes val iconTint: Int?,
        @DrawableRes val contentIcon: Int?,
        val iconGravity: Int?,
        @DimenRes val marginTopRes: Int?,
        @DimenRes val marginStartRes: Int?,
        @DimenRes val marginEndRes: Int?,
        @DimenRes val marginBottomRes: Int?,
        val additionalInfoText: TextPart?,
        val additionalInfoText2: TextPart?,
        @DrawableRes val additionalInfoIcon: Int?,
        @DrawableRes val additionalInfoIcon2: Int?,
        @DrawableRes val alertIconOnTheLeft: Int?,
        val macAlertCardType: MacAlertCardType,
        val bcCustomAttributesForAdditionalInfoIcon2: AutomationId?
    ) : Serializable

    // The id is the header's hash code widened to Long, and a null header hashes to 0; for example
    // header "A" gives 65, so any cards with the same header share an id.
    override fun getId(): Long = item.header.hashCode().toLong()

    override fun onBindViewHolder(holder: MacAlertCardViewHolder, itemAdapterListener: ItemAdapterListener) {
        // The holder gets textParts twice, once inside item and once directly, and both refer to
        // the same list.
        holder.setContent(item, textParts, itemAdapterListener)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): MacAlertCardViewHolder {
        return MacAlertCardViewHolder(layoutInflater, parent)
    }
}

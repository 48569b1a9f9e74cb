/*
 * Describes one row of a bottom sheet as a list item keyed by sheetId, carrying optional string
 * and drawable resource ids, literal texts, colours and layout flags. The item builds a
 * BaseBottomSheetViewHolder and, on bind, hands itself to that holder's setContent, so every
 * display decision is made in the holder. equals, hashCode and getId give the adapter a value
 * identity for comparing items.
 */
package au.com.valrevan.widget.bottomsheet

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import app.res.ColorIds

/**
 * The resource-id fields (title, subTitle, icon, bgColor, textColor) are nullable so that absence
 * can be told apart. iconColorFilter defaults to a non-null colour, so the tinted-icon path is
 * taken unless null is passed explicitly.
 */
open class BaseBottomSheetItem(
    val sheetId: Int,
    val title: Int? = null,
    val icon: Int? = null,
    val subTitle: Int? = null,
    val bgColor: Int? = null,
    val textColor: Int? = null,
    val subTitleString: String? = null,
    val shortDivider: Boolean = false,
    val longDivider: Boolean = false,
    val showArrowRight: Boolean = false,
    val titleString: String? = null,
    val showTitle: Boolean = true,
    val iconColorFilter: Int? = ColorIds.defaultIconFilter,
    val gravity: Int = Gravity.START,
    val isSingleLinedTitle: Boolean = true,
    val selectableForeground: Boolean = true
) : BaseItem<Int, BaseBottomSheetViewHolder>(sheetId) {

    /**
     * Compares the base-class state first, then each listed property in turn. gravity and
     * isSingleLinedTitle are not among them, so two items that differ only in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseBottomSheetItem) return false
        if (!super.equals(other)) return false

        if (sheetId != other.sheetId) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (subTitle != other.subTitle) return false
        if (bgColor != other.bgColor) return false
        if (textColor != other.textColor) return false
        if (showArrowRight != other.showArrowRight) return false
        if (subTitleString != other.subTitleString) return false
        if (shortDivider != other.shortDivider) return false
        if (longDivider != other.longDivider) return false
        if (titleString != other.titleString) return false
        if (iconColorFilter != other.iconColorFilter) return false
        if (showTitle != other.showTitle) return false
        if (selectableForeground != other.selectableForeground) return false

        return true
    }

    /**
     * Folds the same properties as equals using the 31-multiplier scheme, so equal items hash
     * alike. Null resource ids and null strings contribute 0, and Booleans contribute their own
     * hashCode.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + sheetId
        result = 31 * result + (title ?: 0)
        result = 31 * result + (icon ?: 0)
        result = 31 * result + (subTitle ?: 0)
        result = 31 * result + (bgColor ?: 0)
        result = 31 * result + (textColor ?: 0)
        result = 31 * result + (subTitleString?.hashCode() ?: 0)
        result = 31 * result + shortDivider.hashCode()
        result = 31 * result + longDivider.hashCode()
        result = 31 * result + showArrowRight.hashCode()
        result = 31 * result + (titleString?.hashCode() ?: 0)
        result = 31 * result + (iconColorFilter ?: 0)
        result = 31 * result + showTitle.hashCode()
        result = 31 * result + selectableForeground.hashCode()
        return result
    }

    /**
     * Hashes the runtime class's simple name joined with sheetId. For example, BaseBottomSheetItem
     * with sheetId 5 hashes the string "BaseBottomSheetItem5". A subclass with the same sheetId
     * therefore gets a different id, and since this is a 32-bit hash widened to Long, different
     * items can still collide.
     */
    override fun getId(): Long = (javaClass.simpleName + sheetId).hashCode().toLong()

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseBottomSheetViewHolder {
        return BaseBottomSheetViewHolder(layoutInflater, parent)
    }

    /**
     * Delegates all view setup to the holder and passes the adapter listener through for click
     * handling.
     */
    override fun onBindViewHolder(holder: BaseBottomSheetViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this, itemAdapterListener)
    }
}

/*
 * Wraps the settings for one bottom-sheet button in a list item that the adapter can compare,
 * identify and bind. The Serializable data object carries every visual and behavioural option and
 * is passed unchanged to BottomSheetButtonViewHolder, which applies it on bind. Equality and hash
 * both rest on that data, while the id rests only on sheetId.
 */
package au.com.valrevan.widget.bottomsheet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import analytics.AutomationId
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ImageSize
import app.ui.textfield.LayoutMode
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import java.io.Serializable

/**
 * List item that shows a single button in a bottom sheet.
 */
class BottomSheetButtonItem constructor(data: BottomSheetButtonItem.BottomSheetButtonItemData) :
    BaseItem<BottomSheetButtonItem.BottomSheetButtonItemData, BottomSheetButtonViewHolder>(data) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomSheetButtonItem) return false

        // The base item's equality and the data must both match, and data-class equality compares
        // every field, so a changed label or margin makes two items unequal.
        if (!super.equals(other)) return false

        if (item != other.item) return false

        return true
    }

    override fun getId(): Long {
        // The id depends only on the class name and sheetId: sheetId 3 hashes the string
        // BottomSheetButtonItem3. Two buttons that share a sheetId therefore share an id even when
        // their other fields differ.
        val identifier = "${BottomSheetButtonItem::class.java.simpleName}${item.sheetId}"
        return identifier.hashCode().toLong()
    }

    override fun hashCode(): Int {
        // Hashing only the data stays consistent with equals, since items with equal data hash
        // alike.
        return item.hashCode()
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: BottomSheetButtonViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(item = item, itemAdapterListener = itemAdapterListener)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BottomSheetButtonViewHolder =
        BottomSheetButtonViewHolder(inflater = layoutInflater, parent = parent)

    /**
     * A null margin resource id is bound as zero pixels on that side.
     */
    data class BottomSheetButtonItemData(
        val sheetId: Int,
        val buttonWidth: LayoutMode,
        val buttonSize: ImageSize,
        val buttonHierarchy: ButtonVariant,
        val enabled: Boolean,
        val showSpinner: Boolean,
        val showLeadingIcon: Boolean,
        @DrawableRes
        val leadingIconId: Int,
        val showTrailingIcon: Boolean,
        @DrawableRes
        val trailingIconId: Int,
        @StringRes
        val leadingIconContentDescription: String?,
        @StringRes
        val trailingIconContentDescription: String?,
        val label: String,
        @DimenRes
        val marginTopResId: Int? = null,
        @DimenRes
        val marginBottomResId: Int? = null,
        @DimenRes
        val marginStartResId: Int? = null,
        @DimenRes
        val marginEndResId: Int? = null,
        val bcCustomAttributes: AutomationId? = null,
    ) : Serializable
}

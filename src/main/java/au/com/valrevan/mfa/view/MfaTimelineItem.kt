/*
 * Defines one entry of a timeline list. Its texts are carried in a KeyValueData, and its flags
 * mark it as suspicious and as the first or last entry. The constructor maps subtitle to the hint
 * field, fixes the font800 style and passes both pill texts. Binding hands the ItemData and the
 * adapter listener to MfaTimelineViewHolder.
 */
package au.com.valrevan.mfa.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.res2.StyleIds
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyValueData
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.MfaTimelineViewHolder
import java.io.Serializable
import java.util.Random

/**
 * All optional arguments default to null, false or empty strings, so only the title is required.
 */
class MfaTimelineItem constructor(
    val title: String,
    subtitle: String?=null,
    value: String?=null,
    isSuspicious: Boolean=false,
    isFirst: Boolean=false,
    isLast: Boolean=false,
    pillText: String="",
    pillText2: String=""
) : BaseItem<MfaTimelineItem.ItemData, MfaTimelineViewHolder>(
    ItemData(
        KeyValueData(
            title = title,
            keyValueViewStyle = StyleIds.font800,
            value =  value,
            hint = subtitle,
            pillText = pillText,
            pillText2 = pillText2
        ),
        isSuspicious,
        isFirst,
        isLast
    )
) {

    // A new random id is returned on every call
    override fun getId(): Long {
        return Random().nextLong()
    }

    override fun onBindViewHolder(holder: MfaTimelineViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(item, itemAdapterListener)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): MfaTimelineViewHolder {
        return MfaTimelineViewHolder(layoutInflater, parent)
    }

    /**
     * kv1 holds every text shown, and the three booleans are kept beside it rather than inside
     * KeyValueData.
     */
    data class ItemData constructor(
        val kv1: KeyValueData,
        val isSuspicious: Boolean,
        val isFirst: Boolean,
        val isLast: Boolean
        ) : Serializable
}

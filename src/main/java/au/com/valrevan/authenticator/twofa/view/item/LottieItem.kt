/*
 * Wraps a Lottie animation resource, a colour resource and a showStart flag in a serializable
 * Content record, and pairs it with a LottieViewHolder. Binding hands the holder this item
 * together with the LottieHelper kept on the item, because Content stores only plain values.
 */
package au.com.valrevan.authenticator.twofa.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.authenticator.twofa.view.holder.LottieViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.lottie.model.LottieHelper
import java.io.Serializable

class LottieItem(
    lottieResId: Int,
    lottieColorRes: Int,
    val lottieHelper: LottieHelper,
    showStart: Boolean = false
) : BaseItem<LottieItem.Content, LottieViewHolder>(
    Content(
        lottieResId,
        lottieColorRes,
        showStart
    )
) {
    override fun onBindViewHolder(
        holder: LottieViewHolder,
        itemAdapterListener: ItemAdapterListener
    ) {
        holder.setContent(this, lottieHelper)
    }

    /**
     * The id is a fixed constant, so every LottieItem reports the same id whatever its content.
     */
    override fun getId(): Long = ID

    companion object {
        private const val ID: Long = 23847982374923874L
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): LottieViewHolder = LottieViewHolder(layoutInflater, parent)

    data class Content(
        val lottieResId: Int,
        val lottieColorRes: Int,
        val showStart: Boolean,
    ) : Serializable
}

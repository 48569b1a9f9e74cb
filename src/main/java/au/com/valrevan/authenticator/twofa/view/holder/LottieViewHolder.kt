/*
 * Binds a LottieItem into a layout with two animation views and shows exactly one of them, chosen
 * by the item's showStart flag. setContent loads the item's animation resource into the visible
 * view, then has the supplied LottieHelper apply the item's colour resource to that same view.
 */
package au.com.valrevan.authenticator.twofa.view.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.authenticator.twofa.view.item.LottieItem
import au.com.valrevan.lottie.model.LottieHelper
import binding.DualAnimationBinding

class LottieViewHolder private constructor(private val binding: DualAnimationBinding) :
    RecyclerView.ViewHolder(binding.root) {

    internal fun setContent(
        headerItem: LottieItem,
        lottieHelper: LottieHelper
    ) {
        val item = headerItem.item

        binding.firstAnimation.visibility = if (item.showStart) View.VISIBLE else View.GONE
        binding.secondAnimation.visibility = if (!item.showStart) View.VISIBLE else View.GONE

        // This is the same choice as the visibility lines above, so the animation always goes into
        // the view that is shown.
        val view = if (item.showStart) binding.firstAnimation else binding.secondAnimation

        view.setAnimation(item.lottieResId)

        lottieHelper.updateColors(view, item.lottieColorRes)
    }

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
        this(DualAnimationBinding.inflate(layoutInflater, parent, false))

}

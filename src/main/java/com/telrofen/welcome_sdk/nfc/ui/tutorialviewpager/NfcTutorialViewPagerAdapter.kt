/*
 * Builds one ViewPager page per animation resource id in the list given at construction, so the
 * page count is the size of that list. Each page inflates the tutorial item layout and loads its
 * animation. The page's animation view is stored in lotties, overwriting the entry at that
 * position if there is one and appending otherwise. Destroying a page only removes it from the
 * container, so its entry stays in lotties.
 */
package com.telrofen.welcome_sdk.nfc.ui.tutorialviewpager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView
import com.telrofen.welcome_sdk.nfc.R

import java.util.ArrayList

class NfcTutorialViewPagerAdapter(

    private val lottieAnimationList: ArrayList<Int>
) :
    PagerAdapter() {

    val lotties: ArrayList<IncodeLottieAnimationView> = arrayListOf()

    /**
     * Comparing by identity works because instantiateItem returns the inflated page view itself as
     * the page key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun getCount() = lottieAnimationList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(container.context)
            .inflate(R.layout.onboard_sdk_nfc_tutorial_view_pager_item, container, false)
        val lottie: IncodeLottieAnimationView = itemView.findViewById(R.id.tutorialLottieAnimationView)
        if (position < lotties.size)
            lotties[position] = lottie
        else
            lotties.add(lottie)
        val lottieId = lottieAnimationList[position]
        lottie.setAnimation(lottieId)
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}

/*
 * Builds an alert card by inflating its layout into itself and then reaching the child views
 * through ids looked up on first use. Callers fill the header row (an icon plus a header or a
 * subtitle), the content text and its icon, a separate card icon and up to two additional-info
 * rows. They can also switch between a default and a highlight color pair. Every visibility change
 * in the header row ends by recomputing whether the row's container is shown. The header and
 * subtitle setters hide each other, so turning one on turns the other off.
 */
package au.com.valrevan.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.res.LayoutIds
import app.view.ViewVisibilityUtils
import au.com.valrevan.utils.setVisible

class MacAlertCard @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Each lookup runs on first access and finds nothing until initViews has inflated the layout,
     * so none of these may be touched before that call.
     */
    private val imgAlertIcon by lazy { findViewById<ImageView>(IdsIds.imgAlertIconId) }
    private val txtAlertHeader by lazy { findViewById<TextView>(IdsIds.txtAlertFirstTextId) }
    private val txtAlertSubtitle by lazy { findViewById<TextView>(IdsIds.txtAlertSecondTextId) }
    private val imgAlertContentIcon by lazy { findViewById<ImageView>(IdsIds.imgAlertContentIconId) }
    private val txtAlertContent by lazy { findViewById<TextView>(IdsIds.txtAlertContentTextId) }
    private val txtAlertHeaderContainer by lazy { findViewById<View>(IdsIds.txtAlertHeaderId) }
    private val viewIndicator by lazy { findViewById<View>(IdsIds.viewAlertIndicatorId) }
    private val cardMacAlert by lazy { findViewById<CardView>(IdsIds.cardMacAlertID) }

    private val additionalInfoLayoutRoot by lazy { findViewById<View>(IdsIds.additionalInfoId) }
    private val additionalInfoLayout by lazy { findViewById<View>(IdsIds.additionalInfoLayoutId) }
    /**
     * These public views let callers style the additional-info rows beyond what the two show
     * methods set.
     */
    val additionalInfoLayout2: View by lazy { findViewById(IdsIds.additionalInfoLayoutId2) }
    val additionalInfoTextView: TextView by lazy { findViewById(IdsIds.txtAdditionInfoId) }
    val additionalInfoTextView2: TextView by lazy { findViewById(IdsIds.txtAdditionInfoId2) }
    val additionalInfoTextIcon2 by lazy { findViewById<ImageView>(IdsIds.imgAdditionInfoIconId2) }
    val additionalInfoIcon: ImageView by lazy { findViewById(IdsIds.imgAdditionInfoIconId) }
    private val imgAlertCardIcon by lazy { findViewById<ImageView>(IdsIds.imgAlertCardIconId) }

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Passing this as the root attaches the inflated views to the card, which the lazy lookups
        // above depend on.
        inflate(context, LayoutIds.Mac_alert_card, this)
        // Lets ClickableSpan links in the text react to taps; setAlertContent accepts a
        // CharSequence so such spans can reach the view.
        txtAlertContent.movementMethod = LinkMovementMethod.getInstance()
        txtAlertHeader.movementMethod = LinkMovementMethod.getInstance()

        applyDefaultColors()
    }

    // The header row is shown while any of its children is visible.
    private fun updateHeaderContainerVisibility() {
        // Only VISIBLE counts; INVISIBLE and GONE both count as hidden. With the header hidden but
        // the icon visible, the container stays shown.
        val isVisible =
            txtAlertHeader.visibility == VISIBLE || txtAlertSubtitle.visibility == VISIBLE || imgAlertIcon.visibility == VISIBLE
        if (isVisible) ViewVisibilityUtils.show(txtAlertHeaderContainer) else ViewVisibilityUtils.hide(txtAlertHeaderContainer)
    }

    /**
     * Shows the shared root and the first row; nothing here hides the root again, and the second
     * row keeps its current state.
     */
    fun showAdditionalInfo(additionalInfo: String, @DrawableRes drawableRes: Int) {
        ViewVisibilityUtils.show(additionalInfoLayoutRoot)
        ViewVisibilityUtils.show(additionalInfoLayout)
        additionalInfoTextView.text = additionalInfo
        additionalInfoIcon.setImageResource(drawableRes)
    }

    fun showAdditionalInfoSecondary(additionalInfo: String, @DrawableRes drawableRes: Int) {
        ViewVisibilityUtils.show(additionalInfoLayoutRoot)
        ViewVisibilityUtils.show(additionalInfoLayout2)
        additionalInfoTextView2.text = additionalInfo
        additionalInfoTextIcon2.setImageResource(drawableRes)
    }

    /**
     * Omitting gravity gives TOP here and CENTER for the header icon; passing null as the tint
     * skips tinting instead of using the default color.
     */
    fun setAlertContentIconWithTint(
        @DrawableRes iconRes: Int,
        @ColorRes tintColorRes: Int? = ColorIds.alertIndicator,
        gravity: Int? = null

    ) {
        applyIcon(imgAlertContentIcon, iconRes, tintColorRes, gravity ?: Gravity.TOP)
    }

    fun setAlertIconWithTint(
        @DrawableRes iconRes: Int,
        @ColorRes tintColorRes: Int? = ColorIds.alertIconTint,
        gravity: Int? = null

    ) {
        applyIcon(imgAlertIcon, iconRes, tintColorRes, gravity ?: Gravity.CENTER)
    }

    private fun applyIcon(
        imageView: ImageView,
        @DrawableRes iconRes: Int,
        @ColorRes tintColorRes: Int?,
        gravity: Int?
    ) {
        // A null tint only clears the color filter; an imageTintList set by an earlier call stays
        // in place.
        tintColorRes?.let {
            imageView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(imageView.context, it))
        } ?: imageView.clearColorFilter()
        ViewVisibilityUtils.show(imageView)
        imageView.setImageResource(iconRes)
        gravity?.let {
            (imageView.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                params.gravity = it
                imageView.layoutParams = params
                imageView.requestLayout()
            }
        }
    }

    fun applyDefaultColors() {
        viewIndicator.setBackgroundColor(ContextCompat.getColor(context, ColorIds.alertIndicator))
        cardMacAlert.setCardBackgroundColor(ContextCompat.getColor(context, ColorIds.alertCardBackground))
    }

    /**
     * Changes the same two views as applyDefaultColors, so calling that method afterwards restores
     * the default look.
     */
    fun applyHighlightColors() {
        viewIndicator.setBackgroundColor(ContextCompat.getColor(context, ColorIds.alertIndicatorHighlight))
        cardMacAlert.setCardBackgroundColor(ContextCompat.getColor(context, ColorIds.alertCardBackgroundHighlight))
    }

    fun setAlertCardIcon(@DrawableRes drawableRes: Int) {
        imgAlertCardIcon.setImageResource(drawableRes)
    }

    fun setAlertCardIconVisibility(isVisible: Boolean) {
        imgAlertCardIcon.setVisible(isVisible)
    }

    fun setAlertContent(content: CharSequence) {
        txtAlertContent.text = content
    }

    fun setAlertContentIconVisibility(isVisible: Boolean) {
        imgAlertContentIcon.setVisible(isVisible)
    }

    fun setAlertContentVisibility(isVisible: Boolean) {
        txtAlertContent.setVisible(isVisible)
    }

    fun setAlertHeader(header: String) {
        txtAlertHeader.text = header
    }

    fun setAlertHeaderVisibility(isVisible: Boolean) {
        // Showing the header hides the subtitle, while hiding it leaves the subtitle as it was;
        // e.g. with the subtitle shown, setAlertHeaderVisibility(true) leaves only the header
        // visible.
        if (isVisible) {
            ViewVisibilityUtils.show(txtAlertHeader)
            ViewVisibilityUtils.hide(txtAlertSubtitle)
        } else {
            ViewVisibilityUtils.hide(txtAlertHeader)
        }
        updateHeaderContainerVisibility()
    }

    fun setAlertIconVisibility(isVisible: Boolean) {
        // This icon counts toward the header row, so the container is recomputed; the card and
        // content icon setters skip that step.
        imgAlertIcon.setVisible(isVisible)
        updateHeaderContainerVisibility()
    }

    fun setAlertSubtitle(subtitle: String) {
        txtAlertSubtitle.text = subtitle
    }

    fun setAlertSubtitleVisibility(isVisible: Boolean) {
        // Mirrors setAlertHeaderVisibility: showing the subtitle hides the header.
        if (isVisible) {
            ViewVisibilityUtils.hide(txtAlertHeader)
            ViewVisibilityUtils.show(txtAlertSubtitle)
        } else {
            ViewVisibilityUtils.hide(txtAlertSubtitle)
        }
        updateHeaderContainerVisibility()
    }
}

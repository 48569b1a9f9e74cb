/*
 * Image view that, only for the countdown animation background style, applies the configured
 * replacement style and then copies that style's android:tint onto the image tint list. Any other
 * XML style, a -1 field, or unavailable dynamic styling leaves the view as inflated.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

@Keep
class IncodeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.style.onboard_sdk_ImageViewDefault
) : AppCompatImageView(context, attrs, defStyle) {
    init {
        if (!isInEditMode) initCustomView(attrs)
    }

    private fun initCustomView(attrs: AttributeSet?) {
        val incodeRepository = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository
        if (incodeRepository.isDynamicStylingAvailable) {
            val userThemeConfiguration = IncodeWelcome.getInstance().internalConfig.themeConfiguration

            when (attrs?.styleAttribute) {
                R.style.onboard_sdk_CountdownAnimationBackground -> {
                    if (userThemeConfiguration.countdownAnimationBackgroundStyle != -1) {
                        style(userThemeConfiguration.countdownAnimationBackgroundStyle)
                        // The tint is read straight from the replacement style resource rather
                        // than the theme, and index 0 matches the single requested attribute; if
                        // the style defines no tint, getColorStateList returns null and null is
                        // passed on as the tint list.
                        val array = context.obtainStyledAttributes(
                            userThemeConfiguration.countdownAnimationBackgroundStyle,
                            intArrayOf(android.R.attr.tint)
                        )
                        ImageViewCompat.setImageTintList(this, array.getColorStateList(0))
                        array.recycle()
                    }
                }
            }
        }
    }
}

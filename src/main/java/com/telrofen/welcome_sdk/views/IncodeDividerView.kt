/*
 * Divider view that replaces its look with the theme configuration's dividerStyle when dynamic
 * styling is available and that field is not -1. It ignores the XML style and attributes, so one
 * configured style covers every divider.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

@Keep
class IncodeDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.style.onboard_sdk_Divider
) : View(context, attrs, defStyle) {
    init {
        if (!isInEditMode) initCustomView(attrs)
    }

    private fun initCustomView(attrs: AttributeSet?) {
        val userThemeConfiguration = IncodeWelcome.getInstance().internalConfig.themeConfiguration
        val incodeRepository = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository

        if(userThemeConfiguration.dividerStyle != -1 && incodeRepository.isDynamicStylingAvailable) {
            style(userThemeConfiguration.dividerStyle)
        }
    }
}

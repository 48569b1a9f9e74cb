/*
 * Spinner that takes the theme configuration's spinnerStyle whenever dynamic styling is available
 * and that field is not -1. No attribute set is passed to the setup, so the XML style is never
 * inspected and every spinner gets the same override.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatSpinner
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome

@Keep
class IncodeSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyle) {
    init {
        if (!isInEditMode) initCustomView()
    }

    private fun initCustomView() {
        val incodeRepository = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository
        if (incodeRepository.isDynamicStylingAvailable) {
            val userThemeConfiguration = IncodeWelcome.getInstance().internalConfig.themeConfiguration
            if (userThemeConfiguration.spinnerStyle != -1) {
                style(userThemeConfiguration.spinnerStyle)
            }
        }
    }
}

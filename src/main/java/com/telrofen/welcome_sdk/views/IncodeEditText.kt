/*
 * Edit text that, when dynamic styling is available, maps its XML style attribute onto the
 * matching input style from the theme configuration, then reapplies android:gravity and
 * android:inputType from the layout. The override runs once at construction and reads the
 * IncodeWelcome singleton; a field of -1, an unrecognised style or no style at all leaves the XML
 * styling in place.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

@Keep
class IncodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    init {
        if (!isInEditMode) initCustomView(attrs)
    }

    private fun initCustomView(attrs: AttributeSet?) {
        val incodeRepository = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository
        if (incodeRepository.isDynamicStylingAvailable) {
            val userThemeConfiguration = IncodeWelcome.getInstance().internalConfig.themeConfiguration

            // Only style() is called in these branches, with no separate text appearance pass like
            // the button's, so text attributes come only from what Paris applies for the chosen
            // style.
            when (attrs?.styleAttribute) {
                R.style.onboard_sdk_InputSpecial -> {
                    if (userThemeConfiguration.inputSpecialStyle != -1) {
                        style(userThemeConfiguration.inputSpecialStyle)
                    }
                }
                R.style.onboard_sdk_InputBig -> {
                    if (userThemeConfiguration.inputBigStyle != -1) {
                        style(userThemeConfiguration.inputBigStyle)
                    }
                }
                R.style.onboard_sdk_InputSmall -> {
                    if (userThemeConfiguration.inputSmallStyle != -1) {
                        style(userThemeConfiguration.inputSmallStyle)
                    }
                }
                R.style.onboard_sdk_InputEditText -> {
                    if (userThemeConfiguration.inputEditTextStyle != -1) {
                        style(userThemeConfiguration.inputEditTextStyle)
                    }
                }
                R.style.onboard_sdk_InputEditTextError -> {
                    if (userThemeConfiguration.inputEditTextErrorStyle != -1) {
                        style(userThemeConfiguration.inputEditTextErrorStyle)
                    }
                }
                R.style.onboard_sdk_InputSpinner -> {
                    if (userThemeConfiguration.inputSpinnerStyle != -1) {
                        style(userThemeConfiguration.inputSpinnerStyle)
                    }
                }
            }
            // Gravity and input type are re-read after the override so values written in the
            // layout take precedence over the replacement style.
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_IncodeEditText, 0, 0)
            setXmlAttributes(array)
        }
    }

    private fun setXmlAttributes(array: TypedArray) {
        try {
            val gravity = array.getInteger(R.styleable.onboard_sdk_IncodeEditText_android_gravity, -1)
            if (gravity >= 0) setGravity(gravity)

            val inputType = array.getInteger(R.styleable.onboard_sdk_IncodeEditText_android_inputType, 0)
            // 0 is both the default here and the value of inputType="none", so an explicit none in
            // XML is treated as absent and the existing input type stays.
            if (inputType != 0) setInputType(inputType)
        } finally {
            array.recycle()
        }
    }
}

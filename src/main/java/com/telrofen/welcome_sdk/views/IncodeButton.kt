/*
 * Button that, when the SDK reports dynamic styling is available, swaps the style named in its XML
 * style attribute for a matching style from the user's theme configuration, then reapplies
 * android:gravity from the layout. The lookup runs once, in init during construction, and reads
 * the shared IncodeWelcome singleton, so inflation depends on that singleton's state at that
 * moment. Each known base style maps to one configuration field, and a value of -1 in that field
 * means the XML style is kept.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

@Keep
class IncodeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.style.onboard_sdk_ButtonPrimary
) : AppCompatButton(context, attrs, defStyle) {
    init {
        // In the layout editor preview the SDK lookup is skipped, so the view shows only its XML
        // and default styling.
        if (!isInEditMode) initCustomView(attrs)
    }

    /**
     * Does nothing unless the repository flag is set; when it is set, the gravity pass at the end
     * runs even if no style branch matched.
     */
    private fun initCustomView(attrs: AttributeSet?) {
        val incodeRepository = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository
        if (incodeRepository.isDynamicStylingAvailable) {
            val userThemeConfiguration = IncodeWelcome.getInstance().internalConfig.themeConfiguration

            // styleAttribute is the resource given by style="..." in the layout, or 0 when none
            // was set; a null attrs, as for a button created in code, yields null, so no branch
            // matches and the button keeps its default style.
            when (attrs?.styleAttribute) {

                R.style.onboard_sdk_ButtonPrimaryBig -> {
                    // -1 is the unset marker: a layout using ButtonPrimaryBig with
                    // buttonPrimaryBigStyle left at -1 keeps its XML look. Paris style() applies
                    // the replacement style's view attributes, then setTextAppearance applies the
                    // text appearance attributes of the same resource after it; every branch below
                    // follows this same two-call order.
                    if (userThemeConfiguration.buttonPrimaryBigStyle != -1) {
                        style(userThemeConfiguration.buttonPrimaryBigStyle)
                        TextViewCompat.setTextAppearance(this, userThemeConfiguration.buttonPrimaryBigStyle)
                    }
                }
                R.style.onboard_sdk_ButtonPrimaryBigAlt -> {
                    if (userThemeConfiguration.buttonPrimaryBigAltStyle != -1) {
                        style(userThemeConfiguration.buttonPrimaryBigAltStyle)
                        TextViewCompat.setTextAppearance(this, userThemeConfiguration.buttonPrimaryBigAltStyle)
                    }
                }
                R.style.onboard_sdk_ButtonPrimaryMedium -> {
                    if (userThemeConfiguration.buttonPrimaryMediumStyle != -1) {
                        style(userThemeConfiguration.buttonPrimaryMediumStyle)
                        TextViewCompat.setTextAppearance(this, userThemeConfiguration.buttonPrimaryMediumStyle)
                    }
                }
                R.style.onboard_sdk_ButtonPrimarySmall -> {
                    if (userThemeConfiguration.buttonPrimarySmallStyle != -1) {
                        style(userThemeConfiguration.buttonPrimarySmallStyle)
                        TextViewCompat.setTextAppearance(this, userThemeConfiguration.buttonPrimarySmallStyle)
                    }
                }
                R.style.onboard_sdk_ButtonSecondaryBig -> {
                    if (userThemeConfiguration.buttonSecondaryBigStyle != -1) {
                        style(userThemeConfiguration.buttonSecondaryBigStyle)
                        TextViewCompat.setTextAppearance(this, userThemeConfiguration.buttonSecondaryBigStyle)
                    }
                }
                R.style.onboard_sdk_ButtonSecondaryMedium -> {
                    if (userThemeConfiguration.buttonSecondaryMediumStyle != -1) {
                        style(userThemeConfiguration.buttonSecondaryMediumStyle)
                        TextViewCompat.setTextAppearance(this, userThemeConfiguration.buttonSecondaryMediumStyle)
                    }
                }
                R.style.onboard_sdk_ButtonSecondarySmall -> {
                    if (userThemeConfiguration.buttonSecondarySmallStyle != -1) {
                        style(userThemeConfiguration.buttonSecondarySmallStyle)
                        TextViewCompat.setTextAppearance(this, userThemeConfiguration.buttonSecondarySmallStyle)
                    }
                }
                R.style.onboard_sdk_ButtonTextBig -> {
                    if (userThemeConfiguration.buttonTextBigStyle != -1) {
                        style(userThemeConfiguration.buttonTextBigStyle)
                        TextViewCompat.setTextAppearance(this, userThemeConfiguration.buttonTextBigStyle)
                    }
                }
                R.style.onboard_sdk_ButtonTextMedium -> {
                    if (userThemeConfiguration.buttonTextMediumStyle != -1) {
                        style(userThemeConfiguration.buttonTextMediumStyle)
                        TextViewCompat.setTextAppearance(this, userThemeConfiguration.buttonTextMediumStyle)
                    }
                }
                R.style.onboard_sdk_ButtonTextSmall -> {
                    if (userThemeConfiguration.buttonTextSmallStyle != -1) {
                        style(userThemeConfiguration.buttonTextSmallStyle)
                        TextViewCompat.setTextAppearance(this, userThemeConfiguration.buttonTextSmallStyle)
                    }
                }
                R.style.onboard_sdk_ButtonNeedHelp -> {
                    if (userThemeConfiguration.buttonNeedHelpStyle != -1) {
                        style(userThemeConfiguration.buttonNeedHelpStyle)
                        TextViewCompat.setTextAppearance(this, userThemeConfiguration.buttonNeedHelpStyle)
                    }
                }
                R.style.onboard_sdk_ButtonNeedHelpManualCapture -> {
                    if (userThemeConfiguration.buttonNeedHelpManualCaptureStyle != -1) {
                        style(userThemeConfiguration.buttonNeedHelpManualCaptureStyle)
                        TextViewCompat.setTextAppearance(this, userThemeConfiguration.buttonNeedHelpManualCaptureStyle)
                    }
                }
            }

            // Read after the style override so that an android:gravity written in the layout wins
            // over any gravity the replacement style set; the two zeros mean no default style
            // attribute or default style resource is consulted.
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_IncodeButton, 0, 0)
            setXmlAttributes(array)
        }
    }

    /**
     * Recycles the array in finally, so it is returned even if a read throws; the array must not
     * be used after this call.
     */
    private fun setXmlAttributes(array: TypedArray) {
        try {
            val gravity = array.getInteger(R.styleable.onboard_sdk_IncodeButton_android_gravity, -1)
            // -1 is the default for an absent attribute; 0 (no gravity) and any combined flag
            // value, such as center = 17, are applied as written.
            if (gravity >= 0) setGravity(gravity)
        } finally {
            array.recycle()
        }
    }
}

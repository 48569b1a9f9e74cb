/*
 * A text view that, when built outside edit mode, restyles itself from the theme configuration
 * held by the IncodeWelcome singleton. It reads the layout's style attribute, picks the theme
 * configuration field for that style, and applies that style resource through Paris and as text
 * appearance. It then reads gravity, max lines and a custom text colour from the view's own XML
 * attributes and applies them over the theme style. Setup stops early if dynamic styling is off or
 * there is no theme configuration. Compound drawables can be tinted separately with one colour.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

/**
 * A TextView implementation that can be styled from the theme configuration set in [IncodeWelcome]
 */
@Keep
class IncodeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.style.onboard_sdk_LabelBig
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs after the AppCompatTextView constructor, so the view has already been built from the
     * layout attributes before any theme override is applied.
     */
    init {
        if (!isInEditMode) { // bypass setup properties call to enable IDE's design mode
            initCustomView(attrs)
        }
    }

    /**
     * Resolves the theme style for this view's declared style and then applies the view-specific
     * XML attributes. Both lookups go through IncodeWelcome.instance, so the SDK singleton is read
     * each time a view is inflated.
     */
    private fun initCustomView(attrs: AttributeSet? = null) {
        val incodeRepository =
            IncodeWelcome.instance.incodeWelcomeRepositoryComponent.incodeRepository

        // This return, and the one below, also skip setXmlAttributes. When dynamic styling is off,
        // this class does not apply gravity, maxLines or the custom text colour.
        if (!incodeRepository.isDynamicStylingAvailable) return


        // A null internal config or a null themeConfiguration ends setup here.
        val themeConfiguration =
            IncodeWelcome.instance.internalConfig?.themeConfiguration ?: return

        // This is the resource id from the layout tag's style attribute. With null attrs, such as
        // a view created in code, the let block below is skipped.
        val attribute = attrs?.styleAttribute

        attribute?.let { style ->
            when (style) {
                R.style.onboard_sdk_Headline1 -> {
                    // -1 marks a field with no override. For example, headline1Style = -1 makes
                    // takeIf return null, so the let block is skipped and nothing is restyled.
                    themeConfiguration.headline1Style.takeIf {
                        it != -1
                    }?.let {
                        // The same resource id is applied twice: first as a full style through
                        // Paris, then as a text appearance. Text appearance values are therefore
                        // set last.
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_Headline2 -> {
                    themeConfiguration.headline2Style.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_Headline3 -> {
                    themeConfiguration.headline3Style.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_Headline4 -> {
                    themeConfiguration.headline4Style.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_BodyBig -> {
                    themeConfiguration.bodyBigStyle.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_BodyLead -> {
                    themeConfiguration.bodyLeadStyle.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_BodyQuote -> {
                    themeConfiguration.bodyQuoteStyle.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_BodyLongText -> {
                    themeConfiguration.bodyLongTextStyle.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_LabelBig -> {
                    themeConfiguration.labelBigStyle.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_LabelSmall -> {
                    themeConfiguration.labelSmallStyle.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_BottomSheetItem -> {
                    themeConfiguration.bottomSheetItemStyle.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_ScanFeedbackTextBig -> {
                    themeConfiguration.scanFeedbackTextBigStyle.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_ScanFeedbackTextSmall -> {
                    themeConfiguration.scanFeedbackTextSmallStyle.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_ManualCaptureInstructionsText -> {
                    themeConfiguration.manualCaptureInstructionsTextStyle.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }

                R.style.onboard_sdk_CountdownAnimationText -> {
                    themeConfiguration.countdownAnimationTextStyle.takeIf {
                        it != -1
                    }?.let {
                        this.style(it)
                        TextViewCompat.setTextAppearance(this, it)
                    }
                }
            }
        }

        // Set the typed array to be able to override attributes with specific ones
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.onboard_sdk_IncodeTextView, 0, 0
        )
        // The attributes are read with no default style attribute or resource. Because this runs
        // after the theme style, any of these attributes present in XML override it.
        setXmlAttributes(typedArray)
    }

    /**
     * Each attribute is read with -1 as its "absent" value and applied only when present.
     */
    private fun setXmlAttributes(typedArray: TypedArray) {
        try {
            val gravity: Int =
                typedArray.getInteger(R.styleable.onboard_sdk_IncodeTextView_android_gravity, -1)

            // Zero passes this check, so an explicit gravity of 0 is applied. Only the -1 default
            // is skipped.
            if (gravity >= 0) {
                setGravity(gravity)
            }
            val maxNumberOfLines: Int =
                typedArray.getInteger(R.styleable.onboard_sdk_IncodeTextView_android_maxLines, -1)
            // An explicit maxLines of 0 is applied as well.
            if (maxNumberOfLines >= 0) {
                setMaxLines(maxNumberOfLines)
            }
            val textColor: Int =
                typedArray.getInteger(R.styleable.onboard_sdk_IncodeTextView_onboard_sdk_textColor, -1)
            if (textColor != -1) {
                setTextColor(textColor)
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a getter throws. The array must
            // not be read after this point.
            typedArray.recycle()
        }
    }

    /**
     * Set a color tint for the compound drawables
     * @param color tint color
     */
    fun setDrawableTint(@ColorInt color: Int) {
        // compoundDrawables has one slot each for left, top, right and bottom, and empty slots are
        // null, so ?. skips them. SRC_IN keeps each drawable's alpha and replaces its colour with
        // the given one.
        compoundDrawables.forEach { it?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
    }
}

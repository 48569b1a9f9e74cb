/*
 * One box of an OTP input: a FrameLayout that holds a centered TextView and, if enabled, a thin
 * bar along its bottom edge. All styling comes from the onboard_sdk_OtpTextView attributes, read
 * once during construction, which also creates the child views. After that, setText puts in or
 * masks the digit, and setViewState switches the box background and bar color among the inactive,
 * active, success and error styles stored at construction.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.telrofen.welcome_sdk.R

import timber.log.Timber

class ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set during init, so it is only null while readAttributes runs.
     */
    private var textView: TextView? = null
    private var boxBackgroundActive: Int = 0
    private var boxBackgroundInactive: Int = 0
    private var boxBackgroundSuccess: Int = 0
    private var boxBackgroundError: Int = 0
    private var barActiveColor: Int = 0
    private var barInactiveColor: Int = 0
    private var barErrorColor: Int = 0
    private var barSuccessColor: Int = 0
    /**
     * Stays null when the bar attribute is off, so the bar calls in setViewState then do nothing.
     */
    private var barView: View? = null
    /**
     * When true, setText never shows the digit and swaps backgrounds instead.
     */
    private var hideOtp: Boolean = false
    private var hideOtpDrawable: Int = 0
    private var transparentBackground: Int = 0

    init {
        initAttributes(attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initAttributes(attrs: AttributeSet?) {
        // The TypedArray is recycled right after reading; no attribute can be read from it after
        // this block.
        context.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_OtpTextView).apply {
            readAttributes(this)
            recycle()
        }
    }

    private fun readAttributes(ta: TypedArray) {
        // Get all attributes
        val density = Utils.dpToPxFloat(context, 2.0f).toFloat()
        val textSizeDefault = Utils.dpToPxFloat(context, 24.0f).toFloat()
        val textColorDefault = ResourcesCompat.getColor(context.resources, android.R.color.black, null)
        val textColor = ta.getColor(R.styleable.onboard_sdk_OtpTextView_android_textColor, textColorDefault)

        // bar
        val barHeight: Float = ta.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_height, density)
        val barMarginDefault: Float = Utils.dpToPxInt(context, 0).toFloat()
        val barMargin = ta.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin, barMarginDefault)

        // Passed straight to getDimension, which returns pixels, so the fallback is 2 px, not 2
        // dp.
        val defaultMargin = 2.0f
        // These are var because a nonzero common bar margin below replaces all four.
        var barMarginBottom: Float = ta.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_bottom, defaultMargin)
        var barMarginRight: Float = ta.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_right, defaultMargin)
        var barMarginLeft: Float = ta.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_left, defaultMargin)
        var barMarginTop: Float = ta.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_top, defaultMargin)



        hideOtp = ta.getBoolean(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_hide_otp, false)
        val hideOtpDefaultDrawable = R.drawable.onboard_sdk_bg_otp
        // Used as the masked-digit background in setText when hideOtp is on.
        hideOtpDrawable = ta.getResourceId(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_hide_otp_drawable, hideOtpDefaultDrawable)
        transparentBackground = ResourcesCompat.getColor(context.resources, android.R.color.transparent, null)

        val barEnable: Boolean = ta.getBoolean(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_enabled, false)


        // otp text size
        val textSize: Float = ta.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_text_size, textSizeDefault)


        // otp box background
        val boxBackgroundDefault: Int = ResourcesCompat.getColor(context.resources, android.R.color.transparent, null)
        // Each per-state background below falls back to this base value when its own attribute is
        // absent.
        val boxBackground: Int = ta.getResourceId(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background, boxBackgroundDefault)
        boxBackgroundActive = ta.getResourceId(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_active, boxBackground)
        boxBackgroundInactive = ta.getResourceId(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_inactive, boxBackground)
        boxBackgroundSuccess = ta.getResourceId(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_success, boxBackground)
        boxBackgroundError = ta.getResourceId(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_error, boxBackground)

        // bar color
        val barActiveColorDefault: Int = ResourcesCompat.getColor(context.resources, android.R.color.black, null)
        barActiveColor = ta.getColor(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_active_color, barActiveColorDefault)

        val barInactiveColorDefault: Int = ResourcesCompat.getColor(context.resources, R.color.onboard_sdk_IconColorDisabled, null)
        barInactiveColor = ta.getColor(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_inactive_color, barInactiveColorDefault)

        val barErrorColorDefault: Int = ResourcesCompat.getColor(context.resources, R.color.onboard_sdk_state_destructive, null)
        barErrorColor = ta.getColor(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_error_color, barErrorColorDefault)

        val barSuccessColorDefault: Int = ResourcesCompat.getColor(context.resources, android.R.color.black, null)
        barSuccessColor = ta.getColor(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_success_color, barSuccessColorDefault)

        // create views
        setBackgroundResource(boxBackground)

        // MATCH_PARENT on both axes lets the TextView fill the box, so centered gravity puts the
        // digit in the middle.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER

        textView = TextView(context).apply {
            gravity = Gravity.CENTER
            // If the font resource is missing, the error is logged and the TextView keeps its
            // default typeface.
            try {
                val typeface = ResourcesCompat.getFont(context, R.font.onboard_sdk_InputSpecial_FontFamily)
                setTypeface(typeface)
            } catch (e: Resources.NotFoundException) {
                Timber.e(e, "")
            }
            setTextColor(textColor)
            // COMPLEX_UNIT_PX is used because getDimension already returned pixels; a sp unit
            // would scale the size a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        addView(textView, layoutParams)

        if (barEnable) {
            // create bar base on settings
            val barParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, barHeight.toInt())
            barParams.gravity = Gravity.BOTTOM

            // apply proper margins: a common margin overrides the individual ones
            if (barMargin != 0f) {
                barMarginTop = barMargin
                barMarginBottom = barMargin
                barMarginLeft = barMargin
                barMarginRight = barMargin
            }
            // Each margin is truncated toward zero, so 2.9 px becomes 2.
            barParams.setMargins(barMarginLeft.toInt(), barMarginTop.toInt(), barMarginRight.toInt(), barMarginBottom.toInt())

            // create view & add to layout
            barView = View(context)
            // Gravity BOTTOM plus the margins places the bar near the box's lower edge, drawn over
            // the full-size TextView.
            addView(barView, barParams)
        }
    }


    /**
     * The view does not keep the text; each call fully replaces what is displayed.
     */
    fun setText(text: String) {
        if (hideOtp) {
            // The text is cleared in both masked cases, so the digit never appears on screen.
            textView?.text = ""
            // An empty string means the slot is empty, so it is cleared to the transparent
            // background; any other text shows the masking drawable.
            if(text == "") {
                textView?.setBackgroundResource(transparentBackground)
            }else{
                textView?.setBackgroundResource(hideOtpDrawable)
            }
        } else {
            textView?.text = text
        }
    }

    /**
     * Supported codes: 0 inactive, 1 active, 2 success, -1 error. Any other value leaves the bar
     * and the background unchanged.
     */
    fun setViewState(state: Int) {
        when (state) {
            // inactive
            0 -> {
                // When the bar is disabled barView is null, so only the box background changes.
                barView?.setBackgroundColor(barInactiveColor)
                setBackgroundResource(boxBackgroundInactive)
            }
            // active
            1 -> {
                barView?.setBackgroundColor(barActiveColor)
                setBackgroundResource(boxBackgroundActive)
            }
            // validated
            2 -> {
                barView?.setBackgroundColor(barSuccessColor)
                setBackgroundResource(boxBackgroundSuccess)
            }
            // error
            -1 -> {
                barView?.setBackgroundColor(barErrorColor)
                setBackgroundResource(boxBackgroundError)
            }
        }
    }

    companion object

}

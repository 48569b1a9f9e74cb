/*
 * Builds a compound filter chip by inflating an image and a text view into this LinearLayout, then
 * applying XML attributes for text appearance, text, per-state colours, images, tints, and image
 * size and margin. The constructor first sets colour and image defaults from resources.
 * applyAttributes then replaces them with values read from the styled attributes, and the view
 * finishes in the unselected state. After that, callers switch its appearance with
 * updateSelectionState, which applies the stored per-state values, and can change the label with
 * setText.
 */
package au.com.valrevan.recover.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.MarginLayoutParamsCompat
import res.Color2
import res.DrawableRes
import res.LayoutIds
import res.Styleable as StyleableRes
import res.ViewIds
import viewutils.setDimension

class FilterSelectedView : LinearLayout {
    lateinit var img : ImageView
    lateinit var txt : TextView

    private var unselectedImage : Int
    private var selectedTextColor : Int
    private var unselectedTextColor: Int

    /**
     * Tints stay null when their attribute is absent, so no colour filter is applied for that
     * state.
     */
    private var selectedTint : Int? = null
    private var unselectedTint: Int? = null

    private var selectedImage:Int

    /**
     * The non-null Int fields have no initializer, so each one must be assigned here before
     * applyAttributes runs.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        /* default value is set to this */
        selectedTextColor = ContextCompat.getColor(context, Color2.filter_selected_text)
        selectedImage = DrawableRes.filter_selected
        unselectedTextColor = ContextCompat.getColor(context, Color2.filter_unselected_text)
        unselectedImage = DrawableRes.filter_unselected
        applyAttributes(context,attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        // Inflation has to come before findViewById, or img and txt would not be found.
        inflate(context, LayoutIds.filter_selected_view,this)
        img = findViewById(ViewIds.img)
        txt = findViewById(ViewIds.txt)

        // The typed array is recycled in the finally block even if reading an attribute throws.
        val attributes = context.obtainStyledAttributes(attrs, StyleableRes.FilterSelectedView)
        try {
            attributes.run {
                val textAppearance = getResourceId(StyleableRes.FilterSelectedView_textAppearance,-1)
                if (textAppearance!=-1){
                    txt.setTextAppearance(textAppearance)
                }

                unselectedTextColor= readColor(StyleableRes.FilterSelectedView_unselectedTextColor)
                selectedTextColor = readColor(StyleableRes.FilterSelectedView_selectedTextColor)
                // When XML gives no selected colour, the selected text reuses the unselected
                // colour at alpha 102 of 255. For example, opaque black becomes black at about 40
                // percent opacity.
                if (selectedTextColor == DEFAULT_COLOR) {
                    selectedTextColor = ColorUtils.setAlphaComponent(unselectedTextColor,102)
                }

                selectedImage = getResourceId(StyleableRes.FilterSelectedView_selectedImage,0)
                unselectedImage = getResourceId(StyleableRes.FilterSelectedView_unselectedImage, 0)

                selectedTint = readColor(StyleableRes.FilterSelectedView_selectedTint).takeUnless { it == DEFAULT_COLOR }
                unselectedTint = readColor(StyleableRes.FilterSelectedView_unselectedTint).takeUnless { it == DEFAULT_COLOR }

                // Uses the image's current start margin as the fallback, or 0 if its layout params
                // carry no margins, so it is kept unless imageMarginStart is set.
                val fallbackMarginStart = img.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.let { lp ->
                    MarginLayoutParamsCompat.getMarginStart(lp)
                } ?: 0 }

                val imgMarginStartDimension = getDimensionPixelSize(StyleableRes.FilterSelectedView_imageMarginStart,fallbackMarginStart)
                img.setDimension(marginStart = imgMarginStartDimension)
                getText(StyleableRes.FilterSelectedView_text)?.apply { txt.text = this }

                val fallbackImageWidth = img.width
                val fallbackImageHeight = img.height
                val imgWidthDimension = getDimensionPixelSize(StyleableRes.FilterSelectedView_imageWidth, fallbackImageWidth)
                val imgHeightDimension = getDimensionPixelSize(StyleableRes.FilterSelectedView_imageHeight, fallbackImageHeight)

                // Only positive sizes are written, so a missing attribute whose fallback is 0
                // leaves the inflated layout size unchanged.
                if (imgWidthDimension>0) img.layoutParams.width = imgWidthDimension
                if (imgHeightDimension>0) img.layoutParams.height = imgHeightDimension
            }
        } finally {
            attributes.recycle()
        }

        // Starts unselected so the image, tint and text colour match the attributes straight away.
        updateSelectionState(false)
    }

    fun updateSelectionState(selected:Boolean) {
        if (selected) {
            img.setImageResource(selectedImage)
            selectedTint?.let { img.setColorFilter(it) }
            txt.setTextColor(selectedTextColor)
        } else {
            img.setImageResource(unselectedImage)
            unselectedTint?.let { img.setColorFilter(it) }
            txt.setTextColor(unselectedTextColor)
        }
    }
    fun setText(resource:Int){
        txt.setText(resource)
    }

    /**
     * Returns the default colour of the attribute's colour state list. An absent attribute (null
     * list) or a null array gives DEFAULT_COLOR, which callers treat as not set.
     */
    private fun TypedArray?.readColor(index:Int):Int{
        return (this?.getColorStateList(index))?.defaultColor?: DEFAULT_COLOR
    }

    companion object {
        private const val DEFAULT_COLOR = 123456
    }
}

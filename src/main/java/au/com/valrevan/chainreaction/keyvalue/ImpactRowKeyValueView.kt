/*
 * A compound row view that shows a title, a value or a fallback hint, up to two pills, an optional
 * icon with a pulse overlay, a divider or bottom spacer, and a group of non-interactive tag chips.
 * The init block inflates the layout into this FrameLayout and then applies any title, value and
 * hint text appearances set in XML. After that, setContent binds a KeyValueData and can override
 * those appearances again from the data's style. The lazy child lookups depend on that inflate
 * having already run.
 */
package au.com.valrevan.chainreaction.keyvalue

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.icons.IconStyler
import app.res.ColorIds
import app.res.LayoutIds
import app.res.StyleIds
import app.res.StyleableRes
import app.res.ViewIds
import app.view.hide
import views.setCompoundIcon
import app.view.show
import app.widget.setSingleLineEllipsize
import au.com.valrevan.utils.setTextOrHide
import au.com.valrevan.utils.setVisible
import au.com.valrevan.widget.ColorFilterImageView
import au.com.valrevan.widget.PillTextView
import au.com.valrevan.widget.PulseAnimationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * defStyleRes defaults to the row's own style, so a view created in code still gets that style's
 * attribute values.
 */
class ImpactRowKeyValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = StyleIds.impactRowKeyValueView,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each child is looked up once, on first access, and cached. Touching any of these before the
     * inflate in init would cache null.
     */
    private val txtTitle by lazy { findViewById<TextView>(ViewIds.txtTitle) }
    private val txtValue by lazy { findViewById<TextView>(ViewIds.txtValue) }
    private val txtPill by lazy { findViewById<PillTextView>(ViewIds.txtPill) }
    private val txtPill2 by lazy { findViewById<TextView>(ViewIds.txtPill2) }
    private val txtHint by lazy { findViewById<TextView>(ViewIds.txtHint) }
    private val paymentTagsChipsGroup by lazy { findViewById<ChipGroup>(ViewIds.paymentTagsChipsGroup) }

    val img by lazy { findViewById<ColorFilterImageView>(ViewIds.img) }
    private val pulse by lazy { findViewById<PulseAnimationView>(ViewIds.pulse) }
    private val divider by lazy { findViewById<View>(ViewIds.divider) }
    private val bottomPaddingSpace by lazy { findViewById<Space>(ViewIds.bottomPaddingSpace) }

    init {
        LayoutInflater.from(context).inflate(LayoutIds.impactRowKeyValueView, this)
        // A text appearance attribute that is missing resolves to 0, which leaves the layout's own
        // appearance in place.
        context.obtainStyledAttributes(
            attrs,
            StyleableRes.impactRowKeyValueView,
            0,
            0,
        ).apply {
            val titleTextAppearance = getResourceId(StyleableRes.titleTextAppearance, 0)
            if (titleTextAppearance != 0) {
                txtTitle.setTextAppearance(context, titleTextAppearance)
            }
            val valueTextAppearance = getResourceId(StyleableRes.valueTextAppearance, 0)
            if (valueTextAppearance != 0) {
                txtValue.setTextAppearance(context, valueTextAppearance)
            }
            val hintTextAppearance = getResourceId(StyleableRes.hintTextAppearance, 0)
            if (hintTextAppearance != 0) {
                txtHint.setTextAppearance(context, hintTextAppearance)
            }
            recycle()
        }
    }

    fun setContent(keyValueData: KeyValueData) {
        // Appearances set here are never reset. A later bind without a style keeps whatever
        // appearance was applied last, whether from XML or from an earlier style.
        if (keyValueData.keyValueViewStyle != null) {
            context.obtainStyledAttributes(keyValueData.keyValueViewStyle, StyleableRes.impactRowKeyValueView).apply {
                getResourceId(StyleableRes.titleTextAppearance, 0).takeIf { it != 0 }?.let {
                    txtTitle.setTextAppearance(context, it)
                }
                getResourceId(StyleableRes.valueTextAppearance, 0).takeIf { it != 0 }?.let {
                    txtValue.setTextAppearance(context, it)
                }
                getResourceId(StyleableRes.hintTextAppearance, 0).takeIf { it != 0 }?.let {
                    txtHint.setTextAppearance(context, it)
                }
                recycle()
            }
        }
        val value = keyValueData.value
        txtTitle.text = keyValueData.title
        // The title is hidden when it only repeats the hint in the empty-value case. For example,
        // title "Amount", value null and hint "Amount" hide the title and show the hint alone.
        // With value "5", the title shows.
        val hasTitle = keyValueData.title.orEmpty().isNotBlank()
                && ((value != null && value.isNotBlank()) || keyValueData.hint != keyValueData.title)
        txtTitle.setVisible(hasTitle)

        txtPill.setTextOrHide(keyValueData.pillText)
        // pillColor is resolved as a color resource; a null pillColor falls back to the default
        // pill color.
        if (keyValueData.pillColor == null) {
            txtPill.setPillTextViewBackgroundColor(
                ContextCompat.getColor(context, ColorIds.defaultPillColor)
            )
        } else {
            txtPill.setPillTextViewBackgroundColor(
                ContextCompat.getColor(context, keyValueData.pillColor)
            )
        }

        txtPill2.setTextOrHide(keyValueData.pillText2)

        val hasValue = value != null && value.isNotBlank()
        txtValue.setVisible(hasValue)
        // Single-line mode and the compound icon are applied on every bind, so a recycled row does
        // not keep the previous data's settings.
        txtValue.setSingleLineEllipsize(keyValueData.isValueSingleLine)
        txtValue.text = value
        txtValue.contentDescription = keyValueData.valueContentDescription
        txtValue.setCompoundIcon(
            context,
            keyValueData.line1IconResId,
            keyValueData.resColorDrawableIconOverride
        )

        // The hint shows only when the value is null or blank. That makes value and hint mutually
        // exclusive in the row.
        val isHintVisible = keyValueData.hint != null && keyValueData.hint.toString()
            .isNotBlank() && (value == null || value.isBlank())

        txtHint.setVisible(isHintVisible)
        txtHint.text = keyValueData.hint
        img.setVisible(keyValueData.resDrawableIcon != null)
        IconStyler.bind(img, keyValueData)
        divider.setVisible(keyValueData.showBottomDivider)
        // The spacer appears only when there is no divider and the data asks for extra padding.
        // With a divider shown, the spacer is always hidden.
        bottomPaddingSpace.setVisible(!keyValueData.showBottomDivider && keyValueData.addExtraPaddingAtBottomWhenNoDivider)

        if (keyValueData.tags.isNullOrEmpty()) {
            paymentTagsChipsGroup.hide()
        } else {
            paymentTagsChipsGroup.show()
            // Old chips are cleared first so that rebinding the same view does not pile up
            // duplicate chips.
            paymentTagsChipsGroup.removeAllViews()
            keyValueData.tags.forEach { tag ->
                val chipView =
                    LayoutInflater.from(context).inflate(LayoutIds.paymentTagChip, null) as Chip
                chipView.text = tag
                chipView.isClickable = false
                chipView.isCheckable = false
                paymentTagsChipsGroup.addView(chipView)
            }
        }

    }

    /**
     * Only the value text is recoloured; the title, hint and pills keep their colours.
     */
    fun setContentColor(@ColorInt color: Int) {
        txtValue.setTextColor(color)
    }


    fun setPulseAnimation(visible: Boolean) {
        if (visible) {
            pulse.visibility = View.VISIBLE
        } else {
            pulse.visibility = View.GONE
        }
    }
}

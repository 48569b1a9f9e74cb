/*
 * Fills an inflated error layout with an icon, an optional title and body, and up to two calls to
 * action. setup can be called repeatedly. Each call sets the icon and texts and routes the actions
 * either to a pair of standalone buttons or to the two slots of a sticky button bar, hiding
 * whatever the other placement would show. Each click goes through a wrapper that brackets the
 * action with ClickTracer enter and exit calls.
 */
package au.com.valrevan.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.res.DimenIds
import app.view.binding.ConstraintScreenBinding
import app.view.hide
import app.view.setSize
import app.view.setVisibility
import au.com.valrevan.utils.setVisible
import tracing.ClickTracer
/**
 * FrameLayout with helper functions for displaying explanation of errors.
 */
class ErrorStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child at construction and
     * every later lookup goes through this binding.
     */
    private val binding = ConstraintScreenBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.stickyButton.setVisibility(useAlpha = true)
    }

    /**
     * Shows the icon, the texts and up to two calls to action. When [useSticky] is false the actions go to the
     * sticky button bar, otherwise to the centred buttons.
     */
    fun setup(
        @DrawableRes iconResId: Int,
        @ColorRes iconTintResId: Int? = null,
        title: CharSequence? = null,
        body: CharSequence? = null,
        @DimenRes iconResSizeId: Int = DimenIds.errorStatusIconSize,
        useSticky: Boolean = false,
        primaryAction: CallToAction? = null,
        secondaryAction: CallToAction? = null
    ) {
        binding.icon.let {
            it.setImageResource(iconResId)
            if (iconTintResId != null) {
                // The tint colour is resolved from the resource id here; passing null removes a
                // tint left by an earlier call.
                it.setColorFilter(ContextCompat.getColor(it.context, iconTintResId))
            } else {
                it.clearColorFilter()
            }
            // A size id of 0 is not looked up as a resource; it sets the icon size to 0 instead.
            if (iconResSizeId == 0) {
                it.setSize(0)
            } else {
                it.setSize(it.resources.getDimensionPixelOffset(iconResSizeId))
            }
        }

        binding.titleText.setVisible(title != null)
        binding.titleText.text = title
        // The movement method lets link spans in the text react to taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        binding.bodyText.setVisible(body != null)
        binding.bodyText.text = body
        binding.bodyText.movementMethod = LinkMovementMethod.getInstance()

        binding.stickyButton.setVisible(!useSticky)
        if (useSticky) {
            // A null action hides its button, but the label and listener from an earlier call are
            // left on it.
            binding.primaryButton.setVisible(primaryAction != null)
            if (primaryAction != null) {
                binding.primaryButton.text = primaryAction.name
                binding.primaryButton.setOnClickListener { onPrimaryClick(primaryAction,it) }
            }

            binding.secondaryButton.setVisible(secondaryAction != null)
            if (secondaryAction != null) {
                binding.secondaryButton.text = secondaryAction.name
                binding.secondaryButton.setOnClickListener { onSecondaryClick(secondaryAction,it) }
            }
        } else {
            // The standalone buttons are hidden in this branch, while the other branch hides the
            // whole sticky bar through the setVisible call above.
            binding.primaryButton.hide()
            binding.secondaryButton.hide()
            binding.stickyButton.primaryVisible = primaryAction != null
            if (primaryAction != null) {
                binding.stickyButton.primaryLabel = primaryAction.name
                binding.stickyButton.setOnPrimaryButtonClickListener { onStickyPrimaryClick(primaryAction, it) }
            }
            binding.stickyButton.secondaryVisible = secondaryAction != null
            if (secondaryAction != null) {
                binding.stickyButton.secondaryLabel = secondaryAction.name
                binding.stickyButton.setOnSecondaryButtonClickListener { onStickySecondaryClick(secondaryAction, it) }
            }
        }
    }

    private fun onPrimaryClick(cta: CallToAction, it: View) {
        // Enter and exit are paired through finally, so the exit call happens even when the action
        // throws.
        ClickTracer.onClickEnter(it)
        try {
            runPrimaryAction(cta, it)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * The view argument is not used; only the stored action runs. The other three run methods do
     * the same.
     */
    private fun runPrimaryAction(cta: CallToAction, it: View?) {
        cta.action.invoke()
    }

    private fun onSecondaryClick(cta: CallToAction, it: View) {
        ClickTracer.onClickEnter(it)
        try {
            runSecondaryAction(cta, it)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun runSecondaryAction(cta: CallToAction, it: View?) {
        cta.action.invoke()
    }

    private fun onStickyPrimaryClick(cta: CallToAction, it: View) {
        ClickTracer.onClickEnter(it)
        try {
            runStickyPrimaryAction(cta, it)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun runStickyPrimaryAction(cta: CallToAction, it: View?) {
        cta.action.invoke()
    }

    private fun onStickySecondaryClick(cta: CallToAction, it: View) {
        ClickTracer.onClickEnter(it)
        try {
            runStickySecondaryAction(cta, it)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun runStickySecondaryAction(cta: CallToAction, it: View?) {
        cta.action.invoke()
    }

    /**
     * As a data class, equality compares the name and the function object, so two instances with
     * equal names but different lambda objects are not equal.
     */
    data class CallToAction(
        val name: String,
        val action: () -> Unit
    )
}

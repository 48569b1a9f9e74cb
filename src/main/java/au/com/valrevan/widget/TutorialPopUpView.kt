package au.com.valrevan.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import app.view.binding.FrameListBinding
import app.text.setHeading
import app.view.show
import app.view.hide

/**
 * Custom view showing a guided tutorial pop-up.
 */
class TutorialPopUpView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout and attaches it to this frame during construction.
     */
    private val binding = FrameListBinding.inflate(LayoutInflater.from(context), this, true)

    private var anchorX: Int = 0
    private var anchorY: Int = 0
    /**
     * When null, the triangle is centered under the pop-up.
     */
    private var triangleOffset: Float? = null

    /**
     * Set by bind and consumed on the next draw, so positioning runs once per bind, after the
     * views have been measured.
     */
    private var shouldLayout = false

    /**
     * Align and show pop list as close to anchor item as possible.
     */
    private fun updatePosition() {
        val locationOnScreen = IntArray(2)
        getLocationOnScreen(locationOnScreen)

        val screenRect = Rect()
        getLocalVisibleRect(screenRect)

        val dropDownRect = Rect()
        binding.list.getLocalVisibleRect(dropDownRect)

        // Subtracting screenTop converts the screen coordinates given to bind into this view's
        // local coordinates.
        val screenTop = locationOnScreen[1]
        val px = anchorY
        // Not negative when the pop-up fits between anchorY and the visible bottom of this view.
        val screenBottomHeight = screenRect.bottom - dropDownRect.bottom - px
        // anchorX is used as the pop-up's bottom edge. Its top goes one pop-up height above that
        // point.
        val pxAboveAnchor = anchorX - dropDownRect.bottom - screenTop

        var usingDown = true
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Fresh params replace any margins left over from a previous bind.
        binding.list.layoutParams = lp
        // Placing the pop-up below the anchor is tried first; above is used only when below does
        // not fit.
        if (screenBottomHeight >= 0) {
            // There will be still enough space, below
            lp.setMargins(0, px - screenTop, 0, 0)
            // Below the anchor, the top triangle set in bind stays visible.
            usingDown = false
        } else if (pxAboveAnchor >= 0) {
            // There will be still enough space, above
            lp.setMargins(0, pxAboveAnchor, 0, 0)
        } else {
            // Not enough space either way: no offset
            lp.setMargins(0, 0, 0, 0)
        }

        val indicatorRect = Rect()
        binding.firstImage.getLocalVisibleRect(indicatorRect)
        val indicatorLp = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.firstImage.layoutParams = indicatorLp
        binding.secondImage.layoutParams = indicatorLp
        // By default the triangle is centered on the pop-up. For example, a pop-up spanning
        // 0..1000 with a 40 px triangle gives a left margin of 480.
        val indicatorHalf = (indicatorRect.right - indicatorRect.left).toFloat() / 2
        var leftMargin = ((dropDownRect.left + dropDownRect.right).toFloat() / 2 - indicatorHalf)

        // Use pointed offset if specified
        val pointedOffset = triangleOffset
        if (pointedOffset != null) {
            // The offset is on the same axis as dropDownRect. Subtracting its left edge and half
            // the triangle width puts the tip at the offset.
            leftMargin = pointedOffset - dropDownRect.left - indicatorHalf
        }

        indicatorLp.setMargins(leftMargin.toInt(), 0, 0, 0)
        // When the pop-up is above the anchor or has no offset, the top triangle is swapped for
        // the bottom one.
        if (usingDown) {
            binding.firstImage.hide()
            binding.secondImage.show()
        }
        // The pop-up is shown only after its margins and the triangle are set.
        binding.list.show()
    }

    /** Positions the pop-up on the first draw after [bind]. */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (shouldLayout) {
            // Cleared before updatePosition, because its layout changes cause another draw, and a
            // still-set flag would reposition again.
            shouldLayout = false
            // Render new item tutorial guide step after composing
            updatePosition()
        }
    }

    class FadeOutEndListener(private val onNext: (() -> Unit)?): AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onNext?.invoke()
        }
    }

    fun fadeIn() {
        // Reset first so a repeated fadeIn always animates from fully transparent.
        alpha = 0f
        show()
        animate()
            .alpha(1f)
            .setDuration(300L)
            .setListener(null)
    }

    /**
     * onNext runs when the fade ends. Visibility is left unchanged, only alpha reaches 0.
     */
    fun fadeOut(onNext: (() -> Unit)?) {
        alpha = 1f
        animate()
            .alpha(0f)
            .setDuration(300L)
            .setListener(FadeOutEndListener(onNext))
    }

    /**
     * Configure the guided step pop up; it is positioned on the next draw.
     *
     * @param anchorX Screen y where the pop-up ends when it is shown above the anchor.
     * @param anchorY Screen y where the pop-up starts when it is shown below the anchor.
     * @param widgetOffset Optional horizontal offset to point the triangle at the widget.
     * @param icon Optional image shown in the tooltip header.
     * @param step Optional step label.
     * @param title Main guide title.
     * @param description Supporting message below the title.
     * @param backLabel Optional label for the secondary action button (e.g. "Back").
     * @param nextCta Main action button label (e.g. "Close", "Save", "Continue").
     * @param onBackClicked Optional action to run when the back label is clicked.
     * @param onNextClicked Action to run when the main button is clicked.
     * @param performBefore If true, run [action] and fade the pop-up out before the click action;
     * otherwise run the click action directly.
     * @param action Optional lambda run on either button click if [performBefore] is true.
     */
    fun bind(
        anchorX: Int,
        anchorY: Int,
        widgetOffset: Float? = null,
        icon: Drawable? = null,
        step: CharSequence? = null,
        title: CharSequence,
        description: CharSequence? = null,
        backLabel: CharSequence? = null,
        nextCta: CharSequence,
        onBackClicked: (() -> Unit)? = null,
        onNextClicked: () -> Unit,
        performBefore: Boolean = true,
        action: (() -> Unit)? = null
    ) {
        this.anchorX = anchorX
        this.anchorY = anchorY
        this.triangleOffset = widgetOffset

        // Resets to the top triangle; updatePosition may swap it for the bottom one.
        binding.firstImage.show()
        binding.secondImage.hide()

        // Update icon if provided
        if (icon != null) {
            binding.icon.setImageDrawable(icon)
            binding.icon.show()
        } else {
            binding.icon.hide()
        }

        // Update step label if provided
        if (step != null) {
            binding.label1.text = step
            binding.label1.show()
        } else {
            binding.label1.hide()
        }

        // Update main title
        binding.label2.text = title
        binding.label2.setHeading(true)

        // Next button
        binding.label5.text = nextCta
        // Setting the listener on every bind replaces the previous step's callbacks.
        binding.label5.setOnClickListener {
            if (performBefore) {
                action?.invoke()
                // onNextClicked runs only once the fade-out animation ends, not at click time.
                fadeOut(onNextClicked)
            } else {
                onNextClicked.invoke()
            }
        }

        // Update body message
        if (description != null) {
            binding.label3.text = description
            binding.label3.show()
        } else {
            binding.label3.hide()
        }

        // Back button
        if (backLabel != null) {
            binding.label4.text = backLabel
            binding.label4.show()
        } else binding.label4.hide()

        // Attached even when the back label is hidden.
        binding.label4.setOnClickListener {
            if (performBefore) {
                action?.invoke()
                // With a null onBackClicked the pop-up still fades out, and nothing runs
                // afterwards.
                fadeOut(onBackClicked)
            }
            else onBackClicked?.invoke()
        }

        // Positioning waits until the next draw, when the new texts have been measured.
        shouldLayout = true
    }
}

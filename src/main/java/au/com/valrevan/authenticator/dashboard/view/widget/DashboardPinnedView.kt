/*
 * Wraps a Compose DashboardPinnedContent card in a classic FrameLayout so it can be placed in XML
 * layouts. The constructor reads the title, message, two action labels, footnote, icon and tint
 * from styled attributes and renders them straight away. Each later call to setTitleAndMessage or
 * renderContent rebuilds the whole composition from its own arguments. Click listeners are kept in
 * fields that the composed lambdas read at click time, so a listener can be set before or after
 * the content is rendered.
 */
package au.com.valrevan.authenticator.dashboard.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat
import app.theme.AppTheme
import q9.DashboardPinnedContent
import resources.R

class DashboardPinnedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable only by declaration: init assigns it before the first render and nothing shown
     * reassigns it, so the safe call in renderContent does not skip after construction.
     */
    private var composeView: ComposeView? = null
    private var actionClickListener: (() -> Unit)? = null
    private var secondActionClickListener: (() -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashboardPinnedView)
        // Built with the host's attributes and style. The strategy disposes the composition when
        // the view tree's lifecycle owner is destroyed, not on each detach, so the content
        // outlives detach and reattach.
        composeView = ComposeView(context, attrs, defStyleAttr).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        // Missing attributes fall back to empty strings rather than null, so an XML-inflated view
        // always passes text to every slot; only direct callers of setTitleAndMessage can pass
        // null.
        val title = typedArray.getString(R.styleable.DashboardPinnedView_title) ?: ""
        val message = typedArray.getString(R.styleable.DashboardPinnedView_message) ?: ""
        val actionText = typedArray.getString(R.styleable.DashboardPinnedView_action) ?: ""
        val secondActionText = typedArray.getString(R.styleable.DashboardPinnedView_second_action) ?: ""
        val footnote = typedArray.getString(R.styleable.DashboardPinnedView_footnote) ?: ""
        // A result of 0 means no icon attribute was set, and it is passed through unchanged.
        val icon = typedArray.getResourceId(R.styleable.DashboardPinnedView_icon, 0)

        setTitleAndMessage(
            title = title,
            message = message,
            actionText = actionText,
            secondActionText = secondActionText,
            footnote = footnote,
            icon = icon,
            iconTintColor = typedArray.getColor(
                R.styleable.DashboardPinnedView_iconTint,
                ContextCompat.getColor(
                    context,
                    R.color.pinned_icon_tint
                )
            )
        )
        addView(composeView)
        // The array is recycled last because the tint lookup above still reads from it, and a
        // recycled array can no longer be read.
        typedArray.recycle()
    }

    fun setActionClickListener(listener: () -> Unit) {
        actionClickListener = listener
    }

    fun setSecondActionClickListener(listener: () -> Unit) {
        secondActionClickListener = listener
    }

    /**
     * Wraps the plain message in an AnnotatedString with no styling. Any optional argument left
     * out becomes null, so calling this with only a title and message clears the buttons,
     * footnote, icon and tint set earlier.
     */
    fun setTitleAndMessage(
        title: String,
        message: String,
        actionText: String? = null,
        secondActionText: String? = null,
        footnote: String? = null,
        icon: Int? = null,
        iconTintColor: Int? = null,
    ) {
        renderContent(
            title = title,
            annotatedMessage = AnnotatedString(message),
            actionText = actionText,
            secondActionText = secondActionText,
            footnote = footnote,
            icon = icon,
            iconTintColor = iconTintColor
        )
    }

    /**
     * Each call replaces the composition's content; callers that need spans in the message call
     * this directly with their own AnnotatedString.
     */
    fun renderContent(
        title: String,
        annotatedMessage: AnnotatedString,
        actionText: String? = null,
        secondActionText: String? = null,
        footnote: String? = null,
        icon: Int? = null,
        iconTintColor: Int? = null
    ) {
        composeView?.setContent {
            AppTheme {
                // The footnote fills the slot named firstButtonText. Clicks go through the
                // listener fields, so a click with no listener set does nothing, and a null tint
                // becomes Color.Unspecified.
                DashboardPinnedContent(
                    title = title,
                    message = annotatedMessage,
                    firstButtonText = footnote,
                    primaryButtonText = actionText,
                    secondaryButtonText = secondActionText,
                    onPrimaryClick = { actionClickListener?.invoke() },
                    onSecondaryClick = { secondActionClickListener?.invoke() },
                    iconRes = icon,
                    iconTint = iconTintColor?.let { Color(it) } ?: Color.Unspecified
                )
            }
        }
    }
}

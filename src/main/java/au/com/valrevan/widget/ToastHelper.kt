/*
 * Shows a toast built from a custom layout, with an icon and a background color chosen per message
 * category. showTyped maps a ToastType to one of four wrappers. Each wrapper passes its own fixed
 * drawable and color resource to showToast. showToast inflates a fresh layout, fills it in, makes
 * it as wide as the screen minus a margin on each side, then shows it near the bottom and returns
 * it. No state is kept between calls.
 */
package au.com.valrevan.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.res.DimenIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds

/**
 * Helper class for displaying customized toast messages with icon and background color.
 */
object ToastHelper {

    enum class ToastType { INFO, ERROR, SUCCESS, WARNING }

    /**
     * The default yOffset is read from a dimension resource as whole pixels, and the default
     * duration is Toast.LENGTH_LONG.
     */
    fun showTyped(
        context: Context,
        message: String,
        type: ToastType,
        yOffset: Int = context.resources.getDimensionPixelOffset(
            DimenIds.toastBottomOffset
        ),
        duration: Int = Toast.LENGTH_LONG
    ): Toast {
        // This when is an expression over the enum, so adding a ToastType will not compile until
        // it has a branch here.
        return when (type) {
            ToastType.INFO -> showInfo(context, message, yOffset, duration)
            ToastType.ERROR -> showError(context, message, yOffset, duration)
            ToastType.WARNING -> showWarning(context, message, yOffset, duration)
            ToastType.SUCCESS -> showSuccess(context, message, yOffset, duration)
        }
    }

    /**
     * Creates and displays the toast.
     */
    fun showToast(
        context: Context,
        message: String,
        iconRes: Int,
        colorRes: Int,
        duration: Int,
        yOffset: Int
    ): Toast {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(LayoutIds.customToast, null)

        val color = ContextCompat.getColor(context, colorRes)

        val containerView = layout.findViewById<View>(ViewIds.toastContainer)

        val displayMetrics = context.resources.displayMetrics
        val margin = context.resources.getDimensionPixelSize(DimenIds.toastHorizontalMargin)
        // For example, a 1080 px wide screen with a 24 px margin gives a toast 1032 px wide.
        val toastWidth = displayMetrics.widthPixels - (margin * 2)

        // Changes the container's existing layout params in place, so the container must already
        // get them from its parent in the layout.
        containerView.layoutParams.width = toastWidth

        val messageTextView = layout.findViewById<TextView>(ViewIds.toastMessage)
        messageTextView.text = message

        // The same message is also written to a second text view, found by the accessible message
        // id.
        val accessibleText = layout.findViewById<TextView>(ViewIds.toastAccessibleMessage)
        accessibleText.text = message

        val icon = layout.findViewById<ImageView>(ViewIds.toastIcon)
        icon.setImageResource(iconRes)

        val container = layout.findViewById<View>(ViewIds.toastBackground)
        container.setBackgroundColor(color)

        val toast = Toast(context).apply {
            this.duration = duration
            // Anchored at the bottom with no horizontal shift; yOffset lifts it that many pixels
            // from the bottom edge.
            setGravity(Gravity.BOTTOM, 0, yOffset)
            view = layout
        }

        toast.show()
        // Raised after show(), marking the container as focused for accessibility services.
        containerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        return toast
    }

    /**
     * Display an info toast with specified duration.
     */
    fun showInfo(
        context: Context,
        message: String,
        yOffset: Int,
        duration: Int
    ): Toast {
        // showToast takes duration before yOffset, which is the reverse of the order in these
        // wrappers.
        return showToast(context, message, DrawableIds.icToastInfo,
            ColorIds.toastInfo, duration, yOffset)
    }

    /**
     * Display an error toast with a custom duration.
     */
    fun showError(
        context: Context,
        message: String,
        yOffset: Int,
        duration: Int = Toast.LENGTH_LONG
    ): Toast {
        return showToast(context, message, DrawableIds.icToastError,
            ColorIds.toastError, duration, yOffset)
    }

    /**
     * Display a warning toast with specified duration.
     */
    fun showWarning(
        context: Context,
        message: String,
        yOffset: Int,
        duration: Int
    ): Toast {
        return showToast(context, message, DrawableIds.icToastWarning,
            ColorIds.toastWarning, duration, yOffset)
    }

    /**
     * Display a success toast with specified duration.
     */
    fun showSuccess(
        context: Context,
        message: String,
        yOffset: Int,
        duration: Int
    ): Toast {
        return showToast(context, message, DrawableIds.icToastSuccess,
            ColorIds.toastSuccess, duration, yOffset)
    }
}

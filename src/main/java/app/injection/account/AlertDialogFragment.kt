/*
 * Shows a full-screen dialog without a window title, built from the Bundle arguments that
 * newInstance writes. Title and message go into two text views, and each view is hidden when its
 * text is empty. The action and close buttons each have an optional ActionItem, read lazily from
 * the arguments. A click is bracketed by ClickTracer enter and exit calls. If the matching item
 * has an actionId and the hosting activity is an ActionHost, the click goes to onActionSelected
 * with that id and this fragment; otherwise the dialog dismisses itself.
 */
package app.injection.account

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import app.layout.binding.FragmentFullScreenDialogBinding
import app.platform.SdkVersion
import app.res.AttrIds
import tracing.ClickTracer
import app.widget.BaseDialogFragment
import au.com.valrevan.utils.ActionHost
import au.com.valrevan.utils.ActionHost.ActionItem
import au.com.valrevan.utils.getThemeColor
import au.com.valrevan.utils.viewBindingLifeCycleAwareProperty

/**
 * A full screen dialog showing a title, a message, an action button and a close button.
 * Button clicks are forwarded to the hosting activity when it is a [DialogActionListener].
 */
class AlertDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; onViewCreated and setUpErrorText read it, so they depend on that
     * assignment having run first.
     */
    private var binding: FragmentFullScreenDialogBinding by viewBindingLifeCycleAwareProperty()

    /**
     * Read once on first access: null when there are no arguments or no ActionItem is stored under
     * the key, which is also the case when newInstance was given null.
     */
    private val positiveConfig by lazy {
        arguments?.run {
            // Use the non-deprecated API for API-33 And above
            if (SdkVersion.isTiramisuOrLater()) getSerializable(ARG_POSITIVE_ACTION_CONFIG, ActionItem::class.java)
            else getSerializable(ARG_POSITIVE_ACTION_CONFIG) as? ActionItem
        }
    }

    /**
     * Same lookup for the close button; a null result makes that button simply dismiss the dialog.
     */
    private val negativeConfig by lazy {
        arguments?.run {
            // Use the non-deprecated API for API-33 And above
            if (SdkVersion.isTiramisuOrLater()) getSerializable(ARG_NEGATIVE_ACTION_CONFIG, ActionItem::class.java)
            else getSerializable(ARG_NEGATIVE_ACTION_CONFIG) as? ActionItem
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The title bar must be turned off before the dialog's content is set, which is why it
            // is done while the dialog is being created.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFullScreenDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to cancellable when there are no arguments; with false, back presses and
        // outside taps do not close the dialog, so only the buttons can.
        isCancelable = arguments?.getBoolean(ARG_CANCELLABLE) ?: true

        // Without a label the button keeps the text from the layout.
        positiveConfig?.label?.let {
            binding.actionButton.text = it
        }
        binding.actionButton.setOnClickListener(::onPositiveClick)
        binding.iconButton.run {
            setOnClickListener(::onNegativeClick)
            // SRC_IN keeps the icon's shape but replaces its colour with the theme's icon colour.
            setColorFilter(requireContext().getThemeColor(AttrIds.iconColor), PorterDuff.Mode.SRC_IN)
        }

        setUpErrorText()
    }

    /**
     * The title argument fills subtitleText and the message fills titleText; for example title ""
     * and message "Try again" hides subtitleText and shows only titleText.
     */
    private fun setUpErrorText() {
        val title = arguments?.getString(ARG_TITLE) ?: ""
        val message = arguments?.getString(ARG_MESSAGE) ?: ""

        binding.subtitleText.text = title
        binding.subtitleText.isVisible = title.isNotEmpty()

        binding.titleText.text = message
        binding.titleText.isVisible = message.isNotEmpty()
    }

    private fun onPositiveClick(view: View) {
        ClickTracer.onClickEnter(view)
        // The finally block makes sure the tracer's exit call runs even if the dispatch throws.
        try {
            dispatchPositiveAction(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onNegativeClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            dispatchNegativeAction(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun dispatchPositiveAction(view: View) {
        // Example: an actionId is set and the activity is an ActionHost, so the host receives the
        // id and this fragment, and the dialog stays open unless the host dismisses it; if either
        // is missing, the dialog just closes.
        val tag = positiveConfig?.actionId
        val listener = activity as? ActionHost
        if (tag != null && listener != null) {
            listener.onActionSelected(tag, this)
        } else {
            dismiss()
        }
    }

    private fun dispatchNegativeAction(view: View) {
        // Mirrors the positive path, using the close button's ActionItem.
        val tag = negativeConfig?.actionId
        val listener = activity as? ActionHost
        if (tag != null && listener != null) {
            listener.onActionSelected(tag, this)
        } else {
            dismiss()
        }
    }

    companion object Factory {

        /**
         * These keys are shared by newInstance and the readers above, so renaming one side without
         * the other silently loses the value.
         */
        const val ARG_MESSAGE = "message"

        const val ARG_TITLE = "title"

        const val ARG_CANCELLABLE = "cancellable"

        const val ARG_POSITIVE_ACTION_CONFIG = "positive_action_config"

        const val ARG_NEGATIVE_ACTION_CONFIG = "negative_action_config"

        /**
         * @param title the title message
         * @param message optional message
         * @param cancellable whether the dialog can be cancelled
         * @param negativeConfig [DialogActionListener.ActionConfig] optional config of the close button
         * @param positiveConfig [DialogActionListener.ActionConfig] optional config of the action button
         */
        fun newInstance(
            title: String,
            message: String,
            cancellable: Boolean,
            negativeConfig: ActionItem?,
            positiveConfig: ActionItem?
        ): AlertDialogFragment {
            return AlertDialogFragment().apply {
                // Null configs are stored as null entries, so the lazy readers return null and the
                // buttons only dismiss.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putBoolean(ARG_CANCELLABLE, cancellable)
                    putSerializable(ARG_POSITIVE_ACTION_CONFIG, positiveConfig)
                    putSerializable(ARG_NEGATIVE_ACTION_CONFIG, negativeConfig)
                }
            }
        }
    }
}

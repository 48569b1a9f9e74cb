/*
 * Shows a dialog with no title telling the user they cannot reach their device, where each
 * tappable element forwards a configured action to the hosting activity. Four ActionItem configs
 * and a boolean flag arrive as arguments from newInstance and are read lazily on first use. Each
 * click takes the matching config's actionId and passes it to the activity if that activity is an
 * ActionHost. When there is no id, no ActionHost, or the host returns null, the dialog dismisses
 * itself. The flag decides whether the secondary text is clickable and whether the body text is
 * shown.
 */
package app.injection.account

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import app.layout.binding.FragmentDisableZaldeLiaErrorDialogBinding
import app.platform.SdkVersion
import app.res2.R
import app.widget.BaseDialogFragment
import au.com.valrevan.utils.ActionHost
import au.com.valrevan.utils.ActionHost.ActionItem
import au.com.valrevan.utils.setVisibleOrGone
import au.com.valrevan.utils.viewBindingLifeCycleAwareProperty
import spans.ClickTextSpan
import spans.SpanHighlighter

internal class DisableZaldeLiaErrorDialogFragment : BaseDialogFragment() {

    private var binding by viewBindingLifeCycleAwareProperty<FragmentDisableZaldeLiaErrorDialogBinding>()

    /**
     * Read once from arguments. On the branch SdkVersion allows, the typed getSerializable
     * overload is used; otherwise the deprecated untyped call is used, whose as? cast gives null
     * for a value of another type. A missing bundle or key also gives null.
     */
    private val visitHelpActionConfig: ActionHost.ActionItem? by lazy {
        val bundle = arguments ?: return@lazy null
        if (SdkVersion.isTiramisuOrLater()) {
            bundle.getSerializable(VISIT_HELP_ACTION_CONFIG, ActionItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(VISIT_HELP_ACTION_CONFIG) as? ActionItem
        }
    }

    private val closeActionConfig: ActionHost.ActionItem? by lazy {
        val bundle = arguments ?: return@lazy null
        if (SdkVersion.isTiramisuOrLater()) {
            bundle.getSerializable(CLOSE_ACTION_CONFIG, ActionItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(CLOSE_ACTION_CONFIG) as? ActionItem
        }
    }

    private val callUsActionConfig: ActionHost.ActionItem? by lazy {
        val bundle = arguments ?: return@lazy null
        if (SdkVersion.isTiramisuOrLater()) {
            bundle.getSerializable(CALL_US_ACTION_CONFIG, ActionItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(CALL_US_ACTION_CONFIG) as? ActionItem
        }
    }

    /**
     * Same lookup as the other configs, for the switch-device action that only secondaryText
     * triggers.
     */
    private val openDravoTroSwitchDeviceConfig: ActionHost.ActionItem? by lazy {
        val bundle = arguments ?: return@lazy null
        if (SdkVersion.isTiramisuOrLater()) {
            bundle.getSerializable(OPEN_THREE_FA_SWITCH_DEVICE, ActionItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(OPEN_THREE_FA_SWITCH_DEVICE) as? ActionItem
        }
    }

    /**
     * False when there are no arguments or the key was never set.
     */
    private val dravoTroEnabled: Boolean by lazy {
        arguments?.getBoolean(THREE_FA_ENABLED) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before the dialog gets its content, so it is
        // requested right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDisableZaldeLiaErrorDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the flag on, secondaryText gets the primary color and a click listener, and the
        // body text is hidden. With the flag off, secondaryText keeps the alternate color with no
        // listener, and the body text is shown.
        if (dravoTroEnabled) {
            binding.secondaryText.setTextColor(ContextCompat.getColor(requireContext(), R.color.bc_primary_color))
            binding.secondaryText.setOnClickListener(::onOpenDravoTroClick)
            binding.mfaCantAccessDeviceBodyTextView.setVisibleOrGone(false)
        } else {
            binding.secondaryText.setTextColor(ContextCompat.getColor(requireContext(), R.color.bc_alternate_color))
            binding.mfaCantAccessDeviceBodyTextView.setVisibleOrGone(true)
        }

        val mainText = getString(R.string.mfa_cant_access_device_body)

        // Only the clickable phrase within mainText gets the span, colored with the primary color,
        // and tapping it runs the call-us action.
        val title = SpanHighlighter.highlightAll(
            mainText,
            ClickTextSpan(
                ContextCompat.getColor(requireContext(), R.color.bc_primary_color),
                getString(R.string.mfa_cant_access_device_body_clickable_phrase),
                object : ClickTextSpan.ClickTextListener {
                    override fun onClickText(text: String) {
                        // Example: if callUsActionConfig is null, actionId is null, so handled is
                        // null and the dialog simply dismisses.
                        val actionId = callUsActionConfig?.actionId
                        val handled = if (actionId != null) {
                            (activity as? ActionHost)?.onActionSelected(actionId, this@DisableZaldeLiaErrorDialogFragment)
                        } else null

                        // The host keeps the dialog open only by returning a non-null result, and
                        // the fragment passes itself so the host can act on the dialog.
                        if (handled == null) {
                            dismiss()
                        }
                    }
                }
            )
        )

        binding.mfaCantAccessDeviceBodyTextView.text = title
        binding.mfaCantAccessDeviceBodyTextView.movementMethod = LinkMovementMethod.getInstance()

        with(binding) {
            button.setOnClickListener(::onVisitHelpClick)
            closeButton.setOnClickListener(::onCloseClick)
        }
    }

    private fun onOpenDravoTroClick(view: View) {
        handleOpenDravoTroAction(view)
    }

    private fun onVisitHelpClick(view: View) {
        handleVisitHelpAction(view)
    }

    private fun onCloseClick(view: View) {
        handleCloseAction(view)
    }

    /**
     * The three button handlers follow the same rule as the call-us span: forward the actionId to
     * an ActionHost activity, and dismiss when that yields null.
     */
    private fun handleOpenDravoTroAction(view: View) {
        val actionId = openDravoTroSwitchDeviceConfig?.actionId
        val handled = if (actionId != null) {
            (activity as? ActionHost)?.onActionSelected(actionId, this)
        } else null

        if (handled == null) {
            dismiss()
        }
    }

    private fun handleVisitHelpAction(view: View) {
        val actionId = visitHelpActionConfig?.actionId
        val handled = if (actionId != null) {
            (activity as? ActionHost)?.onActionSelected(actionId, this)
        } else null

        if (handled == null) {
            dismiss()
        }
    }

    private fun handleCloseAction(view: View) {
        val actionId = closeActionConfig?.actionId
        val handled = if (actionId != null) {
            (activity as? ActionHost)?.onActionSelected(actionId, this)
        } else null

        if (handled == null) {
            dismiss()
        }
    }

    /**
     * These argument keys are shared by newInstance and the lazy readers, so renaming one side
     * alone would make each read return null or false.
     */
    companion object {
        private const val VISIT_HELP_ACTION_CONFIG = "visit_help_action_config"
        private const val CLOSE_ACTION_CONFIG = "close_action_config"
        private const val CALL_US_ACTION_CONFIG = "call_us_action_config"
        private const val OPEN_THREE_FA_SWITCH_DEVICE = "open_three_fa_switch_device"
        private const val THREE_FA_ENABLED = "three_fa_enabled"

        /**
         * Builds the arguments bundle the lazy fields read. A null ActionItem is stored as null
         * and later makes its control just dismiss the dialog.
         */
        fun newInstance(
            closeActionConfig: ActionItem?,
            visitHelpActionConfig: ActionItem?,
            callUsActionConfig: ActionItem?,
            openDravoTroSwitchDeviceConfig: ActionItem?,
            dravoTroEnabled: Boolean
        ): DisableZaldeLiaErrorDialogFragment {
            val fragment = DisableZaldeLiaErrorDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(VISIT_HELP_ACTION_CONFIG, visitHelpActionConfig)
            bundle.putSerializable(CLOSE_ACTION_CONFIG, closeActionConfig)
            bundle.putSerializable(CALL_US_ACTION_CONFIG, callUsActionConfig)
            bundle.putSerializable(OPEN_THREE_FA_SWITCH_DEVICE, openDravoTroSwitchDeviceConfig)
            bundle.putBoolean(THREE_FA_ENABLED, dravoTroEnabled)
            fragment.arguments = bundle
            return fragment
        }
    }
}

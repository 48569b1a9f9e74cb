/*
 * Builds a debug menu dialog whose buttons and switches act on the session manager, analytics, the
 * clipboard and a config store, while environment-specific actions are left to subclasses. Android
 * calls onAttach first, which runs injectDependencies before super.onAttach so the injected
 * repositories exist. onCreateDialog then inflates the layout, and bindViews looks up every view
 * and wires its listener. The environment string decides whether the mock section shows, and
 * onResume refreshes the target route text each time the dialog comes back. Switch and field
 * listeners pass each change straight to the config store under fixed string keys, and the same
 * keys are read with defaults when views are bound.
 */
package au.com.valrevan.tools

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment

import au.com.valrevan.view.robotto.RobotoButton
import au.com.valrevan.view.styledtextview.TextInputRobotoEditText

import app.payment2.PrimitiveConfigStore
import app.environment.AuthSessionManager

import analytics2.AnalyticsTracker
import analytics2.NetworkEvent
import app.routes.TargetRouteRepository
import app.view.ThemedDialogs
import ui.LayoutIds
import ui.ViewIds
import app.useraccount.UserAccountRepository

import util.StringUtils

import javax.inject.Inject

/**
 * Subclasses supply injectDependencies and the five on...Requested actions; expireSessionNow,
 * disableSessionIdleTimeout and enableSessionIdleTimeout are open and each ends by dismissing the
 * dialog.
 */
abstract class DebugMenuDialogFragment : DialogFragment() {
    @Inject
    lateinit var userAccountRepository: UserAccountRepository

    @Inject
    lateinit var mSessionManager: AuthSessionManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var targetRouteRepository: TargetRouteRepository

    @Inject
    lateinit var appRepository: PrimitiveConfigStore

    /**
     * View fields are set only in bindViews; the public ones are reachable by subclasses that need
     * the same views.
     */
    private lateinit var mTxtEnvironment: TextView
    private lateinit var txtTargetRoute: TextView
    private lateinit var mCheckBoxRequest: CheckBox
    private lateinit var mTxtMockInfo: TextView
    lateinit var txtFirebaseClientId: TextView
    lateinit var notificationLayout: View
    lateinit var nonDefaultProfileCheck: CheckBox
    lateinit var disableSessionIdleTimeoutCheck: Button
    lateinit var enableSessionIdleTimeoutCheck: Button
    private lateinit var enableMelnoNoSwitch: SwitchCompat
    private lateinit var melnoNoThresholdsEdit: TextInputRobotoEditText
    private lateinit var viewMelnoNoBtn: RobotoButton
    private lateinit var switch3FaEnable: SwitchCompat
    private lateinit var switchPassportEnable: SwitchCompat
    private lateinit var switch3FaSkipIntro: SwitchCompat
    private lateinit var layout3Fa: LinearLayout

    /**
     * Passes the current time as the session timeout, shows a toast and dismisses;
     * onCorruptTokenClick also ends here, so it dismisses too.
     */
    open fun expireSessionNow() {
        mSessionManager.setSessionTimeout(System.currentTimeMillis())
        Toast.makeText(activity, "Abracadabra! Time out coming soon..", Toast.LENGTH_SHORT).show()
        dismiss()
    }

    /**
     * Calls onSessionStart on the session manager, shows a toast and closes the dialog.
     */
    open fun disableSessionIdleTimeout() {
        mSessionManager.onSessionStart()
        Toast.makeText(
            activity,
            "Abracadabra! Session idle timeout is disabled",
            Toast.LENGTH_SHORT
        ).show()
        dismiss()
    }

    /**
     * Enabling the idle timeout is done here by calling logout on the session manager, then
     * closing the dialog.
     */
    open fun enableSessionIdleTimeout() {
        mSessionManager.logout()
        Toast.makeText(
            activity,
            "Abracadabra! Session idle timeout is enabled",
            Toast.LENGTH_SHORT
        ).show()
        dismiss()
    }

    /**
     * Initial state for the mock request checkbox; false unless a subclass overrides it.
     */
    open fun isRequestCheckedByDefault(): Boolean {
        return false
    }

    abstract fun onNotificationsRequested()
    abstract fun onDisableIdleTimeoutRequested()
    abstract fun onEnableIdleTimeoutRequested()
    abstract fun onSessionTimeoutRequested()
    abstract fun onOpenTargetRouteRequested()
    abstract fun injectDependencies()

    /**
     * Default does nothing; it receives true only after the overlay permission check passes, and
     * false on every uncheck.
     */
    open fun onRequestCheckedChanged(checked: Boolean) {}

    fun showMockInfo() {
        mCheckBoxRequest.visibility = View.VISIBLE
        // isChecked is set before the listener is attached, so applying the default never reaches
        // onRequestCheckedChanged.
        mCheckBoxRequest.isChecked = isRequestCheckedByDefault()
        // Each call replaces any earlier listener on the checkbox.
        mCheckBoxRequest.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // When the overlay permission is missing, ensureOverlayPermission opens the system
                // settings screen and returns false, so the subclass hears nothing while the box
                // stays checked.
                if (ensureOverlayPermission()) onRequestCheckedChanged(true)
            } else {
                onRequestCheckedChanged(false)
            }
        }
        mTxtMockInfo.visibility = View.VISIBLE
    }


    /**
     * Used for every environment other than the exact string Mock.
     */
    fun hideMockInfo() {
        mCheckBoxRequest.visibility = View.GONE
        mTxtMockInfo.visibility = View.GONE
    }

    private fun onSessionTimeoutClick(view: View) {
        onSessionTimeoutRequested()
    }

    private fun onTimeoutNowClick(view: View) {
        expireSessionNow()
    }

    private fun onDisableSessionIdleClick(view: View) {
        disableSessionIdleTimeout()
    }

    private fun onEnableSessionIdleClick(view: View) {
        enableSessionIdleTimeout()
    }

    /**
     * Stores fake refresh and access tokens with the third argument corrupt, then goes through
     * expireSessionNow, which also dismisses the dialog.
     */
    private fun onCorruptTokenClick(view: View) {
        mSessionManager.storeTokens(
            "FakeRefreshToken",
            "FakeAccessToken",
            "corrupt"
        )
        expireSessionNow()
    }

    /**
     * Sends a NetworkEvent with name testUrl, the number 203, true and the current time; nothing
     * is shown to the user.
     */
    private fun onTestUrlClick(view: View) {
        analytics.sendEvent2(
            NetworkEvent("testUrl", 203, true, System.currentTimeMillis())
        )
    }

    /**
     * Copies whatever text the Firebase client id view currently holds, under the clip label
     * firebase id; requireActivity throws if the fragment is detached.
     */
    private fun onCopyFirebaseIdClick(view: View) {
        val clipboard: ClipboardManager =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("firebase id", txtFirebaseClientId.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * Hands key_api_counts_enabled and the switch's checked state, already toggled by the click,
     * to getFlag; bindViews reads the same key with default true.
     */
    private fun onMelnoNoSwitchClick(view: View) =
        appRepository.getFlag("key_api_counts_enabled", enableMelnoNoSwitch.isChecked)

    /**
     * Clicking the threshold field only moves focus to it.
     */
    private fun onThresholdsEditClick(view: View) {
        melnoNoThresholdsEdit.requestFocus()
    }

    private fun onViewMelnoNoClick(view: View) {
        startActivity(MelnoNoActivity.intent(requireContext()))
    }

    /**
     * Like the other switch handlers, passes its fixed key and the new checked state to getFlag;
     * bindViews reads the key with default false.
     */
    private fun on3FaEnableClick(view: View) {
        appRepository.getFlag("3fa_mock_enable", switch3FaEnable.isChecked)
    }

    private fun onPassportEnableClick(view: View) {
        appRepository.getFlag("3fa_mock_passport", switchPassportEnable.isChecked)
    }

    private fun on3FaSkipIntroClick(view: View) {
        appRepository.getFlag("skip_3fa_intro_facial_verification", switch3FaSkipIntro.isChecked)
    }

    /**
     * Returns true only when the app may draw overlays; otherwise it starts the manage-overlay
     * screen for this package and returns false at once, without waiting for the user's choice.
     */
    private fun ensureOverlayPermission(): Boolean {
        if (!Settings.canDrawOverlays(requireContext())) {
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}")
                )
            )
            return false
        }
        return true
    }

    /**
     * Must run before showMockInfo, hideMockInfo or onResume read the view fields; an override
     * that skips super leaves them uninitialized and those calls throw.
     */
    open fun bindViews(dialogView: View) {
        mTxtEnvironment = dialogView.findViewById(ViewIds.txt_current_environment)
        txtTargetRoute = dialogView.findViewById(ViewIds.txt_current_target_route)
        mCheckBoxRequest = dialogView.findViewById(ViewIds.check_box_request)
        mTxtMockInfo = dialogView.findViewById(ViewIds.txt_mock_info)
        notificationLayout = dialogView.findViewById(ViewIds.notifications_layout)
        nonDefaultProfileCheck = dialogView.findViewById(ViewIds.check_non_default_profile)
        txtFirebaseClientId = dialogView.findViewById(ViewIds.txt_firebase_client_id)
        disableSessionIdleTimeoutCheck = dialogView.findViewById(ViewIds.disableSessionIdleTimeoutCheck)
        enableSessionIdleTimeoutCheck = dialogView.findViewById(ViewIds.enableSessionIdleTimeoutCheck)
        enableMelnoNoSwitch = dialogView.findViewById(ViewIds.switchLogMelnoNo)
        melnoNoThresholdsEdit = dialogView.findViewById(ViewIds.editMelnoNo)
        viewMelnoNoBtn = dialogView.findViewById(ViewIds.btnViewMelnoNo)
        switch3FaEnable = dialogView.findViewById(ViewIds.switch3FaEnable)
        switchPassportEnable = dialogView.findViewById(ViewIds.switchPassportEnable)
        switch3FaSkipIntro = dialogView.findViewById(ViewIds.switch3FaSkipIntro)
        layout3Fa = dialogView.findViewById(ViewIds.layout3Fa)

        // The notifications section always starts hidden; nothing in this class makes it visible.
        notificationLayout.visibility = View.GONE
        // The first four buttons go straight to the abstract subclass hooks; the rest use this
        // class's private handlers.
        dialogView.findViewById<View>(ViewIds.btnNotifications)
            .setOnClickListener { onNotificationsRequested() }
        dialogView.findViewById<View>(ViewIds.btnDisableIdleTimeout)
            .setOnClickListener { onDisableIdleTimeoutRequested() }
        dialogView.findViewById<View>(ViewIds.btnEnableIdleTimeout)
            .setOnClickListener { onEnableIdleTimeoutRequested() }
        dialogView.findViewById<View>(ViewIds.btnTargetRoute)
            .setOnClickListener { onOpenTargetRouteRequested() }
        dialogView.findViewById<View>(ViewIds.btnSessionTimeout).setOnClickListener(::onSessionTimeoutClick)
        dialogView.findViewById<View>(ViewIds.btnTimeoutNow).setOnClickListener(::onTimeoutNowClick)
        disableSessionIdleTimeoutCheck.setOnClickListener(::onDisableSessionIdleClick)
        enableSessionIdleTimeoutCheck.setOnClickListener(::onEnableSessionIdleClick)
        dialogView.findViewById<View>(ViewIds.btnCorruptToken).setOnClickListener(::onCorruptTokenClick)
        dialogView.findViewById<View>(ViewIds.btnTestUrl).setOnClickListener(::onTestUrlClick)
        dialogView.findViewById<View>(ViewIds.btnCopyFirebaseId).setOnClickListener(::onCopyFirebaseIdClick)

        //Api counts
        enableMelnoNoSwitch.isChecked =
            appRepository.getBooleanOrDefault("key_api_counts_enabled", true)
        // The switch state is set from the store before the listener is attached, and a click
        // listener fires only on user clicks, so the programmatic set sends nothing back.
        enableMelnoNoSwitch.setOnClickListener(::onMelnoNoSwitchClick)
        // Shows the stored threshold, or 1000 when none is stored.
        melnoNoThresholdsEdit.setText(
            appRepository.getIntOrDefault(
                "key_api_counts_threshold",
                1000
            ).toString()
        )
        melnoNoThresholdsEdit.setOnClickListener(::onThresholdsEditClick)
        // The watcher is added after setText, so filling in the stored value does not echo it back
        // to the store.
        melnoNoThresholdsEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke: typing 1500 sends 1, 15, 150 and 1500 in turn; whenever
                // parseInt gives null, 0 is sent instead.
                val threshold = StringUtils.parseInt(s.toString()) ?: 0
                appRepository.containsInt("key_api_counts_threshold", threshold)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        viewMelnoNoBtn.setOnClickListener(::onViewMelnoNoClick)

        // Exact, case-sensitive match: only sit or Mock show the 3Fa section, so SIT hides it.
        val showMfa =
            userAccountRepository.getDefaultEnvironment() == "sit" || userAccountRepository.getDefaultEnvironment() == "Mock"
        switch3FaEnable.isChecked = appRepository.getBooleanOrDefault("3fa_mock_enable", false)
        switchPassportEnable.isChecked = appRepository.getBooleanOrDefault("3fa_mock_passport", false)
        switch3FaSkipIntro.isChecked =
            appRepository.getBooleanOrDefault("skip_3fa_intro_facial_verification", false)
        switch3FaEnable.setOnClickListener(::on3FaEnableClick)
        switchPassportEnable.setOnClickListener(::onPassportEnableClick)
        switch3FaSkipIntro.setOnClickListener(::on3FaSkipIntroClick)
        layout3Fa.visibility = if (showMfa) View.VISIBLE else View.GONE
    }

    /**
     * The context is there for overriders; the default ignores it and only calls
     * injectDependencies.
     */
    protected open fun setupInjection(context: Context) {
        injectDependencies()
    }

    /**
     * Final so subclasses cannot reorder this: injection runs before super.onAttach, so fields are
     * ready for every later lifecycle step.
     */
    final override fun onAttach(context: Context) {
        setupInjection(context)
        super.onAttach(context)
    }

    /**
     * Inflated without a parent because the builder takes the view through setView; views are
     * bound before the mock section is shown or hidden, since both touch bound fields.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView =
            requireActivity().layoutInflater.inflate(
                LayoutIds.dialogDebugMenu,
                null
            )
        bindViews(dialogView)

        val environment = userAccountRepository.getDefaultEnvironment()
        if (environment == "Mock") {
            showMockInfo()
        } else {
            hideMockInfo()
        }
        mTxtEnvironment.text = environment

        val alertDialogBuilder =
            ThemedDialogs.createThemedBuilder(
                requireContext()
            )

        alertDialogBuilder.setCancelable(false)
            .setView(dialogView)
            .setPositiveButton(
                "Close"
            ) { dialog, which -> onCloseDialogClick(dialog, which)
            }

        return alertDialogBuilder.create()
    }

    /**
     * Refreshed on every resume, so a route chosen on another screen appears on return; a null
     * route shows the text No target route.
     */
    override fun onResume() {
        super.onResume()
        val targetRoute = targetRouteRepository.getSelectedRoute()
        txtTargetRoute.text = targetRoute ?: "No target route"
    }

    /**
     * Close only dismisses; it runs no other action.
     */
    private fun onCloseDialogClick(di: DialogInterface, id: Int) {
        di.dismiss()
    }

    companion object {
        /**
         * Alias for View.GONE; nothing in this class reads it.
         */
        const val GONE = View.GONE
    }
}

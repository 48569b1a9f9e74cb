package app.view

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.MotionEventCompat
import analytics2.AnalyticsTracker
import app.biometric.prompt.BiometricPromptCallback
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.environment.SessionListener
import app.payment2.applyWindowColors
import app.res.ColorIds
import app.res.DimenIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import app.widget.ActivityVisibilityTracker
import au.com.valrevan.application.ApplicationProvider
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.utils.ViewUtils
import au.com.valrevan.widget.ToastHelper
import au.com.valrevan.widget.ToastHelper.ToastType
import bottomsheet.BottomSheetHelper
import config.ConfigProvider
import analytics2.AnalyticsEvent
import javax.inject.Inject
import navigation.LoginNavigator
import io.reactivex.disposables.Disposable

/**
 * Base activity with session handling, dialogs and system bar styling.
 */
open class BaseMvpActivity : AppCompatActivity(), SessionListener, MvpView {
    @Inject
    lateinit var sessionManager: AuthSessionManager
    @Inject
    lateinit var environment: AppEnvironment
    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var activityLauncher: LoginNavigator
    @Inject
    lateinit var activityVisibilityTracker: ActivityVisibilityTracker
    @Inject
    lateinit var appNavigator: BiometricPromptCallback
    @Inject
    lateinit var configProvider: ConfigProvider

    private var progressDialog : ProgressDialog? = null
    private var alertDialog : AlertDialog? = null
    val handler: Handler = Handler(Looper.getMainLooper())

    open val toolbarId: Int
        get() = ViewIds.toolbar

    protected open fun applyDefaultSystemBars() {
        // This compares colour resource ids, not resolved colours.
        val topColor = themeColorResId
        val topFraction = 0.8f
        val blended = blendColors(themeColorResId,  topFraction)
        // Only the default theme also sets the navigation bar colour; other themes set just the
        // status bar.
        if (topColor == ColorIds.defaultTheme) {
            applyWindowColors(
                statusColor = blended,
                navColor = ContextCompat.getColor(this, ColorIds.navigationBar)
            )
        } else {
            applyWindowColors(
                statusColor = blended
            )
        }
    }

    // Not "themeResId": that would override the framework's hidden ContextThemeWrapper.getThemeResId().
    open val themeColorResId: Int get() = ColorIds.defaultTheme

    protected fun applyStatusBarStyle() {
        applyWindowColors(
            statusColor = blendColorsForSurface(ColorIds.defaultTheme, 0.3f),
            navColor = ContextCompat.getColor(this, ColorIds.navigationBar),
            lightStatusIcons = true
        )
    }

    /**
     * Applies the system bar color to both the status bar and the navigation bar.
     */
    protected fun applySystemBarStyle() {
        applyWindowColors(
            statusColor = ContextCompat.getColor(this, ColorIds.systemBar),
            navColor = ContextCompat.getColor(this, ColorIds.systemBar),
            lightStatusIcons = true,
            lightNavIcons = true
        )
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected open fun onSetupFinished() {
        // Implementation in child classes
    }

    /**
     * Moves to the dashboard when the activity launcher asks for it, otherwise finishes
     * and notifies the activity launcher.
     */
    override fun finish() {
        // When canFinish is true the activity still closes, via moveToDashboard, but
        // finishActivity is not called on this path.
        if (activityLauncher.canFinish(this)) {
            moveToDashboard()
        } else {
            super.finish()
            activityLauncher.finishActivity(this)
        }
    }

    /**
     * Finishes the activity after the given delay.
     */
    fun finishDelayed(delayMillis: Int) {
        // Runs on the main thread after delayMillis.
        handler.postDelayed({
            finish()
            activityLauncher.finishActivity(this)
        }, delayMillis.toLong())
    }

    /**
     * Finishes the activity and notifies the activity launcher.
     */
    protected fun finishAndLeave() {
        finish()
        activityLauncher.finishActivity(this)
    }

    /**
     * Log off the current user.
     */
    fun closeSession(message: String? = null) {
        sessionManager.onSessionResumed()
        // clearTask is false here, so either screen opens without clearing the task.
        onSessionExpired(message, false)
    }

    /**
     * Opens the app store, falling back to the store web page.
     * @param appPackageName The package name of your application you would like to open.
     */
    fun openPlayStore(appPackageName: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException)  {
            // Used only when no installed app handles the market URI.
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    override fun getQuantityString(res: Int, quantity: Int): String {
        return resources.getQuantityString(res, quantity)
    }

    override fun getResourceString(res: Int): String {
        return resources.getString(res)
    }

    override fun getResourceString(res: Int, vararg formArgs: Any): String {
        return resources.getString(res, *formArgs)
    }

    override fun getQuantityString(res: Int, quantity: Int, vararg args: Any): String {
        return resources.getQuantityString(res, quantity, *args)
    }

    override fun getStringArray(res: Int): Array<String> {
        return resources.getStringArray(res)
    }

    /** Dismisses the session-expiry alert dialog, if one shows. */
    fun dismissAlertDialog() {
        alertDialog?.dismiss()
    }

    /**
     * Hide the progress (aka busy or spinner) dialog.
     */
    open fun hideProgressDialog() {
        progressDialog?.dismiss()
        // Cleared so the next showProgressDialog builds a new dialog.
        progressDialog = null
    }

    /**
     * Resets the application, hands the optional title and message to the app navigator
     * and finishes this activity.
     *
     * @param title Optional title to forward.
     * @param message Optional message to forward.
     */
    open fun restartApplication(title: String? = null, message: String? = null) {
        (application as ApplicationProvider).apply {
            // The application must be an ApplicationProvider, otherwise this cast throws before
            // anything is reset.
            this.clear()
            this.resetAppComponent()
        }
        appNavigator.showMessage(this, title, message)
        // super.finish() skips the canFinish check, so a restart never redirects to the dashboard.
        super.finish()
    }

    /**
     * Base function for onCreate method used to implement common functionality for all activities built on the MVP pattern.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BottomSheetHelper.factory.attach(this)
        applyDefaultSystemBars()
    }

    /**
     * Override the default menu behaviour to stop any items defined in the base layout from
     * appearing.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning false keeps the options menu from being shown.
        return false
    }

    /**
     * Standard method used by the system during activity destroy.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy() on every destroy, including configuration changes.
        analytics.dispatch()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Multi-finger gesture shortcut, only when enabled by config
        if (configProvider.isToolsEnabled() && event.pointerCount > 2) {
            val actionIndex = MotionEventCompat.getActionIndex(event)
            val actionMasked = MotionEventCompat.getActionMasked(event)
            // The prompt opens only for an event with more than two pointers that matches both
            // values here.
            if (actionIndex == 2 && actionMasked == 5) {
                appNavigator.showPrompt(this)
            }
        }
        // Touches always reach super, so the gesture never consumes them.
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (configProvider.isToolsEnabled()) {
                appNavigator.showPrompt(this)
            }
            // Volume-down key-up is reported as handled even when tools are disabled; other keys
            // go to super.
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Standard method used by the system to pause the activity.
     */
    override fun onPause() {
        super.onPause()
        sessionManager.removeSessionListener(this)
    }

    /**
     * Standard method used by the system to resume the activity.
     */
    public override fun onResume() {
        super.onResume()
        analytics.trackActivity(this)
        // The session manager receives the simple class name of the resumed activity.
        sessionManager.setUsername(javaClass.getSimpleName())
        sessionManager.addSessionListener(this)
    }

    /**
     * Standard method used to check if the user may be interacting with the activity.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        // Called on every touch or key, so any interaction calls clearSession.
        sessionManager.clearSession()
    }

    /**
     * Shows an error dialog with an OK button that dismisses it.
     */
    open fun showErrorDialogWithTitle(title: String?, message: String) {
        showErrorDialog(
            title, message, positiveAction = getString(StringIds.ok) to { dialog: DialogInterface ->
                dialog.dismiss()
            })
    }

    /**
     * Set a new content view for the activity.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Try to grab the toolbar (if it exists)
        toolbar
    }

    var toolbar: Toolbar? = null
        private set
        get() {
            // A miss is not cached, so each access searches again until a toolbar is found; once
            // found it is kept even if the content view changes.
            if (field == null) {
                field = findViewById<View>(toolbarId) as? Toolbar
                // The action bar is set only on the first successful lookup.
                field?.let { setSupportActionBar(it) }
            }
            return field
        }

    /**
     * Set the action bar to a specific toolbar.
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        val upArrow = ContextCompat.getDrawable(this, DrawableIds.upArrow)
        if (upArrow != null) {
            // SRC_IN keeps the arrow's shape and replaces its colour with the toolbar icon colour.
            upArrow.setColorFilter(ContextCompat.getColor(this, ColorIds.toolbarIcon), PorterDuff.Mode.SRC_IN)
            toolbar?.setNavigationIcon(upArrow)
        }
    }

    /**
     * Displays an error dialog with a positive and an optional negative action.
     *
     * @param title Optional title string.
     * @param message The message to display in the dialog.
     * @param positiveAction Positive button label and its action.
     * @param negativeAction Optional negative button label and its action.
     * @param cancelable Whether the dialog can be cancelled.
     */
    fun showErrorDialog(
        title: String? = null,
        message: String,
        positiveAction: Pair<String, (DialogInterface) ->
        Any> = getString(StringIds.ok) to { dialog: DialogInterface ->
            dialog.dismiss()
        },
        negativeAction: Pair<String, ((DialogInterface) -> Any)>? = null,
        cancelable: Boolean? = null)
    {
        val originalBuilder = ThemedDialogs.createThemedBuilder(this)

        title?.let(originalBuilder::setTitle)
        originalBuilder.setMessage(message)
            // A null cancelable leaves the builder's default.
            cancelable?.let(originalBuilder::setCancelable)

        originalBuilder.setPositiveButton(positiveAction.first) { di, d ->
                onPositiveClick(
                    positiveAction,
                    di,
                    d
                )
            }

        if (negativeAction != null) {
                originalBuilder.setNegativeButton(negativeAction.first
                ) { di, d -> onNegativeClick(negativeAction, di, d) }
        }

        // This dialog is not kept in the alertDialog field, so the expiry guard ignores it.
        val alertDialog = originalBuilder.create()
        alertDialog.show()

        // Looked up after show(), once the dialog's content exists; the movement method makes
        // links in the message clickable.
        val messageText = alertDialog.findViewById<View>(android.R.id.message) as? TextView
        messageText?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows a short message that disappears after a brief delay (no user action required).
     */
    open fun showSnackBar(
        message: String,
        type: ToastType = ToastType.INFO,
        duration: Int = Toast.LENGTH_LONG,
        offset: Int = resources.getDimensionPixelOffset(DimenIds.snackBarOffset)
    ): Toast =
        ToastHelper.showTyped(this, message, type, offset, duration)

    /**
     * Shows a progress dialog with an optional message. When disposables are given the dialog
     * becomes cancelable and cancelling it disposes those that are still active.
     */
    open fun showProgressDialog(message: String? = null, vararg disposable : Disposable) {
        // Only one progress dialog exists at a time; later calls are ignored, including their
        // message and disposables.
        if (progressDialog == null) {
            progressDialog =
                createProgressDialog(message).also {
                // With no disposables the dialog stays non-cancelable, as created in
                // createProgressDialog.
                if (disposable.isEmpty()) {
                    return@also
                }

                it?.setCancelable(true)
                it?.setOnCancelListener { dialog ->
                    hideAndDisposeOnCancel(disposable, dialog)
                }
            }
        }
    }

    /**
     * Shows a standard message dialog with an error message title.
     */
    open fun showErrorMessage2(message: String) {
        showErrorDialogWithTitle("Error", message)
    }

    protected fun handleSessionExpired(message: String?, clearTask: Boolean) {
        // An expiry dialog that is still showing is left alone
        if (alertDialog?.isShowing == true) {
            return
        }
        if (message != null) {
            alertDialog = ThemedDialogs.createThemedBuilder(this).apply {
                setTitle(StringIds.sessionExpiredTitle)
                setMessage(message)
                setPositiveButton(getString(StringIds.ok)) { dialog, which ->
                    dismissAndMoveToDashboard(dialog, which)
                }
            }.create().apply {
                // The dialog cannot be dismissed by back or outside taps; OK dismisses it and
                // moves to the dashboard with clearTask true.
                setCancelable(false)
            }
            alertDialog!!.show()
        } else {
            appNavigator.openSecuritySettings(this)
            // Login opens only without the redirect extra and when the session is still valid or
            // the activity is no longer alive; every other case goes to the dashboard.
            if (!shouldRedirectDashboardOnExpire() && (isSessionValid() || !activityLauncher.isActivityAlive(this))) {
                launchLogin(clearTask)
            } else {
                moveToDashboard(clearTask)
            }
        }
    }

    private fun dismissAndMoveToDashboard(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        dialog.dismiss()
        moveToDashboard()
    }

    override fun onSessionExpired(message: String?, clearTask: Boolean) {
        // Nothing happens, not even the analytics event, unless the launcher accepts this class
        // name.
        if (activityLauncher.canHandle(javaClass.getName())) {
            analytics.sendEvent2(AnalyticsEvent.SessionExpired())
            handleSessionExpired(message, clearTask)
        }
    }

    override fun onLoginRequired() {
        // A null message takes the no-dialog path, straight to login or the dashboard.
        onSessionExpired(null)
    }

    private fun shouldRedirectDashboardOnExpire(): Boolean =
            intent.getBooleanExtra("redirectDashboardOnSessionExpire", false)

    protected fun isSessionValid(): Boolean = sessionManager.isSessionValid()

    private fun launchLogin(clearTask: Boolean) {
        // The login opens in place of this screen; ActivityNavigator.showLoginPin starts it the same way
        // whether or not the task is cleared.
        activityLauncher.showLoginPin(
            activity = this,
            intent = null,
        )
    }

    fun moveToDashboard(clearTask: Boolean = true) {
        appNavigator.requestEnrollment(this, clearTask)
        // Calls super.finish() directly, because this class's finish() can route back here through
        // canFinish and would loop.
        super.finish()
    }

    private fun createProgressDialog(message: String?): ProgressDialog {
        // show() already displays the dialog; the layout and window changes below apply to the
        // visible dialog.
        val progress = ProgressDialog.show(this, null,
            null, false, false)

        progress?.setContentView(LayoutIds.progressDialog)

        progress?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        progress?.window?.setBackgroundDrawableResource(ColorIds.progressBackground)
        // The window fills the screen with no dim behind it, so the progress layout covers the
        // whole activity.
        progress?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
        message?.let { progress?.findViewById<TextView>(ViewIds.progressMessage)?.text = message }

        return progress
    }

    private fun onPositiveClick(
        positiveAction: Pair<String,
            ((DialogInterface) -> Any)>, di: DialogInterface, @Suppress("UNUSED_PARAMETER") d: Int
    )
    {
        positiveAction.second.invoke(di)
    }

    private fun onNegativeClick(
        negativeAction: Pair<String, ((DialogInterface) -> Any)>,
        di: DialogInterface, @Suppress("UNUSED_PARAMETER") d: Int
    ) {
        negativeAction.second.invoke(di)
    }

    /**
     * Blend two colors by specified fraction (blend factor)
     */
    @ColorInt
    protected fun blendColors(@ColorRes baseColorResId: Int, @FloatRange(from = 0.0, to = 1.0) fraction: Float): Int {
        val baseColorWithAlpha = ContextCompat.getColor(this, ColorIds.blendBase)
        val baseColorWithoutAlpha = ContextCompat.getColor(this,  baseColorResId)
        // blendARGB gives blendBase at fraction 0 and the base colour at 1. If blendBase were
        // opaque black and the base 0xFF0080FF, 0.8 gives 0xFF0066CC, since 128 × 0.8 = 102 and
        // 255 × 0.8 = 204.
        return ColorUtils.blendARGB(baseColorWithAlpha, baseColorWithoutAlpha, fraction)
    }

    /**
     * Blends the color by the given fraction and applies the same fraction as alpha.
     */
    @ColorInt
    protected fun blendColorsForSurface(@ColorRes baseColorResId: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        val baseColorWithAlpha = ContextCompat.getColor(this, ColorIds.blendBase)
        val baseColorWithoutAlpha = ContextCompat.getColor(this,  baseColorResId)
        // The same fraction sets both the blend and the alpha passed to applyAlpha, so 0.3 means
        // 30% toward the base colour.
        return ViewUtils.applyAlpha(ColorUtils.blendARGB(baseColorWithAlpha, baseColorWithoutAlpha, alpha), alpha)
    }

    private fun hideAndDisposeOnCancel(disposables: Array<out Disposable>, dialog: DialogInterface) {
        hideProgressDialog()
        // Only disposables not yet disposed get dispose(); an empty array just hides the dialog.
        disposables.asSequence().filter { !it.isDisposed }.forEach(Disposable::dispose)
    }

    companion object
}

package com.telrofen.welcome_sdk.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import com.telrofen.welcome_sdk.modules.Modules
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.Koin

/**
 * The base of the onboarding SDK's screens: each names its screen and module, builds its views in
 * [safeOnCreate], and reports its opening, closing and the user's exit through the repository's
 * events. A screen started from another one with [startActivityChained] is chained: going back
 * returns to the screen that started it.
 */
abstract class BaseActivity : AppCompatActivity(), BaseView, IncodeKoinComponent {

    abstract val screenName: ScreenName
    abstract val module: Modules

    /** What a screen changes in the base's behaviour. */
    data class Config(val customScanningLiveData: () -> LiveData<*>? = { null })

    open val config: Config
        get() = Config()

    /** The SDK's repository, from the repository component of the running SDK instance. */
    val repo: IncodeWelcomeRepository
        get() = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository

    /** The SDK's own Koin graph, which the screens' Koin lookups resolve in. */
    override fun getKoin(): Koin = IncodeKoinComponent.DefaultImpls.getKoin()

    /** Subscriptions of the screen, disposed when it is destroyed. */
    val disposeOnDestroy = CompositeDisposable()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        safeOnCreate(savedInstanceState)
        if (savedInstanceState == null) EventUtils.sendScreenOpened(repo, screenName, module)
    }

    open fun safeOnCreate(savedInstanceState: Bundle?) {}

    override fun onResume() {
        super.onResume()
        repo.setCurrentScreenName(screenName)
        repo.setCurrentModule(module)
    }

    final override fun onDestroy() {
        safeOnDestroy()
        disposeOnDestroy.dispose()
        super.onDestroy()
    }

    open fun safeOnDestroy() {}

    override fun finish() {
        if (!isFinishing) EventUtils.sendScreenClosed(repo, screenName, module)
        super.finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackButtonPressed()
    }

    open fun onBackButtonPressed() {
        publishUserCancelled()
    }

    /** The user left the flow from this screen. */
    open fun publishUserCancelled() {
        EventUtils.sendEvent(repo, Event.USER_CANCELLED, module, screenName)
        finish()
    }

    /** Asks whether to leave the flow; [onExit] runs once the user confirms. */
    fun handleExit(onExit: DialogInterface.OnClickListener) {
        EventUtils.sendExitPromptEvent(repo, screenName.name, module)
        AlertDialog.Builder(this)
            .setTitle(R.string.onboard_sdk_exit_dialog_title)
            .setMessage(R.string.onboard_sdk_exit_dialog_message)
            .setPositiveButton(R.string.onboard_sdk_exit_dialog_button_positive) { dialog, which ->
                EventUtils.sendExitConfirmedEvent(repo, screenName.name, module, EXIT_CONFIRMED)
                onExit.onClick(dialog, which)
            }
            .setNegativeButton(R.string.onboard_sdk_exit_dialog_button_negative) { _, _ ->
                EventUtils.sendExitConfirmedEvent(repo, screenName.name, module, EXIT_DECLINED)
            }
            .show()
    }

    /** Starts the next screen of the flow as chained to this one. */
    fun startActivityChained(intent: Intent) {
        startActivity(intent.putExtra(EXTRA_CHAINED, true))
    }

    fun isChained(): Boolean = intent.getBooleanExtra(EXTRA_CHAINED, false)

    override val context: Context
        get() = this

    override val screenWidth: Int
        get() = resources.displayMetrics.widthPixels

    override val screenHeight: Int
        get() = resources.displayMetrics.heightPixels

    override val screenDensity: Float
        get() = resources.displayMetrics.density

    override fun showNoNetworkMessage() {
        showNoNetworkMessage(null)
    }

    override fun showNoNetworkMessage(retryCallback: (() -> Unit)?) {
        val snackbar = Snackbar.make(
            findViewById(android.R.id.content),
            R.string.onboard_sdk_no_network_snackbar_content_text,
            Snackbar.LENGTH_LONG
        )
        retryCallback?.let { retry ->
            snackbar.setAction(R.string.onboard_sdk_no_network_snackbar_action_text) { retry() }
        }
        snackbar.show()
    }

    override fun closeScreen() {
        finish()
    }

    private companion object {
        const val EXTRA_CHAINED = "com.telrofen.welcome_sdk.ui.EXTRA_CHAINED"
        const val EXIT_CONFIRMED = "exit"
        const val EXIT_DECLINED = "stay"
    }
}

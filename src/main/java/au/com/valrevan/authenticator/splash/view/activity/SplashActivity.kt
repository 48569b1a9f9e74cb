/*
 * Acts as the launch screen: it schedules a background root-detection job, passes deep-link data
 * to WelcomePresenter and then leaves for whichever screen the presenter chooses. The presenter is
 * attached in onResume and detached in onPause, so it can only call back while the activity is in
 * the foreground. Each DisclaimerView callback maps to one destination: welcome, login options,
 * dashboard, registration or the forced-upgrade screen. Most of them also finish this activity so
 * that it drops off the back stack.
 */
package au.com.valrevan.authenticator.splash.view.activity

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import au.com.valrevan.authenticator.R
import app.authenticator.NavigatorImpl
import app.authenticator.getAppComponent
import app.injection3.DaggerAppComponentFactory
import app.injection3.SplashModule
import app.payment2.applyWindowColors
import androidx.core.content.ContextCompat
import app.view.BaseMvpActivity
import app.welcome.WelcomePresenter
import au.com.valrevan.authenticator.worker.AuthenticatorRootDetectionWorker
import au.com.valrevan.utils.isRooted
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import view.DisclaimerView

class SplashActivity : BaseMvpActivity(), DisclaimerView {
    override fun onPause() {
        super.onPause()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
    }

    override fun showEmpty() {
        presenter.trackWelcomeScreen()
        NavigatorImpl.welcomeIntent().let(::startActivity)
        finish()
        overridePendingTransition(R.anim.splash_enter, R.anim.splash_exit)
    }

    override fun showLoading() {
        val applicationContext = getApplicationContext()
        NavigatorImpl.loginOptionsIntent(isRooted = applicationContext.isRooted)
            .let(::startActivity)
        finish()
        overridePendingTransition(R.anim.splash_enter, R.anim.splash_exit)
    }

    // True when the app runs in a single task whose root is the 3FA registration screen.
    override fun isVisible(): Boolean {
        var className: String? = null
        (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.let {
            // singleOrNull returns null when there are zero tasks or more than one, so isVisible
            // is false in both cases.
            it.appTasks.singleOrNull()?.taskInfo?.baseActivity?.className?.let { className = it }
        }
        return className == NavigatorImpl.DRAVO_TRO_REGISTRATION
    }

    override fun showContent() {
        finish()
    }

    override fun showError(mac: String, userId: String) {
        activityLauncher.startActivity(
            activity = this,
            intent = NavigatorImpl.dravoTroRegistrationIntent(
                sourceId = userId,
                macToken = mac,
                isAutoCancelRun = true,
            ),
        )
        // The activity finishes only when the session is valid; otherwise it stays beneath the
        // registration screen.
        if (!sessionManager.isSessionValid()) return
        finish()
    }

    override val activity: Activity
        get() = this

    override fun hideLoading() {
        startActivity(NavigatorImpl.dashboardIntent())
        finish()
        overridePendingTransition(R.anim.splash_enter, R.anim.splash_exit)
    }

    override fun showRetry() {
        // Unlike the other routes, this one does not call finish, so the splash screen stays on
        // the back stack under the upgrade prompt.
        startActivity(Intent(this, ForcedUpgradeActivity::class.java))
    }

    @Inject
    lateinit var presenter: WelcomePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerAppComponentFactory.builder().appComponent(getAppComponent()).splashModule(
            SplashModule()
        ).build().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        applyWindowColors(statusColor = ContextCompat.getColor(this, R.color.splash_background))
        // The job is scheduled on every onCreate, including recreations; the unique work name
        // keeps only one copy queued.
        scheduleRootCheck()

        /*
        a deeplink carries the auth code in its query
         */
        if (intent?.data != null) {
            // A deep link's code query parameter may be absent, in which case null is passed on.
            // Links without data go to data-share subscription instead.
            presenter.saveAuthCode(intent.data?.getQueryParameter("code"))
        } else {
            presenter.subscribeToDataShare()
        }
        // The mac parameter is read whether or not the code branch ran, so a link can carry both.
        intent?.data?.getQueryParameter("mac")?.let {
            presenter.setMac(it)
        }
    }

    private fun scheduleRootCheck() {
        // Adding the package name keeps the work name distinct per app. Because of REPLACE, a
        // later launch cancels any pending or running check and enqueues a fresh one.
        val uniqueWorkName = "check_rooted_device" + packageName
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The job waits for a connected network, and on retry its delay grows linearly from the
        // 2000 ms base with each attempt.
        val workRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<AuthenticatorRootDetectionWorker>()
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    2000L,
                    TimeUnit.MILLISECONDS
                )
                .build()
        WorkManager.getInstance(this).enqueueUniqueWork(
            uniqueWorkName, ExistingWorkPolicy.REPLACE, workRequest
        )
    }

    companion object {
        /**
         * Builds an explicit intent so other screens can return to the splash flow without knowing
         * this class's setup.
         */
        fun createIntent(context: Context) =
            Intent(context, SplashActivity::class.java)
    }
}

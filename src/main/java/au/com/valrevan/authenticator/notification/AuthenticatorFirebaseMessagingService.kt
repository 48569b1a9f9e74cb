/*
 * Receives Firebase push messages and handles the data messages that the parser classes as MFA. A
 * DELETE action cancels the posted notification, sends the local "cancel_mfa" broadcast and asks
 * the server to cancel the activity. Any other action is matched to a seeded account by macId,
 * then acknowledged and logged. After that, the challenge is either handed to a registered
 * listener, opened as a screen or posted as a notification. All dependencies are injected in
 * onCreate, so they exist before any callback uses them.
 */
package au.com.valrevan.authenticator.notification

import accountfilter.hasSeed
import android.content.Intent
import android.app.KeyguardManager
import android.os.Build
import android.os.PowerManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics2.AnalyticsTracker
import analytics2.MfaNotificationEvent
import app.mfa.event.MfaPushEvent
import app.mfa4.MfaNotificationListeners
import app.mfa4.MfaNotifier
import app.mfa4.MfaTrackingException
import app.payment2.SettingsStore
import app.res2.IdentifyMfaNotificationParser
import app.res2.MissingFieldException
import app.rx.OnSwallowCompletableSubscriber
import app.useraccount.UserAccountRepository
import app.widget.ActivityVisibilityTracker
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.notification.view.activity.AuthenticatorMfaActivity
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import javax.inject.Inject

class AuthenticatorFirebaseMessagingService : FirebaseMessagingService() {

    companion object

    @Inject
    lateinit var activityLifecycleHandler: ActivityVisibilityTracker

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var database: SettingsStore

    @Inject
    lateinit var userAccountRepository: UserAccountRepository

    @Inject
    lateinit var mfaNotificationProvider: IdentifyMfaNotificationParser

    @Inject
    lateinit var notificationLauncher: MfaNotifier

    @Inject
    lateinit var pushNotificationEventHandler: MfaNotificationListeners

    /**
     * Injection runs before super.onCreate, so the lateinit fields are set before any message
     * callback reads them; reading one earlier would throw UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        (application as AuthenticatorApplication)
                .dependencyInjector
                .inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val from = message.from
        val type = message.messageType
        val data = message.data
        Timber.tag("AuthenticatorFirebase").d("notification received with $from with type $type and $data")
        // Only messages with a data payload are handled; a message whose data map is empty is just
        // logged.
        if (data.isNotEmpty()) {
            handleMfaMessage(data)
        }
        // The base class is called after handling, so its default processing follows the MFA work.
        super.onMessageReceived(message)
    }

    private fun handleMfaMessage(messageData: Map<String, String>) {
        // Messages outside the MFA category are ignored without any analytics event.
        if (mfaNotificationProvider.isMfaCategory(messageData)) {
            try {
                val mfaNotification = mfaNotificationProvider.parse(messageData)
                // A null parse result drops the message silently, unlike a missing field, which
                // the catch below reports.
                if (mfaNotification != null) {
                    // For DELETE, the local UI is cleared first (notification, then broadcast),
                    // and only then is the server-side cancel sent for the account that matches
                    // the macId.
                    if (mfaNotification.action == "DELETE") {
                        dismissNotification(mfaNotification)
                        broadcastCancelMfa(mfaNotification.activityId)
                        dismissChallenge(mfaNotification.macId, mfaNotification.activityId)
                    } else {
                        // Takes the first account that has a seed and whose mac equals macId; if
                        // none matches, nothing at all happens: no acknowledgement, no event and
                        // no UI.
                        val account = userAccountRepository.accounts
                                .firstOrNull { it.hasSeed() && it.mac == mfaNotification.macId }
                        account?.let {
                            val component = (application as AuthenticatorApplication).getMacComponent(account.id)
                            val networkClient = component.getNetworkClient()
                            // The acknowledgement is fire-and-forget; the code below does not wait
                            // for it to finish.
                            networkClient.acknowledgeNotification(mfaNotification)
                                    .subscribe(object : OnSwallowCompletableSubscriber() {})
                            component.getAnalytics().sendEvent2(
                                    MfaNotificationEvent(
                                            mfaNotification.activityId,
                                            mfaNotification.challengeId,
                                            mfaNotification.traceId,
                                            mfaNotification.macId))
                            // When the account's tokens are not valid, the challenge is neither
                            // shown nor dispatched; only a Background event is recorded.
                            if (!account.tokensValid) {
                                analytics.sendEvent2(MfaPushEvent.Background(mfaNotification))
                                return
                            }
                            // When a registered listener reports the challenge as handled, that
                            // counts as a foreground display and the flow stops here.
                            if (pushNotificationEventHandler.dispatch(mfaNotification)) {
                                analytics.sendEvent2(MfaPushEvent.Foreground(mfaNotification))
                                return
                            }
                            broadcastCancelMfa(mfaNotification.activityId)
                            // For example, on API 29 with no visible activity the condition below
                            // is false even with the screen on and unlocked, so a notification is
                            // posted.
                            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
                            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
                            // Open the MFA screen directly when the app is visible, or on API 28 and lower
                            // while the screen is on and unlocked; otherwise post a notification.
                            if (activityLifecycleHandler.isVisible() ||
                                    (Build.VERSION.SDK_INT <= 28 &&
                                            powerManager.isInteractive && !keyguardManager.isKeyguardLocked)) {
                                analytics.sendEvent2(MfaPushEvent.Foreground(mfaNotification))
                                val mfaIntent = AuthenticatorMfaActivity.createIntent(application, mfaNotification, account.id)
                                        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) }
                                application.startActivity(mfaIntent)
                            } else {
                                analytics.sendEvent2(MfaPushEvent.Background(mfaNotification))
                                notificationLauncher.showMfaNotification(mfaNotification, account.id)
                            }
                        }
                    }
                }
            } catch (e: MissingFieldException) {
                // Only MissingFieldException is caught here; any other exception thrown during
                // parsing or handling propagates.
                analytics.logException(e)
            }
        }
    }

    /**
     * Uses the same account lookup as the receive path; with no matching seeded account, no cancel
     * request is sent.
     */
    private fun dismissChallenge(macId: String, activityId: String) {
        val account = userAccountRepository.accounts
                .firstOrNull { it.hasSeed() && it.mac == macId }
        account?.apply {
            (application as AuthenticatorApplication).getMacComponent(account.id)
                    .getNetworkClient()
                    .cancelActivity(activityId)
                    .subscribe(object : OnSwallowCompletableSubscriber() {})
        }
    }

    private fun dismissNotification(mfaNotification: IdentifyMfaNotification) {
        notificationLauncher.cancelNotification(mfaNotification)
    }

    /**
     * The extra named "notification" carries only the activityId string, and only receivers in
     * this process get the local broadcast.
     */
    private fun broadcastCancelMfa(activityId: String) {
        val cancelMfaIntent = Intent("cancel_mfa")
        cancelMfaIntent.putExtra("notification", activityId)
        LocalBroadcastManager.getInstance(application).sendBroadcast(cancelMfaIntent)
    }

    /**
     * The refreshed token is not stored or sent anywhere here; the call only logs an error-level
     * MfaTrackingException.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Timber.e(MfaTrackingException("onNewToken called"))
    }
}

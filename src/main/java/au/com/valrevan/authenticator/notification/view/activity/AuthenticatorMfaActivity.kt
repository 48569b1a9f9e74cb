/*
 * Adapts the shared MFA screen of BaseIdentifyMfaActivity to this app. The presenter's view calls
 * are mapped onto the base class's helpers, and detail calls start one detail activity per
 * transaction type. bindNotification is where the dependency graph for a push is made, from the
 * app component, the user component of the given login, the notification and the login id, and
 * then injected into the activity. Nullable texts from the presenter become empty strings before
 * they reach helpers that take non-null ones. Identify-flow calls such as showIdentifyNotification
 * and clearItems are accepted and ignored.
 */
package au.com.valrevan.authenticator.notification.view.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.mfa2.BaseIdentifyMfaActivity
import app.status.StatusFragment
import au.com.valrevan.authenticator.mfa.view.activity.MfaBankChequeDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaBulkApprovalDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaCloseAccountDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaFileDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaGroupPaymentDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaIttPaymentDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaOpenAccountDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaTdPartialWithdrawalDetailsActivity
import au.com.valrevan.mfa.view.item.MfaBulkApprovalItem
import au.com.valrevan.mfa.view.item.MfaCloseAccountItem
import au.com.valrevan.mfa.view.item.MfaOpenAccountItem
import au.com.valrevan.mfa.view.item.MfaTdPartialWithdrawalItem
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.user.model.PasswordState
import au.com.valrevan.utils.ContextStringChecker
import mfa.module.MfaActivityComponent
import java.math.BigDecimal

/**
 * The MFA screen of one push: opened by the push service and the MFA notification for the
 * notification and login that [createIntent] hands in, under the extras that
 * `BaseIdentifyMfaActivity` reads ("notification", "userId"). Its presenter is the one that
 * `MfaActionFactory` builds for the push's action, handed in by [MfaActivityComponent].
 * The rows' "details" calls open the detail screens (`au/com/valrevan/authenticator/mfa/view/activity`)
 * for this login, with the push's time and lifetime for their countdown. The change-password and
 * MAC ID+ (biometric) screens are not in the build yet: those calls do nothing here.
 */
class AuthenticatorMfaActivity : BaseIdentifyMfaActivity() {

    lateinit var utils: ContextStringChecker

    override fun bindNotification(notification: IdentifyMfaNotification, userId: String) {
        // A new MfaActivityComponent is built for each bound notification, so what gets injected
        // is made for this notification and login id.
        MfaActivityComponent(getAppComponent(this), getUserComponent(this, userId), notification, userId).injectInto(this)
    }

    /**
     * Nothing to do per login here; the setup for the login happens in bindNotification.
     */
    override fun initWithUserId(userId: String) = Unit

    override fun shouldShowLoading(): Boolean = false

    /**
     * The data type comes from app.status, but the fragment shown is the app.status2 one built
     * from that data.
     */
    override fun createStatusFragment(data: StatusFragment.StatusData): Fragment =
        app.status2.StatusFragment.newInstance(data)

    /**
     * Opens the store page of this app's own package so the user can update.
     */
    override fun onUpdateAuthenticator() = openPlayStore(packageName)

    override fun setApproveEnabled(enabled: Boolean) = setButtonsEnabled(enabled, true)

    override fun setVisible(visible: Boolean) = if (visible) showLoadingSpinner() else hideLoadingSpinner()

    /**
     * A null second subtitle becomes "" because setMfaTitle takes a non-null String.
     */
    override fun setMfaTitleApproved(title: CharSequence, subtitle: CharSequence?, subtitle2: String?) =
        setMfaTitle(title, subtitle, subtitle2.orEmpty())

    /**
     * A null title, message or button text becomes an empty string. The base helper shows the
     * dialog and then finishes the activity.
     */
    override fun showDialogAndClose(title: String?, message: String?, okButtonText: String?) =
        showDialogAndFinish(title.orEmpty(), message.orEmpty(), okButtonText.orEmpty())

    /**
     * The dialog title is the fixed word "Error"; only the message comes from the caller.
     */
    override fun showErrorMessage(message: String) = showError("Error", message)

    override fun showRejected() = showDenyState()

    /** An action already completed elsewhere: the countdown stops. */
    override fun showCompleted() = showNextStep()

    override fun dismissDialog() = hideProgressDialog()

    /**
     * From here to updatePasswordState, the calls have no effect on this screen.
     */
    override fun showIdentifyNotification(notification: IdentifyMfaNotification, activityName: String) = Unit

    override fun showIdentifyError() = Unit

    override fun clearItems() = Unit

    override fun hideEmptyState() = Unit

    override fun showAccount(account: String?) = Unit

    override fun setItemChecked(itemType: StatusFragment.StatusData, checked: Boolean) = Unit

    override fun updatePasswordState(passwordState: PasswordState) = Unit

    /**
     * Each detail launch passes the login id, read back from this activity's extras by
     * getUserIdExtra, and the transaction id, and turns a null title into "".
     */
    override fun launchFileDetails(title: String?, transactionId: Long, url: String?, fileName: String?) =
        startActivity(MfaFileDetailsActivity.newIntent(this, getUserIdExtra(), title.orEmpty(), transactionId, url, fileName))

    override fun showBulkApproval(title: String, summary: String, transactionId: Long) =
        startActivity(MfaGroupPaymentDetailsActivity.newIntent(this, title, getUserIdExtra(), summary, transactionId))

    /**
     * The list is converted to an array, the form this intent factory takes.
     */
    override fun showAccountItems(title: String?, transactionId: Long, items: List<Pair<String, String>>) =
        startActivity(MfaIttPaymentDetailsActivity.createIntent(this, getUserIdExtra(), title.orEmpty(), transactionId, items.toTypedArray()))

    /**
     * toTypedArray with Pair<String, BigDecimal?> widens the amount type to nullable to match the
     * factory's array parameter; the values themselves are unchanged.
     */
    override fun showTransactions(title: String?, transactionId: Long, transactions: List<Pair<String, BigDecimal>>) =
        startActivity(MfaBankChequeDetailsActivity.newIntent(this, getUserIdExtra(), title.orEmpty(), transactionId,
            transactions.toTypedArray<Pair<String, BigDecimal?>>()))

    override fun showOpenAccount(title: String?, transactionId: Long, items: List<MfaOpenAccountItem>) =
        startActivity(MfaOpenAccountDetailsActivity.createIntent(this, getUserIdExtra(), title.orEmpty(), transactionId, items))

    override fun showCloseAccount(title: String?, transactionId: Long, items: List<MfaCloseAccountItem>) =
        startActivity(MfaCloseAccountDetailsActivity.newIntent(this, getUserIdExtra(), title.orEmpty(), transactionId, items))

    override fun showPartialWithdrawal(title: String?, transactionId: Long, items: List<MfaTdPartialWithdrawalItem>) =
        startActivity(MfaTdPartialWithdrawalDetailsActivity.createIntent(this, getUserIdExtra(), title.orEmpty(), transactionId, items))

    override fun showBulkApprovalItems(title: String?, transactionId: Long, items: List<MfaBulkApprovalItem>) =
        startActivity(MfaBulkApprovalDetailsActivity.newIntent(this, getUserIdExtra(), title.orEmpty(), transactionId, items))

    companion object {
        // Builds the extras with the base class's createArguments, so this intent carries the
        // notification and login id in the base class's own format.
        fun createIntent(context: Context, notification: IdentifyMfaNotification, userId: String): Intent =
            Intent(context, AuthenticatorMfaActivity::class.java)
                .putExtras(BaseIdentifyMfaActivity.createArguments(notification, userId))
    }
}

/*
 * Shows a closable full-screen error for mac-locked accounts. The error is built only when the
 * launching intent carries the account array, and it gives a formatted body plus a call button
 * that dials the supplied number. The close image always finishes the screen. createIntent is the
 * matching way to build that intent with both extras.
 */
package au.com.valrevan.authenticator.dashboard.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.authenticator.R
import app.authenticator.getAppComponent
import app.di3.ClosableComponentBuilder
import app.account.MacLockedAccountFormatter
import app.payment2.orEmpty
import app.phone.PhoneDialer
import app.res.DrawableIds
import app.ui.binding.ErrorStatusBinding
import app.view.BaseMvpActivity
import au.com.valrevan.widget.ErrorStatusView

class ClosableFullScreenErrorActivity : BaseMvpActivity() {

    private lateinit var binding: ErrorStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ClosableComponentBuilder.builder().appComponent(getAppComponent(this)).build().inject(this)
        binding = ErrorStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the account array extra is missing, the status view is never set up and only the
        // close button works.
        intent.extras?.getCharSequenceArray(EXTRA_MAC_LOCKED_ACCOUNTS)?.let {
            // The phone number is read only when the account array is present.
            val phoneNumber = intent.extras?.getString(EXTRA_PHONE_NUMBER).orEmpty()

            binding.errorStatusView.setup(
                iconResId = DrawableIds.drawableIds,
                title = resources.getString(R.string.mac_locked_accounts_title),
                body = MacLockedAccountFormatter.format(it, this),
                primaryAction = ErrorStatusView.CallToAction(resources.getString(R.string.btn_call, phoneNumber)) {
                    // This dials the same number that is shown on the button label.
                    PhoneDialer.dial(this, phoneNumber)
                }
            )
        }
        binding.imageView.setOnClickListener { finishActivity() }
    }

    private fun finishActivity() = finish()

    companion object {
        // Both keys are private, so callers must use createIntent to supply the extras.
        private const val EXTRA_MAC_LOCKED_ACCOUNTS = "MAC_LOCKED_ACCOUNTS"
        private const val EXTRA_PHONE_NUMBER = "PHONE_NUMBER"

        fun createIntent(context: Context, macLockedAccounts: Array<CharSequence>, phoneNumber: String) =
            Intent(context, ClosableFullScreenErrorActivity::class.java)
                .apply {
                    putExtra(EXTRA_MAC_LOCKED_ACCOUNTS, macLockedAccounts)
                    putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
                }
    }
}

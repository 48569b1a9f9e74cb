/*
 * Shows a close-account screen with a countdown and a list of beneficiary items that arrive in the
 * launching intent. newIntent stores the user id, event time, duration and list under string keys,
 * and onCreate reads them back under the same keys. onCreate runs injection first, then inflates
 * the shared list layout, starts the countdown and hides the header fields this screen leaves
 * unused. The adapter is filled only when the list extra can be read back. The binding, layout
 * manager, adapter, disposable and startCountdown all come from MfaCountdownActivity.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.valrevan.mfa.view.item.MfaCloseAccountItem
import au.com.valrevan.utils.toArrayList
import core.R
import app.authenticator.getUserComponent
import app.ui.binding.ContentListBinding
import app.mfa.callbacks.MfaActivityComponent
import app.view.hide as gone

class MfaCloseAccountDetailsActivity : MfaCountdownActivity() {

    companion object {
        fun newIntent(
            context: Context,
            userId: String,
            eventTime: String,
            eventDuration: Long,
            beneficiaryForBank: List<MfaCloseAccountItem>
        ): Intent {
            return Intent(context, MfaCloseAccountDetailsActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString("user_id", userId)
                    putString("event_time", eventTime)
                    putLong("duration", eventDuration)
                    // putSerializable needs a Serializable value, and the List interface is not
                    // one, so the list is converted to an ArrayList first.
                    putSerializable("beneficiary", beneficiaryForBank.toArrayList())
                }
                putExtras(bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built for the user id extra, and handleCloseAccount(this) runs before
        // super.onCreate, so whatever it sets on this activity is in place before the base
        // onCreate runs.
        MfaActivityComponent.builder()
            .appComponent(getUserComponent(this, intent.getStringExtra("user_id")))
            .build()
            .handleCloseAccount(this)
        super.onCreate(savedInstanceState)
        binding = ContentListBinding.inflate(layoutInflater)
        layoutManager = LinearLayoutManager(this)
            .apply { orientation = LinearLayoutManager.VERTICAL }
        setContentView(binding.root)

        // A missing duration extra falls back to 0L, and a missing event time reaches
        // startCountdown as null.
        startCountdown(
            intent.getStringExtra("event_time"),
            intent.getLongExtra("duration", 0L)
        )

        binding.errorLayout.container.gone()
        binding.labelText.text = getString(R.string.shared_txt_mfa_tool_close_account)
        // The safe cast gives null when the extra is absent or is not a List, and the adapter
        // update below is then skipped.
        val beneficiaries = intent.getSerializableExtra("beneficiary") as? List<MfaCloseAccountItem>

        // Only the title label and the list are used here, so the amount, count, detail and
        // divider views of the shared layout are hidden.
        binding.labelAmount.gone()
        binding.labelDebitCount.gone()
        binding.labelCreditCount.gone()
        binding.labelTransactionDetails.gone()
        binding.divider.gone()

        binding.iconView.setOnClickListener { onBackPressed() }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        beneficiaries?.let {
            adapter.update(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // The disposable is nullable, so nothing happens on pause when it was never set.
        disposable?.dispose()
    }
}

/*
 * Shows a group payment's header and item list from GroupPaymentDetailsCache rather than from
 * intent data, with a countdown. newIntent stores an activity id, the user id, the event time and
 * the duration. onCreate reads back the user id for injection and the time and duration for the
 * countdown. The header and list are filled only when the cache holds a model; otherwise the
 * inflated layout stays as it is. The binding, layout manager, adapter and startCountdown come
 * from MfaCountdownActivity.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.mfa.items.GroupPaymentDetailsCache
import app.authenticator.getUserComponent
import app.ui.binding.ContentListBinding
import app.mfa.callbacks.MfaActivityComponent

class MfaGroupPaymentDetailsActivity : MfaCountdownActivity() {

    companion object {
        fun newIntent(
            context: Context,
            activityId: String,
            userId: String,
            eventTime: String,
            eventDuration: Long,
        ): Intent {
            return Intent(context, MfaGroupPaymentDetailsActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString("group_payment_activity_id", activityId)
                    putString("user_id", userId)
                    putString("event_time", eventTime)
                    putLong("duration", eventDuration)
                }
                putExtras(bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // handleGroupPayment(this) runs before super.onCreate, so whatever it sets on this
        // activity is in place before the base onCreate runs.
        MfaActivityComponent.builder()
            .appComponent(getUserComponent(this, intent.getStringExtra("user_id")))
            .build()
            .handleGroupPayment(this)
        super.onCreate(savedInstanceState)
        binding = ContentListBinding.inflate(layoutInflater)
        layoutManager = LinearLayoutManager(this)
            .apply { orientation = LinearLayoutManager.VERTICAL }
        setContentView(binding.root)

        binding.iconView.setOnClickListener { onBackPressed() }
        // This screen never loads data itself, so the error layout stays hidden.
        binding.errorLayout.container.visibility = View.GONE
        binding.recyclerView.apply {
            layoutManager = this@MfaGroupPaymentDetailsActivity.layoutManager
            adapter = this@MfaGroupPaymentDetailsActivity.adapter
        }

        // Render the cached group payment details, if any
        val cached = GroupPaymentDetailsCache.cachedModelCopy
        // With no cached model, the labels and list are left untouched, but the countdown below
        // still starts.
        if (cached != null) {
            binding.labelText.text = "Group payment"
            binding.labelAmount.text = cached.totalAmount
            binding.labelCreditCount.text = cached.creditCountText
            binding.labelDebitCount.text = cached.debitCountText
            binding.labelTransactionDetails.text = cached.transactionDetailsText
            // The list is replaced with the cached items in one update.
            adapter.update(cached.listItems)
        }

        // The countdown starts whether or not the cache held a model, and a missing duration extra
        // falls back to 0L.
        startCountdown(
            intent.getStringExtra("event_time"),
            intent.getLongExtra("duration", 0L)
        )
    }
}

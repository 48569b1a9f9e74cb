/*
 * Lists the items of a bulk approval under a fixed label, with a countdown from the event time and
 * duration in the launch intent. newIntent writes the user id, event time, duration and items.
 * onCreate injects with that user's component, starts the countdown, hides the amount, count,
 * detail and divider views, and passes the items to the inherited adapter.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import authenticator.R
import app.authenticator.getUserComponent
import app.mfa.callbacks.MfaActivityComponent
import app.ui.binding.ContentListBinding
import app.view.hide
import au.com.valrevan.mfa.view.item.MfaBulkApprovalItem
import au.com.valrevan.utils.toArrayList

class MfaBulkApprovalDetailsActivity : MfaCountdownActivity() {
    override fun onCreate(bundle: Bundle?) {
        // Injection happens before super.onCreate, with the user component chosen by the user_id
        // extra.
        MfaActivityComponent.builder()
            .appComponent(getUserComponent(this, intent.getStringExtra("user_id")))
            .build()
            .handleBulkApproval(this)
        super.onCreate(bundle)
        binding = ContentListBinding.inflate(layoutInflater)
        layoutManager = LinearLayoutManager(this).also { it.orientation = RecyclerView.VERTICAL }
        setContentView(binding.root)

        val eventTime = intent.getStringExtra("event_time")
        // duration is 0 when its extra is missing.
        val duration = intent.getLongExtra("duration", 0)
        startCountdown(eventTime, duration)
        binding.errorLayout.container.hide()

        binding.labelText.text = getString(R.string.mfa_expense_bulk_approve_label)

        // The safe cast yields null when the extra is absent or not a List, and in that case the
        // adapter is not updated here.
        @Suppress("UNCHECKED_CAST")
        val items = intent.getSerializableExtra("items") as? List<MfaBulkApprovalItem>
        binding.labelAmount.hide()
        binding.labelDebitCount.hide()
        binding.labelCreditCount.hide()
        binding.labelTransactionDetails.hide()
        binding.divider.hide()

        binding.iconView.setOnClickListener {
            onBackPressed()
        }

        binding.recyclerView.apply {
            // The this@ label is needed because inside apply a bare layoutManager or adapter names
            // the RecyclerView's own property, which would assign the property to itself.
            layoutManager = this@MfaBulkApprovalDetailsActivity.layoutManager
            adapter = this@MfaBulkApprovalDetailsActivity.adapter
        }
        items?.let { adapter.update(it) }
    }

    companion object {
        fun newIntent(
            context: Context,
            userId: String,
            eventTime: String,
            duration: Long,
            items: List<MfaBulkApprovalItem>,
        ) = Intent(context, MfaBulkApprovalDetailsActivity::class.java).also {
            // Here it is the Intent; inside the Bundle block below, it is the Bundle.
            it.putExtras(
                Bundle().also {
                    it.putString("user_id", userId)
                    it.putString("event_time", eventTime)
                    it.putLong("duration", duration)
                    // putSerializable takes a Serializable value and the List type is not one, so
                    // the value stored comes from toArrayList.
                    it.putSerializable("items", items.toArrayList())
                },
            )
        }
    }
}

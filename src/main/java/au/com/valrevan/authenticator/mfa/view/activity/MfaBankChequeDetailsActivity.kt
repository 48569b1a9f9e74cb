/*
 * Shows the cheques of one transaction as a list under their combined total, while a countdown
 * runs from the event time and duration given in the launch intent. newIntent writes the user id,
 * event time, duration and an array of string and amount pairs. onCreate injects with the user
 * component for that id, then reads the other extras back to fill the header and the list through
 * the inherited binding, layout manager and adapter.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.getUserComponent
import app.accounts.formatAmount
import app.mfa.callbacks.MfaActivityComponent
import app.ui.binding.ContentListBinding
import app.view.hide
import au.com.valrevan.mfa.view.viewholder.MfaBankChequeItem
import java.math.BigDecimal

class MfaBankChequeDetailsActivity : MfaCountdownActivity() {

    override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate, using the user component chosen by the user_id
        // extra.
        MfaActivityComponent.builder()
            .appComponent(getUserComponent(this, intent.getStringExtra("user_id")))
            .build()
            .handleBankCheque(this)
        super.onCreate(bundle)
        binding = ContentListBinding.inflate(layoutInflater)
        layoutManager = LinearLayoutManager(this).also { it.orientation = RecyclerView.VERTICAL }
        setContentView(binding.root)
        binding.iconView.setOnClickListener {
            onBackPressed()
        }

        binding.errorLayout.container.visibility = View.GONE

        val eventTime = intent.getStringExtra("event_time")
        // A missing duration gives 0, and eventTime is null when its extra is absent; both go to
        // startCountdown unchanged.
        val duration = intent.getLongExtra("duration", 0)
        startCountdown(eventTime, duration)

        // This extra is required, because if it is missing the unchecked cast fails and onCreate
        // throws.
        @Suppress("UNCHECKED_CAST")
        val bankCheques =
            intent.getSerializableExtra("extra_bank_cheques") as Array<Pair<String, BigDecimal?>>

        binding.labelText.text = "Cheque details"

        binding.labelCreditCount.hide()
        binding.labelDebitCount.hide()

        // Null amounts count as zero here. For example, 10.00, null and 5.50 sum to 15.50, while
        // the text below still reports 3 cheques.
        val totalAmount = bankCheques.fold(BigDecimal.valueOf(0)) { acc, next ->
            acc.add(next.second ?: BigDecimal.ZERO)
        }
        binding.labelAmount.text = totalAmount.formatAmount()
        binding.labelTransactionDetails.text = "There are ${bankCheques.size} cheques in this transaction"

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Unlike the total, each row passes its amount as it is, null included, to formatAmount
        // with an empty-string argument.
        val items = bankCheques.map { item ->
            MfaBankChequeItem(
                Pair(item.first, item.second.formatAmount("")),
            )
        }

        adapter.update(items)
    }

    companion object {
        fun newIntent(
            context: Context,
            userId: String,
            eventTime: String,
            duration: Long,
            bankCheques: Array<Pair<String, BigDecimal?>>,
        ) = Intent(context, MfaBankChequeDetailsActivity::class.java).also { intent ->
            intent.putExtras(
                Bundle().also {
                    it.putString("user_id", userId)
                    it.putString("event_time", eventTime)
                    it.putLong("duration", duration)
                    // The array goes onto the intent directly, not into the bundle. putExtras then
                    // adds the other three values, and because the keys differ, none overwrites
                    // another.
                    intent.putExtra("extra_bank_cheques", bankCheques)
                },
            )
        }
    }
}

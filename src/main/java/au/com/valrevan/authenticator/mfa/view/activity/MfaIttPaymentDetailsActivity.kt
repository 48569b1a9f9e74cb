/*
 * Shows ITT payee details as a vertical key-value list, with a countdown, inside an MFA flow.
 * createIntent packs the user id, event time, duration and an array of label-value pairs. onCreate
 * injects from that user's component, builds the shared list layout, hides the labels this screen
 * does not use and turns each pair into one list row.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.valrevan.mfa.view.MfaKeyValueItem
import app.authenticator.getUserComponent
import app.ui.binding.ContentListBinding
import app.mfa.callbacks.MfaActivityComponent
import tracing.ClickTracer
import app.view.hide as gone

/**
 * ITT payment details screen within mfa authentication flow
 */
class MfaIttPaymentDetailsActivity : MfaCountdownActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so members set by handleIttPayment are in place
        // when the base class's onCreate runs.
        MfaActivityComponent
            .builder()
            .appComponent(getUserComponent(intent.getStringExtra("user_id")))
            .build()
            .handleIttPayment(this)

        super.onCreate(savedInstanceState)

        // binding and layoutManager are not declared in this class, so these assignments fill
        // members inherited from MfaCountdownActivity.
        binding = ContentListBinding.inflate(layoutInflater)

        layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        setContentView(binding.root)

        binding.iconView.setOnClickListener { view -> onNavigateClick(view) }

        binding.errorLayout.container.visibility = View.GONE

        // A missing duration extra falls back to 0L, and a missing event time is passed on as
        // null.
        startCountdown(
            intent.getStringExtra("event_time"),
            intent.getLongExtra("duration", 0L),
        )

        binding.labelText.text = "Payee details"

        with(binding.labelAmount) { gone() }
        with(binding.labelCreditCount) { gone() }
        with(binding.labelDebitCount) { gone() }
        with(binding.labelTransactionDetails) { gone() }

        with(binding.recyclerView) {
            // The labelled this@ references pick the activity's members, because inside with() the
            // bare names would resolve to the RecyclerView's own properties.
            layoutManager = this@MfaIttPaymentDetailsActivity.layoutManager
            adapter = this@MfaIttPaymentDetailsActivity.adapter
        }

        // This is a hard cast, so a missing extra or one of another type throws here instead of
        // producing an empty list.
        val ittPayeeDetails = intent.getSerializableExtra("itt_payee_details") as Array<Pair<String, String>>

        // Each pair becomes one row, with first and second passed in that order; an array of three
        // pairs gives three rows.
        val detailLines = ittPayeeDetails.map { MfaKeyValueItem(it.first, it.second) }

        adapter.update(detailLines)
    }

    // Back navigation wrapped in click tracing
    private fun onNavigateClick(view: View) {
        // onClickExit sits in finally, so every onClickEnter is matched even if onBackPressed
        // throws.
        ClickTracer.onClickEnter(view)
        try {
            onBackPressed()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    companion object IntentFactory {

        fun createIntent(
            context: Context,
            userId: String,
            eventTime: String,
            duration: Long,
            ittPayeeDetails: Array<Pair<String, String>>,
        ): Intent = Intent(context, MfaIttPaymentDetailsActivity::class.java).apply {
            // These keys must match the ones onCreate reads. The payee array is added by putExtra
            // outside the Bundle and travels as a Serializable.
            putExtras(
                Bundle().apply {
                    putString("user_id", userId)
                    putString("event_time", eventTime)
                    putLong("duration", duration)
                },
            )
            putExtra("itt_payee_details", ittPayeeDetails)
        }
    }
}

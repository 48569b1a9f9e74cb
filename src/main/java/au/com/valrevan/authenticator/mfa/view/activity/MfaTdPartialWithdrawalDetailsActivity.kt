/*
 * Shows TD partial withdrawal details as a vertical list, with a countdown, inside an MFA flow.
 * createIntent stores the user id, event time, duration and items, with the items under the
 * "beneficiary" key. onCreate injects from that user's component, sets up the shared list layout,
 * hides the unused labels and the divider, and fills the adapter only when the items extra is
 * readable. onPause disposes the inherited disposable.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.valrevan.mfa.view.item.MfaTdPartialWithdrawalItem
import au.com.valrevan.utils.toArrayList
import core.R
import app.authenticator.getUserComponent
import app.ui.binding.ContentListBinding
import app.mfa.callbacks.MfaActivityComponent
import tracing.ClickTracer
import app.view.hide as gone

/**
 * Activity showing TD partial withdrawal details.
 */
class MfaTdPartialWithdrawalDetailsActivity : MfaCountdownActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies
        MfaActivityComponent.builder().appComponent(getUserComponent(intent.getStringExtra("user_id")))
            .build()
            .handleTdPartialWithdrawal(this)

        // This runs after injection, so members set by handleTdPartialWithdrawal exist before the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState)

        binding = ContentListBinding.inflate(layoutInflater)

        layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        setContentView(binding.root)

        // A missing duration defaults to 0L, and a missing event time is passed as null.
        startCountdown(
            intent.getStringExtra("event_time"),
            intent.getLongExtra("duration", 0L),
        )

        binding.errorLayout.container.gone()
        binding.labelText.text = getString(R.string.td_partial_withdrawal_details_title)

        // The items share the "beneficiary" key used by the open-account screen. The safe cast
        // yields null when the extra is missing or not a List, which leaves the list empty.
        val items = intent
            .getSerializableExtra("beneficiary") as? List<MfaTdPartialWithdrawalItem>

        with(binding.labelAmount) { gone() }
        with(binding.labelDebitCount) { gone() }
        with(binding.labelCreditCount) { gone() }
        with(binding.labelTransactionDetails) { gone() }

        with(binding.divider) { gone() }

        binding.iconView.setOnClickListener { view -> onNavigateClick(view) }

        with(binding.recyclerView) {
            // this@ picks the activity's layoutManager and adapter instead of the RecyclerView's
            // own properties inside with().
            layoutManager = this@MfaTdPartialWithdrawalDetailsActivity.layoutManager
            adapter = this@MfaTdPartialWithdrawalDetailsActivity.adapter
        }

        if (items != null) {
            adapter.update(items)
        }
    }

    override fun onPause() {
        super.onPause()
        // Disposes the inherited disposable every time the activity pauses. The null-safe call
        // skips this when none is set.
        disposable?.dispose()
    }

    // Back navigation wrapped in click tracing
    private fun onNavigateClick(view: View) {
        // onClickExit is in finally, so every onClickEnter is paired even if onBackPressed throws.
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
            beneficiaries: List<MfaTdPartialWithdrawalItem>,
        ): Intent = Intent(context, MfaTdPartialWithdrawalDetailsActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putString("user_id", userId)
                    putString("event_time", eventTime)
                    putLong("duration", duration)
                    // toArrayList provides a value putSerializable accepts, and onCreate reads it
                    // back under the same key.
                    putSerializable("beneficiary", beneficiaries.toArrayList())
                },
            )
        }
    }
}

/*
 * Shows the details of a file consent, identified by an ABA file id or a bulk BPAY id, as a header
 * plus a paged list, with a countdown that closes the screen. newIntent packs the user id, event
 * timing and both optional consent ids, and onCreate injects, wires the views and registers
 * observers before the first loadConsentDetails call. Each fileDetailsState emission refills the
 * list and header and toggles the error and progress views. Paging runs through two paths: the
 * scroll listener and the state observer both call loadMoreIfAtEnd when the list ends in a
 * pagination placeholder. loadMoreIfAtEnd fetches only while the last row is actually visible.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.authenticator.mfa.view.MfaPaginationErrorItem
import au.com.valrevan.authenticator.mfa.view.holder.MfaPaginationErrorItemViewHolder
import au.com.valrevan.authenticator.mfa.view.widget.MfaPaginationSpaceItem
import au.com.valrevan.authenticator.mfa.viewmodels.MfaFileDetailsViewModel
import au.com.valrevan.recyclerview.adapter.ItemListAdapter
import au.com.valrevan.utils.ResourceStatus
import au.com.valrevan.utils.ActivityViewModelFactory
import core.R
import app.authenticator.getUserComponent
import app.ui.binding.ContentListBinding
import app.mfa.callbacks.MfaActivityComponent
import javax.inject.Inject
import dashboard.NoOpDashboardItemClickListener
import app.view.BaseMvpActivity

class MfaFileDetailsActivity : BaseMvpActivity() {

    companion object {
        fun newIntent(
            context: Context,
            userId: String,
            eventTime: String,
            duration: Long,
            abaFileConsentId: String?,
            bulkBpayConsentId: String?
        ): Intent {
            return Intent(context, MfaFileDetailsActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString("EXTRA_USER_ID", userId)
                    putString("EXTRA_EVENT_TIME", eventTime)
                    putLong("EXTRA_EVENT_DURATION", duration)
                    // Either consent id may be null; loadConsentDetails skips whichever one is
                    // null.
                    putString("EXTRA_ABA_FILE_CONSENT_ID", abaFileConsentId)
                    putString("EXTRA_BULK_BPAY_CONSENT_ID", bulkBpayConsentId)
                }
                putExtras(bundle)
            }
        }
    }

    private lateinit var binding: ContentListBinding

    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory<MfaFileDetailsViewModel>

    /**
     * The delegate is lazy, so viewModelFactory must be injected before viewModel is first read,
     * which happens after handleFile(this) in onCreate.
     */
    private val viewModel: MfaFileDetailsViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Set in onCreate; the scroll listener and loadMoreIfAtEnd null-check it before use.
     */
    private var layoutManager: LinearLayoutManager? = null

    private val adapter = ItemListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        MfaActivityComponent.builder()
            .appComponent(getUserComponent(this, intent.getStringExtra("EXTRA_USER_ID")))
            .build()
            .handleFile(this)
        super.onCreate(savedInstanceState)
        binding = ContentListBinding.inflate(layoutInflater)
        layoutManager = LinearLayoutManager(this)
            .apply { orientation = RecyclerView.VERTICAL }
        setContentView(binding.root)

        binding.iconView.setOnClickListener { onBackPressed() }
        binding.errorLayout.closeButton.setOnClickListener { onBackPressed() }
        // Retry and the pagination error row both call loadConsentDetails, the same call as the
        // first load.
        binding.errorLayout.retryButton.setOnClickListener { loadConsentDetails() }

        binding.recyclerView.apply {
            setLayoutManager(this@MfaFileDetailsActivity.layoutManager)
            adapter = this@MfaFileDetailsActivity.adapter
            // scrollListener is declared further down, but property initializers run at
            // construction, before onCreate, so it is already set here.
            addOnScrollListener(scrollListener)
        }

        // List and header are touched only when data is non-null, while the error and progress
        // views follow the status on every emission.
        viewModel.fileDetailsState.observe(this) { result ->
            result.data?.let { data ->
                if ((adapter.itemCount == 0 || adapter.itemCount == data.listItems.size) &&
                    data.listItems.last() is MfaPaginationSpaceItem) {
                    // This runs before submitList, so loadMoreIfAtEnd compares against the
                    // previous list. Example: for a first page, the adapter is empty and the last
                    // index is -1. findLastVisibleItemPosition also returns -1 with no items, so
                    // the next page is requested at once. The size check also covers a re-emitted
                    // list of unchanged length that still ends in a placeholder.
                    loadMoreIfAtEnd()
                }
                adapter.submitList(data.listItems)

                val headerInfo = data.headerInfo
                binding.labelText.setText(headerInfo.title)
                binding.labelAmount.setText(headerInfo.amount)
                // The count serves both to choose the plural form and as the format argument, so a
                // count of 1 and a count of 3 can get different wording.
                binding.labelCreditCount.setText(
                    getQuantityString(
                        R.plurals.shared_txt_mfa_abafile_credit_transactions_count,
                        headerInfo.creditCount,
                        headerInfo.creditCount
                    )
                )
                // A separate plural resource supplies the spoken text for accessibility services,
                // apart from the visible label.
                binding.labelCreditCount.contentDescription = getQuantityString(
                    R.plurals.shared_txt_mfa_abafile_credit_transactions_count_desc,
                    headerInfo.creditCount,
                    headerInfo.creditCount
                )
                binding.labelDebitCount.text = getQuantityString(
                    R.plurals.shared_txt_mfa_abafile_debit_transactions_count,
                    headerInfo.debitCount,
                    headerInfo.debitCount
                )
                binding.labelDebitCount.contentDescription = getQuantityString(
                    R.plurals.shared_txt_mfa_abafile_debit_transactions_count_desc,
                    headerInfo.debitCount,
                    headerInfo.debitCount
                )
                binding.labelTransactionDetails.text = headerInfo.transactionDetails
            }
            binding.errorLayout.container.visibility =
                if (result.status == ResourceStatus.ERROR) View.VISIBLE else View.GONE
            binding.progressBar.visibility =
                if (result.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
        }

        adapter.setOnItemClickListener(
            object : PaginationErrorClickListener() {
                override fun onClickError() {
                    loadConsentDetails()
                }
            }
        )

        viewModel.startCountdown(
            intent.getStringExtra("EXTRA_EVENT_TIME"),
            intent.getLongExtra("EXTRA_EVENT_DURATION", 0L)
        )

        viewModel.timeLeft.observe(this) { timeText ->
            binding.detailText.text = timeText
        }

        // A true timeError closes the screen; false is ignored.
        viewModel.timeError.observe(this) { isError ->
            if (isError) finish()
        }

        // The first load starts only after all observers are attached, so its results reach them.
        loadConsentDetails()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // This counts as the bottom when the list can scroll neither further down nor further
            // right.
            if (!recyclerView.canScrollVertically(1) && !recyclerView.canScrollHorizontally(1)) {
                // At bottom, check if the last item is a pagination placeholder
                val lastItem = layoutManager?.findLastVisibleItemPosition()
                if (lastItem != null) {
                    // The value is used as an index into adapter.currentList. A trailing placeholder and
                    // a trailing error row both lead to another fetch.
                    val item = adapter.currentList[lastItem.toInt()]
                    if (item is MfaPaginationSpaceItem || item is MfaPaginationErrorItem) {
                        loadMoreIfAtEnd()
                    }
                }
            }
        }
    }

    private fun loadMoreIfAtEnd() {
        val layoutManager = this.layoutManager
        if (layoutManager != null) {
            // findLastVisibleItemPosition returns -1 when nothing is laid out.
            val last = layoutManager.findLastVisibleItemPosition()
            // A fetch happens only when the last visible position matches the index of the adapter's last item. With an
            // empty adapter that index is -1.
            if (last == adapter.currentList.size - 1) {
                loadConsentDetails()
            }
        }
    }

    private fun loadConsentDetails() {
        // When both ids are present, two loads are issued, one with fileId and one with
        // fallbackFileId; when neither is present, nothing is loaded.
        intent.getStringExtra("EXTRA_ABA_FILE_CONSENT_ID")?.let {
            viewModel.loadFileDetails(fileId = it)
        }
        intent.getStringExtra("EXTRA_BULK_BPAY_CONSENT_ID")?.let {
            viewModel.loadFileDetails(fallbackFileId = it)
        }
    }

    /**
     * Combines the no-op dashboard listener with the pagination-error callback, so the anonymous
     * subclass in onCreate only has to override onClickError.
     */
    abstract class PaginationErrorClickListener : NoOpDashboardItemClickListener(),
        MfaPaginationErrorItemViewHolder.OnClickMfaPaginationErrorItem
}

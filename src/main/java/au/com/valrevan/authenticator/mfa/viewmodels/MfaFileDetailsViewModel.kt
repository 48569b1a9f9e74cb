/*
 * Loads payment file details one page at a time and runs a countdown toward an end time.
 * loadFileDetails asks the repository for the next page and merges it into the details loaded so
 * far. It then builds a summary and item list and publishes them through fileDetailsState, while
 * page and pageToken carry the paging position between calls. startCountdown feeds remaining-time
 * strings into timeLeft and sets timeError on a FutureTimeException.
 */
package au.com.valrevan.authenticator.mfa.viewmodels

import analytics2.AnalyticsTracker
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.authenticator.PluralIds
import app.authenticator.StringIds
import au.com.valrevan.repository.mfa.model.ABAType
import au.com.valrevan.repository.mfa.model.MfaAbaFileDetails
import au.com.valrevan.repository.mfa.model.getMfaTimeInMillis
import au.com.valrevan.utils.RxViewModel
import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.Resource
import au.com.valrevan.utils.ResourceStatus
import au.com.valrevan.utils.ResourceProvider
import mfa.mapper.AbaFileMapper
import app.accounts.AmountFormatter
import io.reactivex.Observable
import javax.inject.Inject
import app.mfa.transactions.AbaFileItemBuilder
import models.FileDetailsContent
import models.FileSummary
import app.mfa.repository.MfaApi
import logging.MfaLogger
import time.TimeSource

class MfaFileDetailsViewModel @Inject constructor(
    private val repository: MfaApi,
    private val schedulers: MfaLogger,
    private val analytics: AnalyticsTracker,
    private val stringProvider: ResourceProvider,
    private val kronosRepository: TimeSource
) : RxViewModel(), LifecycleObserver {

    private val itemMapper by lazy { AbaFileItemBuilder(stringProvider) }

    private val _fileDetailsState = MutableLiveData<Resource<FileDetailsContent>>()

    /**
     * Holds the details accumulated across pages, and each new page is merged into this value.
     */
    private val fileDetails = MutableLiveData<MfaAbaFileDetails>()

    var fileDetailsMapper = AbaFileMapper()
        private set

    var timeLeft = MutableLiveData<String>()
        private set

    var timeError = MutableLiveData<Boolean>(false)
        private set

    /**
     * Starts at 1 and grows by one after each successful page; any page past the first also needs
     * a non-blank pageToken.
     */
    private var page = 1

    var pageToken = MutableLiveData<String>()
        private set

    val fileDetailsState: LiveData<Resource<FileDetailsContent>>
        get() = _fileDetailsState

    /**
     * Because this when is used as a value, it must cover every ABAType.
     */
    private fun getTypeLabel(type: ABAType): String = when (type) {
        ABAType.DD -> stringProvider.getResourceString(StringIds.abaTypeDirectDebit)
        ABAType.TRF -> stringProvider.getResourceString(StringIds.abaTypeTransfer)
    }

    private fun toFileSummary(details: MfaAbaFileDetails, fileId: String?): FileSummary {
        val fileName = details.fileName
        val total = AmountFormatter.formatAmount(details.total)
        val creditorCount = details.creditorCount
        val debtorCount = details.debtorCount
        // The transaction count picks the plural form and also fills the first format argument,
        // with the type label second. The fallback plural is used when no primary file id is
        // given. For example, 3 direct debits gives arguments 3 and the direct debit label.
        val description = HtmlCompat.fromHtml(
            stringProvider.getQuantityString(
                if (fileId != null) PluralIds.transactionSummary else PluralIds.fallbackTransactionSummary,
                details.numberOfTransactions,
                details.numberOfTransactions,
                getTypeLabel(details.type)
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        return FileSummary(fileName, total, creditorCount, debtorCount, description)
    }

    fun loadFileDetails(fileId: String? = null, fallbackFileId: String? = null) {
        // A request already in flight blocks a second call, so the same page is not fetched twice.
        if (_fileDetailsState.value?.status == ResourceStatus.LOADING) {
            return
        }
        val token = pageToken.value
        // Only the first page, or a later page with a page token, can be requested
        val canLoad = page == 1 || (page > 1 && !token.isNullOrBlank())
        // The primary file id takes precedence over the fallback. The loading state is set only
        // when a request will be made, so a call with no id, or a later page with no token, leaves
        // the state unchanged.
        val request = if (fileId != null && canLoad) {
            _fileDetailsState.value = Resource.loading()
            repository.getBbPaymentFile(fileId, token)
        } else if (fallbackFileId != null && canLoad) {
            _fileDetailsState.value = Resource.loading()
            repository.getBbPaymentFile(fallbackFileId, token)
        } else {
            // With no request, the null-safe calls skip the rest of the chain and nothing is
            // published.
            null
        }
        request?.map { paymentFilesWrapper ->
            val details = fileDetailsMapper.toAbaFileDetails(paymentFilesWrapper)
            // String equals on a null fileType returns false, so a missing type counts as not
            // BPAY.
            val isBpay = paymentFilesWrapper.data?.initiation?.fileType.equals("BPAY")
            // Appends the new page to the details loaded so far
            fileDetails.value?.add(details, isBpay) ?: details
        }?.observeOn(schedulers.main())?.subscribe(
            analytics,
            onError = {
                val details = fileDetails.value
                if (details == null) {
                    // With nothing loaded yet, the failure is published as an error.
                    _fileDetailsState.value = Resource.error(it)
                } else {
                    // When earlier pages exist, a failed later page still publishes the loaded
                    // content as success, with true passed to the item builder where the success
                    // path passes false.
                    val list = itemMapper.buildItems(details, fallbackFileId != null, true)
                    _fileDetailsState.value =
                        Resource.success(FileDetailsContent(toFileSummary(details, fileId), list))
                }
            },
            onSuccess = { mfaAbaFileDetails ->
                val list = itemMapper.buildItems(mfaAbaFileDetails, fallbackFileId != null, false)
                page += 1
                pageToken.value = mfaAbaFileDetails.pageToken
                _fileDetailsState.value =
                    Resource.success(FileDetailsContent(toFileSummary(mfaAbaFileDetails, fileId), list))
                fileDetails.value = mfaAbaFileDetails
            }
        )
    }

    fun startCountdown(endDate: String?, startTimeInMills: Long) {
        val endTimeInMills = getMfaTimeInMillis(endDate)

        // A null end time gives an error stream, which onError turns into timeError.
        val timeObservable: Observable<String> = if (endTimeInMills == null) {
            Observable.error(
                DateTimeUtils.FutureTimeException("Could not parse time"))
        } else {
            // The current time comes from the injected time source through the trailing lambda.
            DateTimeUtils.createCountdown(endTimeInMills, startTimeInMills) { kronosRepository.nowMillis() }
        }

        timeObservable.observeOn(schedulers.main()).subscribe(
            analytics,
            onError = { e ->
                if (e is DateTimeUtils.FutureTimeException) {
                    // Errors of other types do not change timeError.
                    timeError.postValue(true)
                }
            },
            onNext = { timeLeft.value = it }
        )
    }
}

package app.passphrase

import analytics2.AnalyticsTracker
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.widget.bottomsheet.BaseBottomSheetItem
import contract.RecoveryView
import recovery.RecoverSuccessScreen
import recovery.RecoverSuccessSupportScreen
import support.SupportNumberProvider

/**
 * The screen view is sent once at construction; the footer is refreshed on every attach.
 */
class SupportOptionsPresenter(
    private val analytics: AnalyticsTracker,
    private val supportRepository: SupportNumberProvider
) : OptionsPresenter() {
    init {
        analytics.sendScreenView(
            RecoverSuccessScreen()
        )
    }

    override fun onPrimaryAction() {
        view?.showBanner(
            supportRepository.phoneNumber()
        )
    }

    override fun onShowOptions() {
        analytics.sendEvent2(
            RecoverSuccessSupportScreen()
        )
        // Ids 3 and 1 must match the cases handled in onOptionSelected.
        val items = arrayListOf<BaseItem>(
            BaseBottomSheetItem(
                id = 3,
                title = R.string.call_us_direct,
                iconRes = R.drawable.ic_phone_24dp,
                tintRes = R.color.location
            ),
            BaseBottomSheetItem(
                id = 1,
                title = R.string.live_chat,
                iconRes = R.drawable.ic_chat_24dp,
                tintRes = R.color.location
            )
        )

        view?.showEntries(items)
    }

    override fun onOptionSelected(option: Int) {
        // Selections that arrive after detach are dropped; unknown ids are ignored.
        if (!isViewAttached) return
        when (option) {
            1 -> view?.showBanner(
                supportRepository.phoneNumber()
            )
            3 -> view?.showHeading(
                supportRepository.helpLink
            )
            else -> Unit
        }
    }

    override fun onAttach(view: RecoveryView) {
        super.onAttach(view)
        view.showFooter(
            supportRepository.phoneNumber()
        )
    }

    companion object
}

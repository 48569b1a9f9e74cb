/*
 * Presenter for the recovery-success screen: it logs a screen view when it is constructed, and it
 * shows the support phone number in the footer on attach and in a banner on the primary action. It
 * also offers a support sheet whose item ids, 1 and 3, come back through onOptionSelected.
 */
package app.passphrase

import analytics2.AnalyticsTracker
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.widget.bottomsheet.BaseBottomSheetItem
import contract.RecoveryView
import recovery.RecoverSuccessScreen
import recovery.RecoverSuccessSupportScreen
import support.SupportNumberProvider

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
            supportRepository.getPhoneNumber()
        )
    }

    override fun onShowOptions() {
        analytics.sendEvent2(
            RecoverSuccessSupportScreen()
        )
        // Both items are always listed, with the call item first.
        val items = arrayListOf<BaseItem<*, *>>(
            BaseBottomSheetItem(
                sheetId = 3,
                title = R.string.call_us_direct,
                icon = R.drawable.ic_phone_24dp,
                iconColorFilter = R.color.location
            ),
            BaseBottomSheetItem(
                sheetId = 1,
                title = R.string.live_chat,
                icon = R.drawable.ic_chat_24dp,
                iconColorFilter = R.color.location
            )
        )

        view?.showEntries(items)
    }

    override fun onOptionSelected(option: Int) {
        // Ids other than 1 and 3 are ignored, and nothing is fetched from supportRepository when
        // no view is attached.
        if (!isViewAttached()) return
        when (option) {
            1 -> view?.showBanner(
                supportRepository.getPhoneNumber()
            )
            3 -> view?.showHeading(
                supportRepository.getHelpLink()
            )
            else -> Unit
        }
    }

    override fun onAttach(view: RecoveryView) {
        super.onAttach(view)
        // The footer reads the phone number again on each attach.
        view.showFooter(
            supportRepository.getPhoneNumber()
        )
    }

    companion object
}

/*
 * Drives a forgotten-credentials screen: it logs a screen view when it is constructed, and each
 * user action sends an analytics event and then updates the attached view. The support sheet lists
 * items whose sheetId values, 1 and 3, are the same codes that onOptionSelected later receives and
 * maps to support-repository data. On attach, the presence of two configured feature-flag names
 * sets two view states.
 */
package app.passphrase

import analytics2.AnalyticsTracker
import app.payment2.SettingsStore
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.widget.bottomsheet.BaseBottomSheetItem
import contract.ListView as OptionsView
import recovery.ForgottenDetailsCloseScreen
import recovery.ForgottenDetailsMacScreen
import recovery.ForgottenDetailsPasswordScreen
import recovery.ForgottenDetailsScreen
import recovery.ForgottenDetailsSupportScreen
import support.SupportNumberProvider

class ForgottenCredentialsPresenter(
    private val analytics: AnalyticsTracker,
    private val supportRepository: SupportNumberProvider,
    private val featureFlagManager: SettingsStore,
    private val featureFlagNameForgottenMac: String,
    private val featureFlagNameForgottenPassword: String,
    private val singleOption: Boolean
) : BaseOptionsPresenter() {
    init {
        analytics.sendScreenView(
            ForgottenDetailsScreen()
        )
    }

    override fun showOptionsSheet() {
        // Each handler logs before it calls the view, so the event is still sent when no view is
        // attached and the view call is skipped.
        analytics.sendEvent2(
            ForgottenDetailsSupportScreen()
        )
        // With singleOption, only the live chat item (sheetId 1) is listed; otherwise the call
        // item (sheetId 3) comes first, then live chat.
        val items = if (singleOption) arrayListOf<BaseItem<*, *>>(
            BaseBottomSheetItem(
                sheetId = 1,
                title = R.string.live_chat,
                icon = R.drawable.ic_chat_24dp,
                iconColorFilter = R.color.location
            )
        ) else arrayListOf<BaseItem<*, *>>(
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

        view?.showItems(items)
    }

    override fun onPrimaryAction() {
        analytics.sendEvent2(
            ForgottenDetailsCloseScreen()
        )
        view?.clearList()
    }

    override fun onShowOptions() {
        analytics.sendEvent2(
            ForgottenDetailsMacScreen()
        )
        view?.showEmptyState()
    }

    override fun onSecondaryAction() {
        analytics.sendEvent2(
            ForgottenDetailsPasswordScreen()
        )
        view?.scrollToTop()
    }

    override fun onOptionSelected(option: Int) {
        // Returns before supportRepository is queried when no view is attached; ids other than 1
        // and 3 are ignored.
        if (!isViewAttached()) return
        when (option) {
            1 -> view?.showSubtitle(
                supportRepository.getPhoneNumber()
            )
            3 -> view?.showTitle(
                supportRepository.getHelpLink()
            )
            else -> Unit
        }
    }

    override fun onAttach(view: OptionsView) {
        super.onAttach(view)

        // Only the presence of each configured name is checked, and no stored value is read; mac
        // then drives setLoading and password drives setRefreshing.
        val mac = featureFlagManager.contains(featureFlagNameForgottenMac)
        val password = featureFlagManager.contains(featureFlagNameForgottenPassword)

        view.setLoading(mac)
        view.setRefreshing(password)
    }

    companion object
}

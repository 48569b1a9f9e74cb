/*
 * Defines the contract between the settings logic and its screen. Most calls are one-way commands;
 * requestUserToken instead returns a Completable, and createAccountItems turns user ids into list
 * entries. The nested types carry the data the screen renders, and UiState exposes its private
 * fields only through accessor functions.
 */
package app.settingsview

import android.content.Intent
import app.di6.ApplicationComponent
import au.com.valrevan.authenticator.dravotro.model.MacIdPlusAccount
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mvp.MvpView
import io.reactivex.Completable

/**
 * The settings tab, as SettingsPresenter drives it and SettingsFragment shows it.
 */
interface SettingsView : MvpView {
    fun hideLoading()
    fun showError(message: String)
    fun navigateToDashboard()
    fun render(uiState: UiState)
    fun openTermsAndConditions()
    fun goBack()
    /**
     * Unlike the other calls, its outcome, completion or error, comes back through the returned
     * Completable.
     */
    fun requestUserToken(userId: String): Completable
    fun createAccountItems(userIds: List<String>): List<ApplicationComponent>
    fun hideSettings()
    fun updateDashboardAccounts()
    fun openMacIdPlusActivity(pbAccounts: List<MacIdPlusAccount>, macComponentUserId: String)
    fun showBottomSheet(title: String, sheetModelList: ArrayList<BaseItem<*, *>>)
    fun startActivity(intent: Intent)

    data class AccountItem(
        val id: String,
        val name: String,
        val shortName: String,
        val profilePicture: String?,
        val additionalProfilePicture: String?,
        val hasAdditionalCard: Boolean,
        val environment: String?,
        val isLocked: Boolean,
        val hasPbChannel: Boolean,
        val hardLockNumber: String,
    )

    /** The accounts listed, whether one is selected (its sheet shown), the tutorial done, an error. */
    data class UiState(
        private val accounts: List<AccountItem>,
        private val isSelected: Boolean,
        private val isTutorialCompleted: Boolean,
        private val isError: Boolean,
    ) {
        fun accounts() = accounts
        // The accessor names differ from their fields: showTncSheet returns isSelected and
        // isDotSuppressed returns isTutorialCompleted, so callers see only these names.
        fun showTncSheet() = isSelected
        fun isDotSuppressed() = isTutorialCompleted
        fun hasError() = isError
    }
}

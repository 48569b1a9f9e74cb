/*
 * Shows a settings screen as a RecyclerView list that is rebuilt from a SettingsView.UiState each
 * time the presenter calls render, and sends user actions back to that presenter. Dependencies are
 * injected in onContextAttached before the base class handles the context. The presenter is
 * attached and the item click listener installed in onResume, and both are undone in onPause.
 * Beyond the list, the fragment opens bottom sheets, dials help numbers, starts other activities
 * and asks the host DashboardView to swap fragments.
 */
package app.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.NavigatorImpl
import app.authenticator.R
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.dashboard.TutorialPresenterBase
import app.dashboard.listeners.AbstractSettingsDashboardListener
import app.di3.InjectorBuilder
import app.di3.UserUseCaseFactory
import app.di6.ApplicationComponent
import app.featureflags.FeatureFlag
import app.view.BaseFragment2
import app.view.BaseMvpActivity
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.dashboard.view.DashboardView
import app.settingsview.SettingsView
import au.com.valrevan.authenticator.dashboard.view.item.SettingsAccountItem
import au.com.valrevan.authenticator.dashboard.view.item.SettingsAddAccountItem
import au.com.valrevan.authenticator.dashboard.view.item.SettingsItem
import au.com.valrevan.authenticator.dravotro.model.MacIdPlusAccount
import au.com.valrevan.authenticator.dravotro.model.MacIdPlusAccounts
import au.com.valrevan.authenticator.dravotro.view.MacIdPlusActivity
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.recyclerview.adapter.ItemListAdapter
import au.com.valrevan.recyclerview.item.ErrorFullWidthItem
import au.com.valrevan.utils.isRooted
import au.com.valrevan.widget.SpaceItem
import au.com.valrevan.widget.ToastHelper
import au.com.valrevan.widget.bottomsheet.BaseBottomSheetItem
import bottomsheet.BottomSheetHelper
import bottomsheet.DefaultItemClickListener
import app.payment2.SettingsStore
import io.reactivex.Completable
import javax.inject.Inject
import app.phone.PhoneDialer

open class SettingsFragment : BaseFragment2(), SettingsView {
    /**
     * Kept for the fragment's lifetime so that a later render can dismiss the sheet an earlier
     * render showed.
     */
    private val bottomSheet = BottomSheetHelper()

    /**
     * Set by the injector in onContextAttached, so it must not be read before the fragment is
     * attached.
     */
    @Inject
    lateinit var presenter: TutorialPresenterBase

    /**
     * Used here only to check whether a feature flag key is present.
     */
    @Inject
    lateinit var featureFlagManager: SettingsStore

    private var layoutManager: LinearLayoutManager? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Created once per fragment instance, so a recreated view reuses the same adapter and its
     * current list.
     */
    private var adapter = ItemListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val baseView: View = inflater.inflate(R.layout.settings_dashboard_main, container, false)

        // The list scrolls vertically.
        layoutManager = LinearLayoutManager(baseActivity).apply { orientation = LinearLayoutManager.VERTICAL }
        recyclerView = baseView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        return baseView
    }

    override fun hideLoading() {
        hideProgressDialog()
    }

    /**
     * Detaching the presenter and removing the click listener together means no item click reaches
     * a detached presenter.
     */
    override fun onPause() {
        super.onPause()
        presenter.onDetach()
        adapter.removeOnItemClickListener()
    }

    /**
     * Attaches the presenter and installs a fresh listener on every resume, matching the removals
     * in onPause.
     */
    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)

        // Resolved once per resume and captured by the listener below, then passed to the
        // presenter when index 2 is clicked.
        val strings = TncBottomSheetStrings(
                getString(R.string.legal_bottom_sheet_title),
                getString(R.string.business_banking_tc),
                getString(R.string.personal_banking_tc),
                getString(R.string.adviser_tc),
                getString(R.string.broker_portal_tc)
        )

        adapter.setOnItemClickListener(object : AbstractSettingsDashboardListener() {
            override fun onPositionChanged(index: Int) {
                // These are the same numbers (0 to 4) that render passes as the first ItemData
                // argument; any other index is ignored.
                when (index) {
                    0 -> presenter.onRetry()
                    1 -> presenter.onClose()
                    2 -> presenter.handleAction(strings)
                    3 -> presenter.onNext()
                    4 -> presenter.onFinish()
                }
            }

            override fun onAccountSelected(userId: String) {
                presenter.onCodeEntered(userId)
            }

            // The number comes from the account item's helpNumber, which render fills from
            // hardLockNumber.
            override fun onHelpRequested(helpNumber: String) {
                PhoneDialer.dial(this@SettingsFragment.baseActivity, helpNumber)
            }

            override fun onAddAccount() {
                presenter.onHelp()
            }
        })

    }

    override fun showError(message: String) {
        showSnackBar(message, ToastHelper.ToastType.ERROR, resources.getDimensionPixelOffset(R.dimen.grid_22x))
    }

    override fun navigateToDashboard() {
        baseActivity.moveToDashboard()
    }

    /**
     * Builds the whole list on each call and replaces the adapter's list. Order: add-account row,
     * then either an error row or one row per account followed by a small space, then an optional
     * 3FA row, then four fixed rows. Example: no error, two accounts, flag absent gives 1 + 2 + 1
     * + 4 = 8 items.
     */
    override fun render(uiState: SettingsView.UiState) {

        val items = mutableListOf<BaseItem<*, *>>()


        items += SettingsAddAccountItem()

        // An error replaces both the account rows and the space item that follows them.
        if (uiState.hasError()) {
            items += ErrorFullWidthItem(
                    message = getResourceString(R.string.tutorial_error_msg)
            )
        } else {
            uiState.accounts().forEach {
                val content = SettingsAccountItem.Content(
                        userId = it.id,
                        name = it.name,
                        identifier = it.shortName,
                        profilePicture = it.profilePicture,
                        additionalProfilePicture = it.additionalProfilePicture,
                        isShowAdditionalProfilePic = it.hasAdditionalCard,
                        environment = it.environment,
                        isHardLocked = it.isLocked,
                        helpNumber = it.hardLockNumber
                )

                items += SettingsAccountItem(content)
            }
            items += SpaceItem(
                    "Space after accounts",
                    size = "small"
            )
        }


        // The 3FA row needs the flag key and at least one account with hasPbChannel. With an empty
        // account list, any returns false and the row is left out.
        if (featureFlagManager.contains(FeatureFlag.THREE_FA_ENABLED.key)) {
            // if any of the accounts have 3fa enabled then show it
            if (uiState.accounts().any { it.hasPbChannel }) {
                items += SettingsItem(SettingsItem.ItemData(4, R.drawable.three_fa_svg, R.string.three_fa_header))
            }
        }

        items += SettingsItem(SettingsItem.ItemData(2, R.drawable.terms_and_conditions_svg, R.string.settings_dashboard_tnc))
        // The dot is shown unless the state suppresses it.
        items += SettingsItem(SettingsItem.ItemData(1, R.drawable.error_svg, R.string.settings_dashboard_report_problem, showDot = !uiState.isDotSuppressed()))
        items += SettingsItem(SettingsItem.ItemData(0, R.drawable.reset_user_svg, R.string.settings_dashboard_reset_users))
        // Turns off the divider on the last fixed row.
        items += SettingsItem(SettingsItem.ItemData(3, R.drawable.lock_login_svg, R.string.settings_dashboard_logout, showDivider = false))

        //render
        adapter.submitList(items)

        // Each render either shows the sheet or dismisses it, so the sheet follows the current
        // state. Picking its single item calls onSkip whatever the index. Cancelling it calls
        // refresh.
        if (uiState.showTncSheet()) {
            bottomSheet.showSheet(
                    activity = baseActivity,
                    title = getString(R.string.settings_bottom_sheet_title),
                    sheetModelList = listOf(
                            BaseBottomSheetItem(
                                    sheetId = 5,
                                    title = R.string.settings_bottom_sheet_item_one,
                                    icon = R.drawable.ic_lock_open
                            )
                    )
                    , itemClickListener = object : DefaultItemClickListener() {
                override fun onIndexSelected(index: Int) {
                    presenter.onSkip()
                }
            }, cancelListener = DialogInterface.OnCancelListener { presenter.refresh() }
            )
        } else {
            bottomSheet.dismissSheet()
        }
    }

    /**
     * Passes whether the device counts as rooted into the intent that is started.
     */
    override fun openTermsAndConditions() {
        navigator?.startActivity(baseActivity, NavigatorImpl.loginOptionsIntent(isRooted = baseActivity.applicationContext.isRooted))
    }

    override fun goBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Casts the application to AuthenticatorApplication and returns its Completable for the user
     * id.
     */
    override fun requestUserToken(userId: String): Completable {
        return (baseActivity.application as AuthenticatorApplication).acknowledge(userId)
    }

    /**
     * Injection runs before the base class handles the context, so the injected fields are set
     * before any later lifecycle step.
     */
    override fun onContextAttached(context: Context) {
        InjectorBuilder.builder()
                .withAppComponent((context as BaseMvpActivity).getAppComponent())
                .withUserUseCaseFactory(UserUseCaseFactory())
                .build()
                .inject(this)

        super.onContextAttached(context)
    }

    /**
     * Keeps the order of userIds, one component per id; an empty list gives an empty result.
     */
    override fun createAccountItems(userIds: List<String>): List<ApplicationComponent> {
        return userIds.map { userId -> baseActivity.getUserComponent(userId) }
    }

    /**
     * Holds the sheet title and four item titles, filled from string resources in onResume.
     */
    data class TncBottomSheetStrings(
            val title: String,
            val bbItemTitle: String,
            val pbItemTitle: String,
            val aoItemTitle: String,
            val bpItemTitle: String
    )

    /**
     * Casts the host activity to DashboardView. A host that is not a DashboardView throws
     * ClassCastException.
     */
    override fun hideSettings() {
        (baseActivity as DashboardView).showSecurityFragment()
    }

    /**
     * Passes the presenter's subtitle and enabled flag to the host's help and support fragment.
     */
    override fun updateDashboardAccounts() {
        (baseActivity as DashboardView).showHelpAndSupportFragment(presenter.getSubtitle(), presenter.isEnabled())
    }

    /**
     * The receiving activity gets the accounts wrapped in MacIdPlusAccounts under
     * extra_user_account, and the user id under extra_mac_component_user_id.
     */
    override fun openMacIdPlusActivity(pbAccounts: List<MacIdPlusAccount>, macComponentUserId: String) {
        val intent = Intent(baseActivity, MacIdPlusActivity::class.java).apply {
            putExtra("extra_user_account", MacIdPlusAccounts(pbAccounts))
            putExtra("extra_mac_component_user_id", macComponentUserId)
        }
        navigator?.startActivity(baseActivity, intent)
    }

    /**
     * Uses a new helper for each call, separate from the render sheet. The click listener captures
     * it, dismisses this sheet, then passes the selected index to the presenter. No cancel
     * listener is set.
     */
    override fun showBottomSheet(title: String, sheetModelList: ArrayList<BaseItem<*, *>>) {
        val bottomSheetHelper = BottomSheetHelper()
        bottomSheetHelper.showSheet(
                activity = baseActivity,
                title = title,
                sheetModelList = sheetModelList,
                itemClickListener = object : DefaultItemClickListener() {
                    override fun onIndexSelected(index: Int) {
                        bottomSheetHelper.dismissSheet()
                        presenter.onStepSelected(index)
                    }
                })
    }

    companion object {

        /**
         * Fragment factory
         */
        fun newInstance(): SettingsFragment {
            // Takes no arguments, so the fragment carries no bundle state.
            return SettingsFragment()
        }
    }

}

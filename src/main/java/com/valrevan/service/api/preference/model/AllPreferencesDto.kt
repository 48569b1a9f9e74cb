/*
 * Holds a user's preference set as one Gson-mapped object, with one nullable field per preference,
 * each bound to a fixed JSON key. The `get` operator looks up a stored preference by its class.
 * `toList` flattens the set into a list and fills gaps with defaults from `createDefaultMicro`.
 * `getName` gives the JSON key for a preference class. All four resolve the class by comparing
 * `Class.simpleName` strings, so adding a preference means adding a field plus a matching branch
 * in `get`, `createDefaultMicro` and `getName`, and an entry in `toList`.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.budgets.model.BudgetListDto
import com.valrevan.service.api.payment.model.ExternalAssetsAndLiabilitiesDto
import com.valrevan.service.api.payment.model.RecentSearchesListDto
import com.valrevan.service.api.payment.model.WallpaperDto
import com.valrevan.service.api.preference.model.dashboard.AllWidgetOrderWrapperDto
import com.valrevan.service.api.preference.model.dashboard.CashFlowSummaryConfigWrapperDto
import com.valrevan.service.api.preference.model.dashboard.RepaymentTileDismissedDto

@Keep
class AllPreferencesDto {
    @SerializedName(KEY_PREFERRED_NAME) var preferredNameDto: PreferredNameDto? = null
    @SerializedName(KEY_MBO_PREFERRED_NAME) var mboPreferredNameDto: MboPreferredNameDto? = null
    @SerializedName(KEY_ACCOUNT_GROUP_LIST) var accountGroupListDto: AccountGroupListDto? = null
    @SerializedName(KEY_ACCOUNT_ORDER) var accountOrderListDto: AccountOrderListDto? = null
    @SerializedName(KEY_ACCOUNTS_PINNED) var accountPinnedListDto: AccountPinnedListDto? = null
    @SerializedName(KEY_WHATS_NEW_NOTIFICATION_SEEN)
    var whatsNewNotificationSeenDto: WhatsNewNotificationSeenDto? = null
    @SerializedName(KEY_PROFILE_IMAGE) var profileImageDto: ProfileImageDto? = null
    @SerializedName(KEY_MBO_PROFILE_IMAGE) var mboProfileImageDto: MboProfileImageDto? = null
    @SerializedName(KEY_RECENT_SEARCHES) var recentSearchesWrapperDto: RecentSearchesWrapperDto? = null
    @SerializedName(KEY_ASSETS_LIABILITIES) var externalAssetsLiabilitiesWrapperDto: ExternalAssetsLiabilitiesWrapperDto? = null
    @SerializedName(KEY_SPENDING_BUDGETS) var budgetListWrapperDto: BudgetListWrapperDto? = null
    @SerializedName(KEY_DASHBOARD_ORDER) var widgetOrderWrapperDto: AllWidgetOrderWrapperDto? = null
    @SerializedName(KEY_WALLPAPER) var wallpaperWrapperDto: WallpaperWrapperDto? = null
    @SerializedName(KEY_MBO_WALLPAPER) var mboWallpaperWrapperDto: MboWallpaperWrapperDto? = null
    @SerializedName(KEY_AML_STATUS) var amlStatusDto: AmlStatusDto? = null
    @SerializedName(KEY_NEW_TO_BANK) var newToBankStateWrapperDto: NewToBankStateWrapperDto? = null
    @SerializedName(KEY_CARD_MESSAGE) var cardMessageConfigWrapperDto: CardMessageConfigWrapperDto? = null
    @SerializedName(KEY_WEALTH_PORTFOLIO_SORT_OPTION) var wealthPortfolioSortOptionsDto: WealthPortfolioSortOptionsDto? = null
    @SerializedName(KEY_DASHBOARD_CONFIG_CARDS) var dashboardConfigCardsDto: DashboardConfigCardsDto? = null
    @SerializedName(KEY_ACCOUNTS_VISIBILITY) var accountsVisibilityDto: AccountsVisibilityDto? = null
    @SerializedName(KEY_AUTHENTICATOR_ONBOARDING) var authenticatorOnboardingDto: AuthenticatorOnboardingDto? = null
    @SerializedName(KEY_CASH_FLOW_SUMMARY_CONFIG) var cashFlowSummaryConfigWrapperDto: CashFlowSummaryConfigWrapperDto? = null
    /**
     * The field name and its type differ here (`macGuardStateWrapperDto` holds a
     * `MacGuardConfigDto`). The `get`, `toList` and `getName` branches key on the type,
     * `MacGuardConfigDto`.
     */
    @SerializedName(KEY_MACGUARD) var macGuardStateWrapperDto: MacGuardConfigDto? = null
    @SerializedName(KEY_REPAYMENT_TILE_DISMISSED) var repaymentTileDismissedDto: RepaymentTileDismissedDto? = null

    /**
     * Returns the stored field whose type matches `micro`, or null if that field is unset or the
     * class has no branch. Matching is by simple class name, so passing `AmlStatusDto::class.java`
     * returns `amlStatusDto` as it came from JSON, with no default applied.
     */
    operator fun <M : MicroDto<*>> get(micro: Class<M>): M? {
        // `simpleName` is the bare class name without its package, so each branch compares two
        // plain strings.
        return when (micro.simpleName) {
            PreferredNameDto::class.java.simpleName -> preferredNameDto as? M
            MboPreferredNameDto::class.java.simpleName -> mboPreferredNameDto as? M
            AccountGroupListDto::class.java.simpleName -> accountGroupListDto as? M
            AccountOrderListDto::class.java.simpleName -> accountOrderListDto as? M
            AccountPinnedListDto::class.java.simpleName -> accountPinnedListDto as? M
            WhatsNewNotificationSeenDto::class.java.simpleName -> whatsNewNotificationSeenDto as? M
            ProfileImageDto::class.java.simpleName -> profileImageDto as? M
            MboProfileImageDto::class.java.simpleName -> mboProfileImageDto as? M
            RecentSearchesWrapperDto::class.java.simpleName -> recentSearchesWrapperDto as? M
            ExternalAssetsLiabilitiesWrapperDto::class.java.simpleName -> externalAssetsLiabilitiesWrapperDto as? M
            BudgetListWrapperDto::class.java.simpleName -> budgetListWrapperDto as? M
            AllWidgetOrderWrapperDto::class.java.simpleName -> widgetOrderWrapperDto as? M
            WallpaperWrapperDto::class.java.simpleName -> wallpaperWrapperDto as? M
            MboWallpaperWrapperDto::class.java.simpleName -> mboWallpaperWrapperDto as? M
            AmlStatusDto::class.java.simpleName -> amlStatusDto as? M
            NewToBankStateWrapperDto::class.java.simpleName -> newToBankStateWrapperDto as? M
            CardMessageConfigWrapperDto::class.java.simpleName -> cardMessageConfigWrapperDto as? M
            WealthPortfolioSortOptionsDto::class.java.simpleName -> wealthPortfolioSortOptionsDto as? M
            DashboardConfigCardsDto::class.java.simpleName -> dashboardConfigCardsDto as? M
            AccountsVisibilityDto::class.java.simpleName -> accountsVisibilityDto as? M
            AuthenticatorOnboardingDto::class.java.simpleName -> authenticatorOnboardingDto as? M
            CashFlowSummaryConfigWrapperDto::class.java.simpleName -> cashFlowSummaryConfigWrapperDto as? M
            MacGuardConfigDto::class.java.simpleName -> macGuardStateWrapperDto as? M
            RepaymentTileDismissedDto::class.java.simpleName -> repaymentTileDismissedDto as? M
            else -> null
        }
    }

    /**
     * Builds one entry per field, 24 in all, in field order. A stored field is used as is, and a
     * missing one is replaced by its default instance. For example, if `amlStatusDto` was absent
     * from the JSON, the list holds a new `AmlStatusDto` with value true and timestamp 0. Any
     * exception from `createDefaultMicro` (for example, reflection failing to construct a class)
     * propagates out of this method.
     */
    fun toList(): List<MicroDto<*>> = listOf(
        preferredNameDto ?: createDefaultMicro(PreferredNameDto::class.java),
        mboPreferredNameDto ?: createDefaultMicro(MboPreferredNameDto::class.java),
        accountGroupListDto ?: createDefaultMicro(AccountGroupListDto::class.java),
        accountOrderListDto ?: createDefaultMicro(AccountOrderListDto::class.java),
        accountPinnedListDto ?: createDefaultMicro(AccountPinnedListDto::class.java),
        whatsNewNotificationSeenDto ?: createDefaultMicro(WhatsNewNotificationSeenDto::class.java),
        profileImageDto ?: createDefaultMicro(ProfileImageDto::class.java),
        mboProfileImageDto ?: createDefaultMicro(MboProfileImageDto::class.java),
        recentSearchesWrapperDto ?: createDefaultMicro(RecentSearchesWrapperDto::class.java),
        externalAssetsLiabilitiesWrapperDto ?: createDefaultMicro(ExternalAssetsLiabilitiesWrapperDto::class.java),
        budgetListWrapperDto ?: createDefaultMicro(BudgetListWrapperDto::class.java),
        widgetOrderWrapperDto ?: createDefaultMicro(AllWidgetOrderWrapperDto::class.java),
        wallpaperWrapperDto ?: createDefaultMicro(WallpaperWrapperDto::class.java),
        mboWallpaperWrapperDto ?: createDefaultMicro(MboWallpaperWrapperDto::class.java),
        amlStatusDto ?: createDefaultMicro(AmlStatusDto::class.java),
        newToBankStateWrapperDto ?: createDefaultMicro(NewToBankStateWrapperDto::class.java),
        cardMessageConfigWrapperDto ?: createDefaultMicro(CardMessageConfigWrapperDto::class.java),
        wealthPortfolioSortOptionsDto ?: createDefaultMicro(WealthPortfolioSortOptionsDto::class.java),
        dashboardConfigCardsDto ?: createDefaultMicro(DashboardConfigCardsDto::class.java),
        accountsVisibilityDto ?: createDefaultMicro(AccountsVisibilityDto::class.java),
        authenticatorOnboardingDto ?: createDefaultMicro(AuthenticatorOnboardingDto::class.java),
        cashFlowSummaryConfigWrapperDto ?: createDefaultMicro(CashFlowSummaryConfigWrapperDto::class.java),
        macGuardStateWrapperDto ?: createDefaultMicro(MacGuardConfigDto::class.java),
        repaymentTileDismissedDto ?: RepaymentTileDismissedDto()
    ).filterNotNull()

    companion object {

        // These strings are the JSON keys used both by the `@SerializedName` annotations and by
        // `getName`, so renaming one changes the wire format in both places at once.
        const val KEY_PREFERRED_NAME = "preferred-name"
        const val KEY_MBO_PREFERRED_NAME = "mbo-preferred-name"
        const val KEY_ACCOUNT_GROUP_LIST = "account-group-list"
        const val KEY_ACCOUNT_ORDER = "account-order"
        const val KEY_ACCOUNTS_PINNED = "accounts-pinned"
        const val KEY_WHATS_NEW_NOTIFICATION_SEEN = "whats-new-notification-seen"
        const val KEY_PROFILE_IMAGE = "profile-image"
        const val KEY_MBO_PROFILE_IMAGE = "mbo-profile-image"
        const val KEY_RECENT_SEARCHES = "recent-searches"
        const val KEY_ASSETS_LIABILITIES = "assets-liabilities"
        const val KEY_SPENDING_BUDGETS = "spending-budget"
        const val KEY_WALLPAPER = "wallpaper-config"
        const val KEY_MBO_WALLPAPER = "mbo-wallpaper-config"
        const val KEY_AML_STATUS = "aml-verified"
        const val KEY_CARD_MESSAGE = "card-message"
        const val KEY_DASHBOARD_CONFIG_CARDS = "dashboard-config-cards"
        const val KEY_DASHBOARD_ORDER = "dashboard-config-mobile"
        const val KEY_ACCOUNTS_VISIBILITY = "accounts-visibility"
        const val KEY_AUTHENTICATOR_ONBOARDING = "authenticator-onboarding"
        const val KEY_CASH_FLOW_SUMMARY_CONFIG = "cashflow-summary-config"
        const val KEY_NEW_TO_BANK = "new-to-bank"
        const val KEY_WEALTH_PORTFOLIO_SORT_OPTION = "wealth-portfolio-sort-option"
        const val KEY_MACGUARD = "macguard"
        const val KEY_REPAYMENT_TILE_DISMISSED = "repayment-tile-dismissed"
        const val KEY_PAYMENT_TEMPLATE = "payment-templates"
        const val KEY_IMPORT_PAYEES_COUNT = "import-payees-count"

        // Builds a fresh preference object for `className` with type-specific default contents and
        // a zero timestamp. It returns null when the class has no branch below. `@Throws` marks
        // that reflective construction can fail, for example, when the class has no accessible
        // no-argument constructor.
        @JvmStatic
        @Throws(Exception::class)
        fun <O, M : MicroDto<O>> createDefaultMicro(className: Class<M>): M? {
            // `newInstance` runs before the branch check, so an unlisted class is still
            // constructed even though the method then returns null for it.
            return (className.newInstance() as MicroDto<*>).also {
                // Because `also` is inline, the `return null` in the `else` branch exits
                // `createDefaultMicro` itself, skipping the timestamp assignment and the final
                // cast.
                when (className.simpleName) {
                    PreferredNameDto::class.java.simpleName -> (it as PreferredNameDto).value = ""
                    MboPreferredNameDto::class.java.simpleName -> (it as MboPreferredNameDto).value = ""
                    ProfileImageDto::class.java.simpleName -> (it as ProfileImageDto).value = ""
                    MboProfileImageDto::class.java.simpleName -> (it as MboProfileImageDto).value = ""
                    RecentSearchesWrapperDto::class.java.simpleName -> (it as RecentSearchesWrapperDto).value =
                        RecentSearchesListDto().also { dto -> dto.recentSearches = mutableListOf() }
                    // These classes keep whatever contents their no-argument constructor gives.
                    // Listing them still matters, because without a branch they would fall into
                    // `else` and yield null.
                    AccountOrderListDto::class.java.simpleName,
                    AccountGroupListDto::class.java.simpleName,
                    AccountPinnedListDto::class.java.simpleName,
                    WhatsNewNotificationSeenDto::class.java.simpleName -> Unit
                    ExternalAssetsLiabilitiesWrapperDto::class.java.simpleName -> (it as ExternalAssetsLiabilitiesWrapperDto).value =
                        ExternalAssetsAndLiabilitiesDto()

                    BudgetListWrapperDto::class.java.simpleName -> (it as BudgetListWrapperDto).value =
                        BudgetListDto()

                    // Some types get an explicit null value rather than an empty object. Code that
                    // reads these defaults must handle a null `value` even though the preference
                    // object itself exists.
                    AllWidgetOrderWrapperDto::class.java.simpleName -> (it as AllWidgetOrderWrapperDto).value =
                        null

                    WallpaperWrapperDto::class.java.simpleName -> (it as WallpaperWrapperDto).value =
                        WallpaperDto()
                    MboWallpaperWrapperDto::class.java.simpleName -> (it as MboWallpaperWrapperDto).value =
                        WallpaperDto()

                    // The AML default is `value = true`, so a missing `aml-verified` entry shows
                    // up in `toList` as a true value, not as false or absent.
                    AmlStatusDto::class.java.simpleName -> (it as AmlStatusDto).value = true

                    NewToBankStateWrapperDto::class.java.simpleName -> (it as NewToBankStateWrapperDto).value =
                        null
                    CardMessageConfigWrapperDto::class.java.simpleName -> (it as CardMessageConfigWrapperDto).value = null

                    // Map-valued preferences default to an empty immutable map, so reading one
                    // yields no entries rather than null.
                    WealthPortfolioSortOptionsDto::class.java.simpleName -> (it as WealthPortfolioSortOptionsDto).value =
                        mapOf()
                    
                    DashboardConfigCardsDto::class.java.simpleName -> (it as DashboardConfigCardsDto).value = mapOf()
                    AccountsVisibilityDto::class.java.simpleName -> (it as AccountsVisibilityDto).value = mapOf()
                    AuthenticatorOnboardingDto::class.java.simpleName -> (it as AuthenticatorOnboardingDto).value = null

                    CashFlowSummaryConfigWrapperDto::class.java.simpleName -> (it as CashFlowSummaryConfigWrapperDto).value = null

                    MacGuardConfigDto::class.java.simpleName -> (it as MacGuardConfigDto).value = null
                    RepaymentTileDismissedDto::class.java.simpleName -> Unit

                    else -> return null
                }
                // Every listed type gets timestamp 0 after its value is set. The `as M` cast
                // afterwards is unchecked because of type erasure.
                it.timeStamp = 0
            } as M
        }

        // Returns the JSON key for a preference class, matching the key on the corresponding
        // field, or null for a class with no branch. For example,
        // `getName(BudgetListWrapperDto::class.java)` gives "spending-budget".
        fun <M : MicroDto<*>> getName(micro: Class<M>): String? {
            return when (micro.simpleName) {
                PreferredNameDto::class.java.simpleName -> KEY_PREFERRED_NAME
                MboPreferredNameDto::class.java.simpleName -> KEY_MBO_PREFERRED_NAME
                AccountGroupListDto::class.java.simpleName -> KEY_ACCOUNT_GROUP_LIST
                AccountOrderListDto::class.java.simpleName -> KEY_ACCOUNT_ORDER
                AccountPinnedListDto::class.java.simpleName -> KEY_ACCOUNTS_PINNED
                WhatsNewNotificationSeenDto::class.java.simpleName -> KEY_WHATS_NEW_NOTIFICATION_SEEN
                ProfileImageDto::class.java.simpleName -> KEY_PROFILE_IMAGE
                MboProfileImageDto::class.java.simpleName -> KEY_MBO_PROFILE_IMAGE
                RecentSearchesWrapperDto::class.java.simpleName -> KEY_RECENT_SEARCHES
                ExternalAssetsLiabilitiesWrapperDto::class.java.simpleName -> KEY_ASSETS_LIABILITIES
                BudgetListWrapperDto::class.java.simpleName -> KEY_SPENDING_BUDGETS
                AllWidgetOrderWrapperDto::class.java.simpleName -> KEY_DASHBOARD_ORDER
                WallpaperWrapperDto::class.java.simpleName -> KEY_WALLPAPER
                MboWallpaperWrapperDto::class.java.simpleName -> KEY_MBO_WALLPAPER
                AmlStatusDto::class.java.simpleName -> KEY_AML_STATUS
                NewToBankStateWrapperDto::class.java.simpleName -> KEY_NEW_TO_BANK
                CardMessageConfigWrapperDto::class.java.simpleName -> KEY_CARD_MESSAGE
                WealthPortfolioSortOptionsDto::class.java.simpleName -> KEY_WEALTH_PORTFOLIO_SORT_OPTION
                DashboardConfigCardsDto::class.java.simpleName -> KEY_DASHBOARD_CONFIG_CARDS
                AccountsVisibilityDto::class.java.simpleName -> KEY_ACCOUNTS_VISIBILITY
                AuthenticatorOnboardingDto::class.java.simpleName -> KEY_AUTHENTICATOR_ONBOARDING
                CashFlowSummaryConfigWrapperDto::class.java.simpleName -> KEY_CASH_FLOW_SUMMARY_CONFIG
                MacGuardConfigDto::class.java.simpleName -> KEY_MACGUARD
                RepaymentTileDismissedDto::class.java.simpleName -> KEY_REPAYMENT_TILE_DISMISSED
                else -> null
            }
        }
    }
}

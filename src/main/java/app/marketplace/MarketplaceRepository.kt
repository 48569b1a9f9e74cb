/*
 * Builds the marketplace gift-card catalogue from the service response and the user's accounts,
 * and serves it through an encrypted observable cache. getCatalogue watches the cached entry and,
 * on refresh, calls fetchCatalogue. fetchCatalogue zips three Singles: cashback eligibility,
 * whether any account can purchase, and the mapped and sorted service catalogue. The combined
 * result drops cashback suppliers when the user is not eligible, then is written back to the cache
 * under the same key. Account checks are stateless filter objects applied to the account list.
 */
package app.marketplace

import app.account2.AccountRepository
import app.auth3.AuthService
import app.cache.Cache
import app.cache.RequestCodeResolver
import app.marketplace.sort.SupplierComparator
import app.payment2.ClusterRequest
import app.payment2.ModelWrapper
import app.payment2.ObservableStore
import app.payment2.SchedulerSource
import au.com.valrevan.repository.accounts.model.AccountList
import au.com.valrevan.repository.marketplace.model.MarketplaceCatalogue
import au.com.valrevan.repository.marketplace.model.Supplier
import com.valrevan.service.api.marketplace.MarketplaceService
import com.valrevan.service.api.marketplace.model.MarketplaceCatalogueDto
import encrypted.storage.EncryptedRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.Singles
import mfa.errors.DravoTroException
import mapper.MarketplaceCatalogueMapper
import supplier.isCashback

class MarketplaceRepository(
        private val marketplaceService: MarketplaceService,
        private val accountsRepository: AccountRepository,
        private val cache: Cache,
        encryptedRepository: EncryptedRepository,
        private val cacheDurationMillis: Long,
        private val mCacheDependencyManager: RequestCodeResolver,
        private val requestScheduler: SchedulerSource,
        private val userRepository: AuthService,
        private val clusterRequest: ClusterRequest
) : CatalogueSource {

    val encryptedCache = ObservableStore(encryptedRepository)

    override fun getCatalogue(): Observable<ModelWrapper<MarketplaceCatalogue>> {
        // The same key is passed to fetchCatalogue, so the shared request and the cache write use
        // the entry watched here.
        val key = "getMarketplaceCatalogueV2"
        return encryptedCache.watchWithRefresh(
                MarketplaceCatalogue::class.java,
                key,
                { fetchCatalogue(key).toObservable() },
                cacheDurationMillis
        ).subscribeOn(requestScheduler.getDefaultScheduler())
    }

    fun hasPurchasableAccount(): Single<Boolean> {
        return accountsRepository.getAccounts().map { PurchasableAccountFilter(it) }.subscribeOn(requestScheduler.getDefaultScheduler())
    }

    fun hasRedeemableRewards(): Single<Boolean> {
        return accountsRepository.getAccounts().map { RedeemableAccountFilter(it) }.subscribeOn(requestScheduler.getDefaultScheduler())
    }

    /**
     * No scheduler is set here because its only caller, zipEligibility, applies one to the zipped
     * result.
     */
    private fun hasCashbackAccount(): Single<Boolean> {
        return accountsRepository.getAccounts().map { CashbackAccountFilter(it) }
    }

    // True only when the user has redeemable rewards and an account that can receive cashback
    private fun zipEligibility(): Single<Boolean> = Singles.zip(hasRedeemableRewards(), hasCashbackAccount()) { t, u -> t && u }
            .subscribeOn(requestScheduler.getDefaultScheduler())

    /**
     * If the account lookups, the service call or the mapping fails, the zip emits that error and
     * doOnSuccess never runs, so the cache is written only with a complete, filtered catalogue.
     */
    private fun fetchCatalogue(key: String): Single<MarketplaceCatalogue> = clusterRequest.shareSingle(key) {
        Singles.zip(
                zipEligibility(),
                hasPurchasableAccount(),
                marketplaceService.getMarketplaceCatalogue()
                        .flatMap { CatalogueDtoMapper(it) }
                        .map { GiftCardSortingMapper(it) }
                        .subscribeOn(requestScheduler.getDefaultScheduler())
        ) { hasRedeemableRewards, hasPurchasableAccounts, catalogue ->
            filterGiftCards(hasRedeemableRewards, hasPurchasableAccounts, catalogue)
        }
                .doOnSuccess(encryptedCache.consumerFor(key))
                .subscribeOn(requestScheduler.getDefaultScheduler())
    }


    /**
     * The first argument is the zipped eligibility, so it also requires a cashback account. For
     * example, when it is false, a sorted list [A, B(cashback), C] becomes [A, C], and order is
     * kept.
     */
    private fun filterGiftCards(hasRedeemableRewards: Boolean, hasPurchasableAccounts: Boolean, it: MarketplaceCatalogue): MarketplaceCatalogue {
        val filteredGiftCards: List<Supplier> = if (hasRedeemableRewards) {
            it.giftCardCatalogue
        } else {
            it.giftCardCatalogue.filterNot { supplier -> supplier.isCashback() }
        }
        return MarketplaceCatalogue(
                filteredGiftCards,
                hasPurchasableAccounts
        )
    }

    /**
     * find returning non-null means at least one account matches, so an empty account list yields
     * false.
     */
    private object PurchasableAccountFilter : Function1<AccountList, Boolean> {
        override fun invoke(it: AccountList): Boolean {

            return it.getAll().find {
                it.canPurchase()
            } != null
        }
    }

    private object CashbackAccountFilter : Function1<AccountList, Boolean> {
        override fun invoke(it: AccountList): Boolean {

            return it.getAll().find {
                it.canReceiveCashback()
            } != null
        }
    }

    /**
     * Both conditions must hold on the same account, not spread across two accounts.
     */
    private object RedeemableAccountFilter : Function1<AccountList, Boolean> {
        override fun invoke(it: AccountList): Boolean {

            return it.getAll().find {
                it.hasRewards && it.canRedeem()
            } != null
        }
    }

    /**
     * Only the gift card list is carried into the new catalogue; the purchasable flag is added
     * later in filterGiftCards.
     */
    private object GiftCardSortingMapper : Function1<MarketplaceCatalogue, MarketplaceCatalogue> {
        override fun invoke(it: MarketplaceCatalogue): MarketplaceCatalogue {
            val giftCardsList = it.giftCardCatalogue
            val sortedGiftCards: List<Supplier> = giftCardsList.sortedWith(SupplierComparator())

            return MarketplaceCatalogue(
                    giftCardCatalogue = sortedGiftCards
            )
        }
    }

    /**
     * Turns a DravoTroException from the mapper into an error Single, so flatMap passes it down
     * the chain instead of throwing; other exception types are not caught here.
     */
    private object CatalogueDtoMapper : Function1<MarketplaceCatalogueDto, SingleSource<out MarketplaceCatalogue>> {
        override fun invoke(dto: MarketplaceCatalogueDto): SingleSource<out MarketplaceCatalogue> {
            return try {
                Single.just(MarketplaceCatalogueMapper().map(dto))
            } catch (exception: DravoTroException) {
                Single.error<MarketplaceCatalogue>(exception)
            }
        }
    }

}

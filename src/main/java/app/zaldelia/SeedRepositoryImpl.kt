/*
 * Fetches and resets a seed through the remote seed service, keeping the local user account in
 * step. getSeed picks a mac (the argument first, then the one on the current user's stored
 * account) and requests the seed for that mac and the install id. It rejects null or empty results
 * and writes an accepted seed back to the account. resetSeed deletes the seed remotely and removes
 * the account only after that deletion completes.
 */
package app.zaldelia

import app.mfa.repository.SeedProvider
import app.payment2.AppException
import app.payment2.SchedulerSource
import app.useraccount.UserAccountRepository
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.zaldelia.SeedService
import com.valrevan.service.api.zaldelia.model.ZaldeLiaDto
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource

class SeedRepositoryImpl(private val userAccountRepository: UserAccountRepository,
                         private val seedService: SeedService,
                         private val requestScheduler: SchedulerSource,
                         private val installId: String,
                         private val userId: String) : SeedProvider {

    override fun resetSeed(): Completable {
        // The account is removed only when deleteSeed completes; if it fails, the local account
        // stays. observeOn moves only downstream work to the default scheduler, so the deletion
        // itself runs wherever the caller subscribes.
        return seedService.deleteSeed(installId)
                .doOnComplete { deleteUserAccount() }
                .observeOn(requestScheduler.getDefaultScheduler())
    }

    private fun deleteUserAccount() {
        userAccountRepository.removeAccount(userId)
    }

    override fun getSeed(mac: String?): Single<String> {
        // Without an explicit mac, fall back to the one stored on the current user's account
        val macId = mac
                ?: userAccountRepository.findAccountWhere { it.id == userId }?.mac
                ?: return Single.error(AppException("mac id not found"))
        // subscribeOn moves the service request itself onto the default scheduler. The account
        // update runs only after the mapper has accepted a non-empty seed.
        return seedService.getSeed(macId, installId)
                .flatMap { SeedFromDtoMapper(it) }
                .doOnSuccess { userAccountRepository.updateSeed(userId, it) }
                .subscribeOn(requestScheduler.getDefaultScheduler())
    }

    /**
     * Null and empty seeds both become errors here, so the updateSeed step in getSeed never stores
     * an empty seed.
     */
    private object SeedFromDtoMapper : (ZaldeLiaDto) -> SingleSource<out String> {
        override fun invoke(dto: ZaldeLiaDto): SingleSource<out String> {
            val seed = dto.seed
            return when {
                seed.isNullOrEmpty() -> Single.error(MacServiceThrowable("Seed is null"))
                else -> Single.just(seed)
            }
        }
    }

}

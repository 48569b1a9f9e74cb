/*
 * Produces TOTP codes and a ticking countdown to the next code change. Time comes from the
 * injected TimeSource rather than the system clock, and TotpCounter turns it into a counter.
 * observeTotpCounter polls every 100 ms and emits only when the counter changes. clockProgress
 * maps each of those emissions to the time left before the following counter value and the elapsed
 * fraction of the period. setPolling writes a flag into encrypted storage.
 */
package app.zaldelia

import app.mfa.repository.OtpSource
import app.payment2.ObservableStore
import app.payment2.SchedulerSource
import au.com.valrevan.repository.mfa.OtpSourceException
import au.com.valrevan.repository.mfa.model.ClockProgress
import au.com.valrevan.totp.TotpUtils
import encrypted.storage.EncryptedRepository
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import time.TimeSource
import totp.TotpCounter
import totp.TotpSource

class TotpRepositoryImpl(private val kronosRepository: TimeSource,
                         private val totpCounter: TotpCounter,
                         private val totpSource: TotpSource,
                         private val requestScheduler: SchedulerSource,
                         encryptedRepository: EncryptedRepository) : OtpSource {
    private val preferences = ObservableStore(encryptedRepository)

    companion object {
        const val CODE_DIGITS = 8
    }

    override fun setPolling(polling: Boolean) = preferences.putCompletable("showZaldeLiaTutorial", polling)
            .observeOn(requestScheduler.getDefaultScheduler())

    @Throws(OtpSourceException::class)
    override fun generateOtp(seed: String): String {
        return totpSource.getNextCode(seed)
    }

    override fun clockProgress(): Observable<ClockProgress> {
        return observeTotpCounter().map {
            val time = kronosRepository.nowMillis()
            val currentTime = totpCounter.counterFor(TotpUtils.millisToSeconds(time))
            // Time left until the next counter step, and the elapsed fraction of the current period
            val nextCodeTimeMillis = TotpUtils.secondsToMillis(totpCounter.timeForCounter(currentTime + 1))
            val remainingTime = nextCodeTimeMillis - time
            val progress = 1 - (remainingTime.toFloat() / totpCounter.period().toFloat())
            return@map ClockProgress(remainingTime, progress)
        }
    }

    fun observeTotpCounter(): Observable<Long> {
        return Observable.interval(100, TimeUnit.MILLISECONDS)
                .map {
                    val time = kronosRepository.nowMillis()
                    totpCounter.counterFor(TotpUtils.millisToSeconds(time))
                }.distinctUntilChanged()
    }
}

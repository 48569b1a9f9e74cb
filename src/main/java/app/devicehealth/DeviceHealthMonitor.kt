package app.devicehealth

import au.com.valrevan.device.health.model.DeviceHealth
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import time.TimeSource as KronosTimeRepo
import app.rx.justSingle
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Emits [DeviceHealth] every second on [timeScheduler].
 * @param networkConnectionRepository Determines whether the device is connected to the internet.
 * @param notificationSettingsRepository Checks the notification settings of the device.
 * @param kronosRepository Checks the accuracy of the device clock.

 */
class DeviceHealthMonitor(
  private val networkConnectionRepository: NetworkConnectionRepository,
  private val notificationSettingsRepository: NotificationSettingsRepository,
  private val kronosRepository: KronosTimeRepo,
  timeScheduler: Scheduler = Schedulers.computation(),
  private val ioScheduler: Scheduler = Schedulers.io()
) : DeviceHealthProvider {

  /**
   *  Indicates if the device is connected to the internet.
   *  If the last 5 seconds received have at least one true interpret it as a true.
   */
  private val internetConnectionObservable: Observable<Boolean> = Observable
      .interval(0, 1000, TimeUnit.MILLISECONDS, timeScheduler)
      .map { networkConnectionRepository.isConnected() }
      // Keeps a sliding window of the last 5 values.
      .compose { upstream: Observable<Boolean> ->
        Observable.defer {
          // Defer gives each subscription its own list, since a single seed list would be shared
          // and mutated by all. Example: ticks false, false, true give true, which holds until
          // five falses arrive in a row.
          upstream.scan(mutableListOf<Boolean>()) { list, item ->
            while (list.size >= 5) list.removeAt(0)
            list.add(item)
            list
          }
        }
      }
      .map { it.contains(true) }

  /** Indicates if the device clock is in sync. */
  private val timeSyncCheckObservable: Observable<Boolean> = Observable
      .interval(0, 1000, TimeUnit.MILLISECONDS, timeScheduler)
      .map { kronosRepository.isTimeInSync() }

  /**
   * Emits DeviceHealth every time an event is emitted from any of the observables.
   * Errors are logged and the stream is retried after a second.
   */
  private val deviceHealthObservable: Observable<DeviceHealth> = Observable
      .combineLatest(
          internetConnectionObservable,
          timeSyncCheckObservable,
          BiFunction<Boolean, Boolean, DeviceHealth> { internet, timeSync ->
            DeviceHealth(timeSync, internet)
          }
      )
      .retryWhen { error ->
        error.flatMap { throwable ->
          Timber.w(throwable)
          // Each error waits one second, then resubscribes, restarting both intervals and the
          // window from empty.
          Observable.timer(1000, TimeUnit.MILLISECONDS, timeScheduler)
        }
      }
      .distinctUntilChanged()
      .replay(1)
      .refCount()

  /**
   * Shared by all subscribers through one set of timers. A late subscriber gets the last value at
   * once, and values arrive only on change, not every second.
   */
  override fun observeDeviceHealth(): Observable<DeviceHealth> = deviceHealthObservable

  /**
   * Defer moves the settings read to each subscription, on the io scheduler.
   */
  override fun observeNotificationsEnabled(): Single<Boolean> =
    Single
        .defer { notificationSettingsRepository.isNotificationsEnabled().justSingle() }
        .subscribeOn(ioScheduler)

  companion object
}

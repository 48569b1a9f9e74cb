/*
 * Builds the device-verification screen's item stream and defines small function objects for Rx
 * chains. uiChanges pairs the latest scroll and required-action flags and enables the view's
 * buttons only when both are true. Each pair starts mapErrorState, whose data is then combined
 * with every stepChanges emission. The step code picks a timeline builder, whose items go out with
 * the builder's maxItems value. The nested Function1 classes discard values, forward a tick to
 * analytics, return a fixed value, project a DataState, or test an account's channel.
 */
package app.mfa.items

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.useraccount.model.UserAccount
import au.com.valrevan.repository.useraccount.model.isAdviserOnlineOnlyChannel
import app.mfa.MfaVerifyDeviceView
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsDto
import kotlin.jvm.functions.Function1

class MfaPresenterImpl :
    BaseMfaRequestPresenter<MfaVerifyDeviceActivityDetailsDto, MfaVerifyDeviceView>(MfaVerifyDeviceView::class.java) {

    override val displayTimeout: Boolean = false

    /**
     * Starts as true, so the details count as visible before any timeline check runs; it is only
     * updated at the payment-steps branch, and only while paymentDetailsShown is false.
     */
    private val paymentDetailsVisibility =
        io.reactivex.subjects.BehaviorSubject.createDefault(true)

    /**
     * Each emitted Triple carries the data, the items built for the current step, and the chosen
     * builder's maxItems value, which may be null.
     */
    override fun uiChanges(): Flowable<Triple<DataState<MfaVerifyDeviceActivityDetailsDto>, List<BaseItem<*, *>>, Int?>> =
        Observable
            .combineLatest(
                uiChanges,
                componentStateChanges,
                BiFunction { scrollReachedBottom: Boolean, hasRequiredActionBeenDone: Boolean -> Pair(scrollReachedBottom, hasRequiredActionBeenDone) }
            ).toFlowable(
                BackpressureStrategy.LATEST
            ).doOnNext { (scrollReachedBottom, hasRequiredActionBeenDone) ->
                view?.enableButtons(scrollReachedBottom && hasRequiredActionBeenDone)
            }
            .flatMap {
                // The flag pair is dropped here; each pair emission starts a new mapErrorState
                // stream, and flatMap keeps earlier inner streams running alongside it.
                mapErrorState()
            }.flatMap { data ->
                stateChanges.map { newState ->
                    val timelineItems =
                        when (newState) {
                            // Steps 7, 14, 23 and 16 use the success builder, and steps 24 and 17
                            // to 20 use the already-actioned builder; a code in no list falls to
                            // the payment steps below.
                            7, 14, 23, 16 -> getSuccessLayoutManager()

                            24, 17, 18, 19, 20 -> getAlreadyActionedLayoutManager()

                            // A new DefaultTimelineItems is created for every emission with step
                            // 100, 101 or 102.
                            100, 101, 102 -> PaymentTimelineItems.DefaultTimelineItems<MfaVerifyDeviceActivityDetailsDto>()

                            // show default payment mfa steps
                            else -> getPaymentMfaLayoutManager()
                                .also {
                                    // if payment details is not shown yet, check whether it's time to show it
                                    if (!paymentDetailsShown) {
                                        // Pushes true once the payment builder reports non-empty
                                        // data, and false while it is still empty. It asks
                                        // getPaymentMfaLayoutManager() again instead of using the
                                        // instance passed to also.
                                        paymentDetailsVisibility.onNext(!getPaymentMfaLayoutManager().isDataEmpty(data))
                                    }
                                }
                        }

                    // The view may be null here; it is passed straight to buildItems.
                    val items = timelineItems.buildItems(data, view)
                    Triple(data, items, timelineItems.maxItems())
                }
            }

    /**
     * Accepts a throwable and does nothing, for any slot that needs a Function1 error callback.
     */
    class ErrorIgnoreFunction : Function1<Throwable, Unit> {
        override fun invoke(e: Throwable) {
        }
    }

    /**
     * Accepts a details result and does nothing.
     */
    class DetailsResultIgnoreFunction : Function1<MfaDetailsResult, Unit> {
        override fun invoke(result: MfaDetailsResult) {
        }
    }

    /**
     * Binds a presenter and a notification so the emitted Long can be recorded for that
     * notification.
     */
    class NotificationIdHandler(
        private val presenter: MfaPresenterImpl,
        private val notification: IdentifyMfaNotification
    ) : Function1<Long, Unit> {
        override fun invoke(counters: Long) {
            // The timestamp is stored on analyticsProperties before handle is called, so both see
            // the same value.
            presenter.analyticsProperties.timestamp = counters

            presenter.mfaAnalyticsManager.handle(notification, counters)
        }
    }

    class ActionTimestampHandler(
        private val presenter: MfaPresenterImpl
    ) : Function1<Long, Unit> {
        override fun invoke(timestamp: Long) {
            // Like NotificationIdHandler, this stores the value first and then passes it to track
            // together with the presenter's analytics target.
            presenter.analyticsProperties.actionTimestamp = timestamp

            presenter.mfaAnalyticsManager.track(presenter.getAnalyticsTarget(), timestamp)
        }
    }

    // Ignores the emitted tick and passes on the value it was created with
    class FixedValueFunction<T>(private val value: T) : Function1<Long, T> {
        override fun invoke(tick: Long): T = value
    }

    /**
     * Pair equality compares only status and details, so two states that differ in other fields
     * give equal pairs.
     */
    class StateDetailsFunction : Function1<DataState<*>, Pair<Any?, Any?>> {
        override fun invoke(data: DataState<*>): Pair<Any?, Any?> = Pair(data.status, data.details)
    }

    class AdviserOnlineOnlyFilter : Function1<UserAccount, Boolean> {
        /**
         * Returns the extension's answer unchanged; used as a filter predicate, true keeps the
         * account.
         */
        override fun invoke(account: UserAccount): Boolean = account.isAdviserOnlineOnlyChannel()
    }
}

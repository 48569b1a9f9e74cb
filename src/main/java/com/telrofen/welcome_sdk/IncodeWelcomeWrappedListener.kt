/*
 * Wraps an onboarding listener so each terminal callback first cleans up the flow held by the
 * IncodeWelcome instance, then forwards to the wrapped listener through the superclass. Cleanup
 * can dispose the shared disposables array, hide the transition loader, stop activity tracking and
 * clear the stored onboarding state. The error and cancel paths also send an analytics event
 * before forwarding. The unsafeEnvironmentDetected flag is set only by a
 * DeviceEnvironmentException and reset by success or cancellation.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.commons.extensions.getStackTraceAsString
import com.telrofen.welcome_sdk.commons.utils.CompositeDisposableUtils
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.results.InterviewEventResult
import io.reactivex.disposables.Disposable

/**
 * The same disposables array is disposed on error, section completion, success and cancellation;
 * dispatchFromMainThread is only handed to the superclass.
 */
class IncodeWelcomeWrappedListener(listener: IncodeWelcome.OnboardingListener, private val compositeDisposables: Array<Disposable>, private val welcome: IncodeWelcome,
                                   dispatchFromMainThread: Boolean) :
        OnboardingListenerWrapper(listener, dispatchFromMainThread) {

    override fun onError(throwable: Throwable) {
        welcome.finishOnboardingDisposable?.dispose()

        // The flag stays true after this error until a later onSuccess or onUserCancelled resets
        // it.
        if (throwable is DeviceEnvironmentException) {
            welcome.unsafeEnvironmentDetected.set(true)
        }
        welcome.hideTransitionLoader()
        CompositeDisposableUtils.disposeAll(*compositeDisposables)

        // Stop activity tracking if error occurs
        welcome.stopActivityStackTracking()

        // The error type is always recorded; the message and stack trace are added only when
        // present and non-blank, so the map holds no null values.
        val additionalParams = HashMap<String, Any>().apply {
            this[EventValues.ERROR_TYPE.value] = throwable::class.java.simpleName
            throwable.message?.let {
                this[EventValues.ERROR_MESSAGE.value] = it
            }
            val exceptionDescription = throwable.getStackTraceAsString()
            if (StringUtils.isNotBlank(exceptionDescription)) {
                this[EventValues.ERROR_DESCRIPTION.value] = exceptionDescription
            }
        }

        // Errors are reported without a module name, whereas cancellation reports the current
        // module.
        EventUtils.sendEvent(
                repository = welcome.incodeWelcomeRepository,
                event = Event.ERROR,
                moduleName = null,
                additionalParams = additionalParams
        )
        // Stored state is cleared after the event is sent, and the superclass is called last, so
        // the wrapped listener is notified only after cleanup.
        welcome.clearStoredOnboardingState()
        super.onError(throwable)
    }

    override fun onEvent(event: Event, additionalData: HashMap<String, Any>) {
        // If error or user cancelled clear the listeners of onboarding module
        if (event == Event.ERROR || event == Event.USER_CANCELLED) {
            welcome.compositeDisposableEvents.clear()
        }
        super.onEvent(event, additionalData)
    }

    /**
     * Unlike error and cancellation, completing a section leaves finishOnboardingDisposable and
     * the stored onboarding state untouched.
     */
    override fun onOnboardingSectionCompleted(onboardingToken: String) {
        welcome.hideTransitionLoader()
        CompositeDisposableUtils.disposeAll(*compositeDisposables)
        super.onOnboardingSectionCompleted(onboardingToken)
    }

    override fun onSuccess() {
        CompositeDisposableUtils.disposeAll(*compositeDisposables)
        welcome.unsafeEnvironmentDetected.set(false)
        super.onSuccess()
    }

    override fun onUserCancelled() {
        welcome.finishOnboardingDisposable?.dispose()
        welcome.hideTransitionLoader()
        CompositeDisposableUtils.disposeAll(*compositeDisposables)
        welcome.unsafeEnvironmentDetected.set(false)

        // Stop activity tracking if user cancels
        welcome.stopActivityStackTracking()

        val additionalParams = HashMap<String, Any>().apply {
            // The screen name is added only when a current screen is known, and its name is
            // stored, not the object.
            welcome.incodeWelcomeRepository.currentScreenName?.let {
                this[EventValues.SCREEN_NAME.value] = it.name
            }
        }
        EventUtils.sendEvent(
                repository = welcome.incodeWelcomeRepository,
                event = Event.USER_CANCELLED,
                moduleName = welcome.incodeWelcomeRepository.currentModule,
                additionalParams = additionalParams
        )
        welcome.clearStoredOnboardingState()
        super.onUserCancelled()
    }

    override fun onEvent(interviewEventResult: InterviewEventResult) {
        super.onEvent(interviewEventResult)
        // If error or user cancelled clear the listeners of onboarding module
        if (interviewEventResult.eventName == Event.ERROR.value || interviewEventResult.eventName == Event.USER_CANCELLED.value) {
            welcome.compositeDisposableEvents.clear()
        }
    }

}

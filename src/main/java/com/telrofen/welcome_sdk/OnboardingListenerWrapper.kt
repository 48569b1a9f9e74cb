/*
 * Forwards each onboarding callback to the wrapped app listener, optionally moving it onto the
 * main thread. Every override here goes through dispatch, which picks the thread the listener runs
 * on. Event callbacks reach the listener only if it also implements EventListener, and session
 * callbacks only if it implements OnboardingSessionListener; otherwise they are dropped without
 * error. onSuccess does nothing here, and subclasses can override it.
 */
package com.telrofen.welcome_sdk

import android.os.Handler
import android.os.Looper
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.listeners.EventListener
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.IdValidationResult
import com.telrofen.welcome_sdk.results.InterviewEventResult
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Hands what an onboarding section reports on to the app's listener (its events and session too, where it
 * hears them); with [dispatchFromMainThread], on the main thread.
 */
open class OnboardingListenerWrapper(
    private val listener: IncodeWelcome.OnboardingListener,
    private val dispatchFromMainThread: Boolean,
) : IncodeWelcome.OnboardingListener, EventListener {

    /**
     * Runs the call right away when main-thread dispatch is off or the caller is already on the
     * main looper; otherwise it posts the call to the main looper and returns before the listener
     * runs.
     */
    private fun dispatch(call: () -> Unit) {
        // For example, with dispatchFromMainThread false, a call made on a worker thread reaches
        // the listener on that same worker thread.
        if (!dispatchFromMainThread || Looper.myLooper() == Looper.getMainLooper()) call()
        else Handler(Looper.getMainLooper()).post(call)
    }

    override fun onOnboardingSectionCompleted(flowTag: String) = dispatch { listener.onOnboardingSectionCompleted(flowTag) }

    override fun onIdFrontCompleted(idScanResult: IdScanResult) = dispatch { listener.onIdFrontCompleted(idScanResult) }

    override fun onIdBackCompleted(idScanResult: IdScanResult) = dispatch { listener.onIdBackCompleted(idScanResult) }

    override fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult) =
        dispatch { listener.onSelfieScanCompleted(selfieScanResult) }

    override fun onNfcScanCompleted(nfcScanResult: NfcScanResult) = dispatch { listener.onNfcScanCompleted(nfcScanResult) }

    override fun onDocumentValidationCompleted(documentType: DocumentType, result: DocumentValidationResult) =
        dispatch { listener.onDocumentValidationCompleted(documentType, result) }

    override fun onIdValidationCompleted(idValidationResult: IdValidationResult) =
        dispatch { listener.onIdValidationCompleted(idValidationResult) }

    /** The session the section runs in is open: told to a listener that also hears sessions. */
    fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) =
        dispatch { (listener as? OnboardingSessionListener)?.onOnboardingSessionCreated(token, interviewId, region) }

    /**
     * Errors follow the same threading rule as results, so an error posted from a background
     * thread arrives after any completions posted earlier, in post order.
     */
    override fun onError(error: Throwable) = dispatch { listener.onError(error) }

    /** The onboarding ended well: the app's listener hears it through the section's completion. */
    open fun onSuccess() = Unit

    override fun onUserCancelled() = dispatch { listener.onUserCancelled() }

    /**
     * The cast runs inside the dispatched lambda, so when the call is posted, the listener is
     * checked on the main thread.
     */
    override fun onEvent(event: Event, payload: HashMap<String, Any>) =
        dispatch { (listener as? EventListener)?.onEvent(event, payload) }

    override fun onEvent(result: InterviewEventResult) = dispatch { (listener as? EventListener)?.onEvent(result) }
}

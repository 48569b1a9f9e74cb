/*
 * Collects UI events posted by callers in one subject and exposes only the FragmentResult events,
 * piped through a transformer gated by a flag that is true when the observer's lifecycle event is
 * ON_RESUME.
 */
package com.telrofen.welcome_sdk.commons.ui.events

import androidx.lifecycle.Lifecycle
import com.telrofen.welcome_sdk.commons.FragmentResult
import com.telrofen.welcome_sdk.commons.RxLifecycleObserver
import com.telrofen.welcome_sdk.commons.operators.ObservableTransformers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class UiEventsBus(
    private val observer: RxLifecycleObserver
) {

    /**
     * A PublishSubject emits only events posted after a subscription, so earlier posts are not
     * replayed.
     */
    private val subject: PublishSubject<UiEvent> = PublishSubject.create()

    fun fragmentResults(): Observable<FragmentResult> {
        return safeUiEvents().ofType(FragmentResult::class.java)
    }

    fun post(event: UiEvent) {
        subject.onNext(event)
    }

    // Events are routed through a transformer driven by whether the latest lifecycle event is ON_RESUME.
    private fun safeUiEvents(): Observable<out UiEvent> {
        // hide() stops subscribers from casting the stream back to the subject and posting into
        // it.
        return subject.hide().compose(
                ObservableTransformers.createTransformer(observer.observe().map { it == Lifecycle.Event.ON_RESUME }))
    }
}

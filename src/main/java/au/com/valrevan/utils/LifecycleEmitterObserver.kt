/*
 * Forwards every lifecycle event to an RxJava emitter and completes the stream on ON_DESTROY. The
 * emitter must be assigned before the observer is added.
 */
package au.com.valrevan.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.ObservableEmitter

class LifecycleEmitterObserver : LifecycleObserver {
    lateinit var emitter: ObservableEmitter<Lifecycle.Event>

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(source: LifecycleOwner, event: Lifecycle.Event) {
        emitter.onNext(event)
        if (event == Lifecycle.Event.ON_DESTROY)
            emitter.onComplete()
    }
}

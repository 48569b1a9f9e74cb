/*
 * Turns an Android Lifecycle into an RxJava stream: each lifecycle callback pushes its Event into
 * a BehaviorSubject, and observe() lazily registers with the lifecycle and returns a read-only
 * view of that subject, delivered on the main thread. Because a BehaviorSubject is used, a new
 * subscriber first receives the latest event. Teardown is driven by the subscription counter, and
 * afterwards a later observe() call registers again on a fresh subject.
 */
package com.telrofen.welcome_sdk.commons

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

class RxLifecycleObserver(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {

    private var isObserving = false
    /**
     * This is a var because stopObserving swaps in a new instance; streams returned earlier keep
     * the old, completed one.
     */
    private var subject: BehaviorSubject<Event> = BehaviorSubject.create()
    private val subscriberCount = AtomicInteger(0)

    /**
     * Method to create (or re-create if was stopped before) an Observable for Lifecycle events.
     * Subscribers are counted; when the last one disposes, the observer is removed from the
     * lifecycle, the subject is completed and recreated, so it could be reused.
     */
    fun observe(): Observable<Event> {
        // The flag stops repeated observe() calls from registering this observer more than once.
        if (!isObserving) {
            lifecycle.addObserver(this)
            isObserving = true
        }

        // hide() keeps callers from casting back to the subject and emitting events themselves.
        return subject
            .hide()
            .doOnSubscribe {
                subscriberCount.incrementAndGet()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                // For example, with two subscribers the count goes 2 to 1 on the first dispose and
                // 1 to 0 on the second, which triggers teardown.
                if (subscriberCount.decrementAndGet() == 0) {
                    stopObserving()
                }
            }
    }

    override fun onCreate(source: LifecycleOwner) {
        subject.onNext(Event.ON_CREATE)
    }

    override fun onStart(source: LifecycleOwner) {
        subject.onNext(Event.ON_START)
    }

    override fun onResume(source: LifecycleOwner) {
        subject.onNext(Event.ON_RESUME)
    }

    override fun onPause(source: LifecycleOwner) {
        subject.onNext(Event.ON_PAUSE)
    }

    override fun onStop(source: LifecycleOwner) {
        subject.onNext(Event.ON_STOP)
    }

    override fun onDestroy(source: LifecycleOwner) {
        subject.onNext(Event.ON_DESTROY)
    }

    private fun stopObserving() {
        lifecycle.removeObserver(this)
        isObserving = false
        subject.onComplete()
        subject = BehaviorSubject.create()
        subscriberCount.set(0)
    }
}

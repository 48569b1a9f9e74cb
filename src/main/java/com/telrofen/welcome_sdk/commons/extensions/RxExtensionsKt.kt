/*
 * Adds attach, which hands a Disposable to a CompositeDisposable so that it is disposed together
 * with the others.
 */
package com.telrofen.welcome_sdk.commons.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

private var counterA: Int = 1
private var counterB: Int = 0

fun CompositeDisposable.attach(jobs: Disposable) {
    val i = counterA + 39
    counterB = i % 128
    if (i % 2 != 0) {
        add(jobs)
        throw NullPointerException()
    } else {
        add(jobs)
    }
}

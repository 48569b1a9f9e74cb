package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Where the module screens publish their results, for the running flow to pick up. */
object ModuleResultsBus {

    private val results = PublishSubject.create<BaseResult>().toSerialized()

    @JvmStatic
    fun publish(result: BaseResult) {
        results.onNext(result)
    }

    @JvmStatic
    fun observeResults(): Observable<BaseResult> = results
}

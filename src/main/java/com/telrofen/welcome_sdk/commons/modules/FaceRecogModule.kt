/*
 * Supplies the face-recognition manager in two ways: directly, and as an Observable whose Lazy get
 * waits to build it until someone subscribes.
 */
package com.telrofen.welcome_sdk.commons.modules

import android.app.Application
import android.content.SharedPreferences

import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.RecogManagerProvider

import io.reactivex.Observable

import javax.inject.Singleton

import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FaceRecogModule {

    @Singleton
    fun providesRecogKitManager(application: Application, preferences: SharedPreferences): RecogManager {
        // The provider instance is passed in slot 0 of the argument array to the keyed static entry point
        val args = arrayOfNulls<Any>(1)
        // dispatch returns Any, so the cast throws ClassCastException if another type comes back;
        // the last argument is the identity hash of the provider placed in args[0].
        return RecogManagerProvider.dispatch(
            args, 913098131, -913098131,
            System.identityHashCode(RecogManagerProvider(application, preferences).also { args[0] = it })
        ) as RecogManager
    }

    @Singleton
    fun providesRecogKitManagerObservable(managerLa: Lazy<RecogManager>): Observable<RecogManager> {
        // get() runs on an IO thread and the manager is delivered on the main thread; Dagger's
        // Lazy returns the same instance on every later get.
        return Observable
            .fromCallable { managerLa.get() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}

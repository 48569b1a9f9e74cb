/*
 * Supplies an RxJava Observable of IdCaptureKitAndroid to Dagger by delegating to
 * IdDetectorModule.providesIdCaptureKitObservable. get calls createObservable, which wraps the kit
 * provider with DoubleCheck.lazy so that the module receives a Lazy instead of a built kit. The
 * static providesIdCaptureKitObservable method then rejects a null module result. The two static
 * counters are shared by every instance of this class and are advanced on each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import io.reactivex.Observable;

import javax.inject.Provider;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdDetectorModule_ProvidesIdCaptureKitObservableFactory implements Factory {
    // Counters used only for opaque branch conditions.
    private static int stateB = 1;
    private static int stateA = 0;
    private final IdDetectorModule module;

    /**
     * Never called directly here; createObservable passes it through DoubleCheck.lazy, so the kit
     * is created only when the module's Lazy is first asked for it.
     */
    private final Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider;

    public IdDetectorModule_ProvidesIdCaptureKitObservableFactory(
            IdDetectorModule module, Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider) {
        this.module = module;
        this.idCaptureKitAndroidLazyProvider = idCaptureKitAndroidLazyProvider;
    }

    /**
     * Static equivalent of the constructor that also advances the shared counters; callers may use
     * either.
     */
    public static IdDetectorModule_ProvidesIdCaptureKitObservableFactory create(
            IdDetectorModule module, Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider) {
        IdDetectorModule_ProvidesIdCaptureKitObservableFactory idDetectorModule_ProvidesIdCaptureKitObservableFactory = new IdDetectorModule_ProvidesIdCaptureKitObservableFactory(module, idCaptureKitAndroidLazyProvider);
        stateB = (stateA + 7) % 128;
        return idDetectorModule_ProvidesIdCaptureKitObservableFactory;
    }

    /**
     * Static so the logic can run without a factory instance; a null Observable from the module
     * makes checkNotNullFromProvides throw instead of reaching an injection site.
     */
    public static Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(
            IdDetectorModule module, Lazy<IdCaptureKitAndroid> idCaptureKitAndroidLazy) {
        int i = stateB + 73;
        stateA = i % 128;
        Observable<IdCaptureKitAndroid> observable = Preconditions.checkNotNullFromProvides(
                module.providesIdCaptureKitObservable(idCaptureKitAndroidLazy));
        if (i % 2 != 0) {
            int i2 = 35 / 0;
        }
        return observable;
    }

    @Override
    public final Object get() {
        stateB = (stateA + 111) % 128;
        Observable<IdCaptureKitAndroid> createObservable = createObservable();
        int i = stateB + 55;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return createObservable;
    }

    /**
     * Each call asks the module again, so a new Observable may be returned every time; nothing is
     * cached in this factory.
     */
    public final Observable<IdCaptureKitAndroid> createObservable() {
        stateB = (stateA + 7) % 128;
        Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable = providesIdCaptureKitObservable(this.module, DoubleCheck.lazy(this.idCaptureKitAndroidLazyProvider));
        stateA = (stateB + 49) % 128;
        return providesIdCaptureKitObservable;
    }
}

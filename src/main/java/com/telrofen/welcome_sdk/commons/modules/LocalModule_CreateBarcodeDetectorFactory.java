/*
 * Supplies a BarcodeDetector to Dagger by asking the held LocalModule to build one for the
 * Application returned by the injected provider. A call to get() goes through getBarcodeDetector()
 * to the static createBarcodeDetector(), which makes the module call. Two static counters are
 * shared by every instance and rewritten on each call, and the modulo keeps them between 0 and
 * 127.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.android.gms.vision.barcode.BarcodeDetector;

public final class LocalModule_CreateBarcodeDetectorFactory implements Factory {
    // Counters that steer the branches in every method below.
    private static int branchCounter = 1;
    /**
     * Starts at 0, the Java default for a static int, while branchCounter starts at 1.
     */
    private static int branchState;
    /**
     * Does the actual construction; this factory only forwards to it.
     */
    private final LocalModule module;
    private final Provider<Application> applicationProvider;

    public LocalModule_CreateBarcodeDetectorFactory(LocalModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        int i = branchCounter + 25;
        // Example: with branchCounter still at its initial 1, i is 26 and branchState becomes 26.
        branchState = i % 128;
        int i1 = i % 2;
        BarcodeDetector detector = getBarcodeDetector();
        int i2 = branchCounter + 45;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 6 / 0;
        }
        return detector;
    }

    public final BarcodeDetector getBarcodeDetector() {
        int i = branchState + 31;
        branchCounter = i % 128;
        int i1 = i % 2;
        // The Application is fetched from the provider on every call and nothing is cached here,
        // so each get() asks the module again.
        BarcodeDetector detector = createBarcodeDetector(module, applicationProvider.get());
        int i2 = branchCounter + 93;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return detector;
    }

    /**
     * Only builds the factory, so the module is not called until get() runs.
     */
    public static LocalModule_CreateBarcodeDetectorFactory create(LocalModule module, Provider<Application> provider) {
        LocalModule_CreateBarcodeDetectorFactory factory = new LocalModule_CreateBarcodeDetectorFactory(module, provider);
        int i = branchCounter + 17;
        branchState = i % 128;
        if (i % 2 != 0) {
            int i1 = 29 / 0;
        }
        return factory;
    }

    /**
     * Static form that needs no factory instance. The module's result passes through Preconditions.checkNotNullFromProvides before
     * it is returned.
     */
    public static BarcodeDetector createBarcodeDetector(LocalModule module, Application application) {
        int i = branchState + 31;
        branchCounter = i % 128;
        int i1 = i % 2;
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a null detector never reaches an injection site.
        BarcodeDetector detector = Preconditions.checkNotNullFromProvides(module.createBarcodeDetector(application));
        int i2 = branchCounter + 27;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return detector;
    }
}

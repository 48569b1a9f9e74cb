/*
 * Adapts an ApplicationModule to Dagger's Factory. get() calls createInstance(), which hands the
 * stored module to the static providesApplication(). That method asks the module for its
 * Application and checks the result for null. The factory keeps no Application of its own, so each
 * get() asks the module again. Static counters shared by all instances change on every call and
 * pick branches by parity.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationFactory implements Factory {
    // Control-flow obfuscation counters
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * Fixed at construction. Every lookup goes through this module.
     */
    private final ApplicationModule module;

    public ApplicationModule_ProvidesApplicationFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public final Application createInstance() {
        int i = flowState + 101;
        flowCounter = i % 128;
        int i2 = i % 2;
        Application providesApplication = providesApplication(this.module);
        // i3 reads flowState, which this method does not write. At its starting 0 it gives 69,
        // odd, so the branch is skipped.
        int i3 = flowState + 69;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 94 / 0;
        }
        return providesApplication;
    }

    @Override
    public final Object get() {
        int i = flowState + 49;
        flowCounter = i % 128;
        int i2 = i % 2;
        Application createInstance = createInstance();
        // After createInstance() has run from a fresh start, flowCounter holds 69. That makes i3
        // 174, which is even, so the Application returns.
        int i3 = flowCounter + 105;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return createInstance;
    }

    /**
     * Builds a new factory on each call, unlike the interceptor factories above, which share one
     * instance.
     */
    public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule applicationModule) {
        ApplicationModule_ProvidesApplicationFactory applicationModule_ProvidesApplicationFactory = new ApplicationModule_ProvidesApplicationFactory(applicationModule);
        int i = flowState + 91;
        flowCounter = i % 128;
        int i2 = i % 2;
        return applicationModule_ProvidesApplicationFactory;
    }

    /**
     * Static, so a caller holding a module can obtain the Application without a factory. The
     * module's result passes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static Application providesApplication(ApplicationModule applicationModule) {
        int i = flowCounter + 15;
        flowState = i % 128;
        int i2 = i % 2;
        Application application = Preconditions.checkNotNullFromProvides(applicationModule.providesApplication());
        int i3 = flowState + 55;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return application;
    }
}

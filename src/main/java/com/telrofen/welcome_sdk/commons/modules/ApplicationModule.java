/*
 * Holds the Application given to its constructor and returns it from providesApplication(), which
 * is marked @Singleton for the dependency graph.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import javax.inject.Singleton;

public class ApplicationModule {
    // Control-flow obfuscation counters
    private static int flowCounter = 1;
    private static int flowState = 0;
    /**
     * Set only by the constructor. A null stored here is rejected later by the factory's null
     * check.
     */
    Application mApplication;

    @Singleton
    Application providesApplication() {
        // On a first call i is 67 and i3 is 180, which is even, so the stored Application is
        // returned.
        int i = flowState + 67;
        int i1 = flowCounter = i % 128;
        int i2 = i % 2;
        Application application = this.mApplication;
        int i3 = i1 + 113;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return application;
    }

    public ApplicationModule(Application application) {
        this.mApplication = application;
    }
}

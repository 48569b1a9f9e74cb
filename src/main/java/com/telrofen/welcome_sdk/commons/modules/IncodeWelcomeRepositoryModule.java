/*
 * Dagger module that builds the application-scoped RemoteDataSource from a secured and an
 * unsecured variant of two services, plus a logging flag fixed when the module is constructed.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import javax.inject.Named;

public class IncodeWelcomeRepositoryModule {
    // Counters used only for opaque branch conditions.
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Copied into every RemoteDataSource this module builds, so changing it later affects only
     * instances created afterwards.
     */
    boolean enableLogging;

    public IncodeWelcomeRepositoryModule(boolean enableLogging) {
        this.enableLogging = enableLogging;
    }

    @ApplicationScope
    public RemoteDataSource provideRemoteDataSource(@Named("smileToOnboardServiceSecured") SmileToOnboardService smileToOnboardService, @Named("videoConferenceServiceSecured") VideoConferenceService videoConferenceService, @Named("smileToOnboardServiceUnsecured") SmileToOnboardService smileToOnboardService2, @Named("videoConferenceServiceUnsecured") VideoConferenceService videoConferenceService2) {
        // The order is secured smile, secured video, unsecured smile, unsecured video, then the
        // flag; the variants share types, so only the @Named qualifiers keep them from being
        // swapped silently.
        RemoteDataSource remoteDataSource = new RemoteDataSource(smileToOnboardService, videoConferenceService, smileToOnboardService2, videoConferenceService2, this.enableLogging);
        int i = stateA + 87;
        stateB = i % 128;
        if (i % 2 != 0) {
            int i2 = 51 / 0;
        }
        return remoteDataSource;
    }
}

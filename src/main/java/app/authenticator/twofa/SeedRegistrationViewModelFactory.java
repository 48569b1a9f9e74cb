/*
 * Builds SeedRegistrationViewModel instances for Dagger from five providers. create() stores them
 * through the private constructor, and get() resolves each one and passes them by position to the
 * view model's constructor.
 */
package app.authenticator.twofa;

import app.auth3.AuthService;
import app.devicehealth.DeviceHealthProvider;
import app.mfa.repository.OtpSource;
import app.mfa.repository.SeedProvider;
import app.useraccount.UserAccountRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider factory for {@link SeedRegistrationViewModel}'s injected constructor: a new view model on each get().
 */
public final class SeedRegistrationViewModelFactory implements Factory<SeedRegistrationViewModel> {

    private final Provider<SeedProvider> seedRepository;
    private final Provider<OtpSource> zaldeLiaRepository;
    private final Provider<UserAccountRepository> userAccountRepository;
    private final Provider<DeviceHealthProvider> deviceHealthRepository;
    /**
     * Supplies the AuthService argument, which is the constructor's fifth parameter.
     */
    private final Provider<AuthService> userRepository;

    /**
     * Private, so instances come only through create().
     */
    private SeedRegistrationViewModelFactory(Provider<SeedProvider> seedRepository, Provider<OtpSource> zaldeLiaRepository,
            Provider<UserAccountRepository> userAccountRepository, Provider<DeviceHealthProvider> deviceHealthRepository,
            Provider<AuthService> userRepository) {
        this.seedRepository = seedRepository;
        this.zaldeLiaRepository = zaldeLiaRepository;
        this.userAccountRepository = userAccountRepository;
        this.deviceHealthRepository = deviceHealthRepository;
        this.userRepository = userRepository;
    }

    /**
     * Takes the providers in the same order as the view model's constructor parameters. Because
     * the five types all differ, putting two arguments in the wrong order fails to compile rather
     * than wiring the wrong dependency.
     */
    public static SeedRegistrationViewModelFactory create(Provider<SeedProvider> seedRepository,
            Provider<OtpSource> zaldeLiaRepository, Provider<UserAccountRepository> userAccountRepository,
            Provider<DeviceHealthProvider> deviceHealthRepository, Provider<AuthService> userRepository) {
        return new SeedRegistrationViewModelFactory(seedRepository, zaldeLiaRepository, userAccountRepository,
                deviceHealthRepository, userRepository);
    }

    @Override
    public SeedRegistrationViewModel get() {
        // Resolves every provider on each call, so each view model gets its dependencies from five
        // separate get() calls.
        return new SeedRegistrationViewModel(seedRepository.get(), zaldeLiaRepository.get(), userAccountRepository.get(),
                deviceHealthRepository.get(), userRepository.get());
    }
}

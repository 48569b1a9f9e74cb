/*
 * Builds a Callback whose onChanged fills a PromptDialogFragment's presenter and
 * CryptographyManager. A Builder must be given a DisclaimerConfig and an AppComponent before
 * build(). ComponentImpl then keeps both, and on every onChanged it asks the DisclaimerConfig for
 * a BiometricPresenter and a CryptographyManager, using values read from the AppComponent.
 */
package app.di4;

import app.biometric.BiometricPresenter;
import app.crypto.CryptographyManager;
import app.di5.AppComponent;
import app.dialog.PromptDialogFragment;
import pin.PinFragmentInjector;
import disclaimer.DisclaimerConfig;

public final class ComponentFactory {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DisclaimerConfig networkModule;

    private AppComponent storageModule;

    private Builder() {
    }

    public Builder setNetworkModule(DisclaimerConfig networkModule) {
      // A null argument throws NullPointerException here, at set time. Calling a setter again
      // replaces the earlier value.
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder setStorageModule(AppComponent storageModule) {
      this.storageModule = dagger.internal.Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * Each module is passed to dagger.internal.Preconditions.a with its class before ComponentImpl is built. The setters
     * likewise pass their argument through dagger.internal.Preconditions.b.
     */
    public Callback build() {
      // A module that was never set throws IllegalStateException here, so build() cannot return a
      // half-filled component.
      dagger.internal.Preconditions.checkBuilderRequirement(networkModule, DisclaimerConfig.class);
      dagger.internal.Preconditions.checkBuilderRequirement(storageModule, AppComponent.class);
      return new ComponentImpl(networkModule, storageModule);
    }
  }

  private static final class ComponentImpl implements Callback {
    private final DisclaimerConfig networkModule;

    private final AppComponent storageModule;

    private final ComponentImpl component = this;

    private ComponentImpl(DisclaimerConfig networkModuleParam, AppComponent storageModuleParam) {
      this.networkModule = networkModuleParam;
      this.storageModule = storageModuleParam;
    }

    private CryptographyManager provideAnalyticsService() {
      // The analytics value read from the AppComponent must not be null, or
      // checkNotNullFromComponent throws NullPointerException before createTracker runs.
      return networkModule.createTracker(dagger.internal.Preconditions.checkNotNullFromComponent(storageModule.getAnalytics()));
    }

    private BiometricPresenter provideStorageService() {
      // Reads five values from the AppComponent, and any that comes back null throws
      // NullPointerException before createPresenter runs.
      return networkModule.createPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(storageModule.getMainScheduler()), dagger.internal.Preconditions.checkNotNullFromComponent(storageModule.getAnalytics()), dagger.internal.Preconditions.checkNotNullFromComponent(storageModule.getSecureSessionService()), dagger.internal.Preconditions.checkNotNullFromComponent(storageModule.getOAuthKeyStore()), dagger.internal.Preconditions.checkNotNullFromComponent(storageModule.getPreferenceStore()));
    }

    private PromptDialogFragment injectMembers(PromptDialogFragment instance) {
      // The presenter is injected before the CryptographyManager. Each call asks the modules
      // again, so ComponentImpl keeps no value between fragments.
      PinFragmentInjector.injectPresenter(instance, provideStorageService());
      PinFragmentInjector.injectCryptographyManager(instance, provideAnalyticsService());
      return instance;
    }

    @Override
    public void onChanged(PromptDialogFragment instance) {
      injectMembers(instance);
    }
  }
}

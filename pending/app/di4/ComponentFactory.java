package app.di4;

import app.biometric.BiometricPresenter;
import app.crypto.CryptographyManager;
import component.AppComponent;
import app.dialog.PromptDialogFragment;
import pin.PinFragmentInjector;
import disclaimer.DisclaimerConfig;
import disclaimer.DisclaimerModule;
import disclaimer.DisclaimerPresenterModule;

/**
 * Builds the component that injects a PromptDialogFragment with its presenter and its cryptography
 * manager.
 */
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
      this.networkModule = qq.e_2.b(networkModule);
      return this;
    }

    public Builder setStorageModule(AppComponent storageModule) {
      this.storageModule = qq.e_2.b(storageModule);
      return this;
    }

    /**
     * Each module is passed to qq.e_2.a with its class before ComponentImpl is built. The setters
     * likewise pass their argument through qq.e_2.b.
     */
    public Callback build() {
      qq.e_2.a(networkModule, DisclaimerConfig.class);
      qq.e_2.a(storageModule, AppComponent.class);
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

    /**
     * Nothing is cached: each call pulls the analytics object from storageModule and calls
     * DisclaimerModule again.
     */
    private CryptographyManager provideAnalyticsService() {
      return DisclaimerModule.provideCryptographyManager(networkModule, qq.e_2.d(storageModule.getAnalytics()));
    }

    private BiometricPresenter provideStorageService() {
      // Five values are pulled from storageModule on every call. Their order must match
      // DisclaimerPresenterModule.providePresenter.
      return DisclaimerPresenterModule.providePresenter(networkModule, qq.e_2.d(storageModule.getMainScheduler()), qq.e_2.d(storageModule.getAnalytics()), qq.e_2.d(storageModule.getSecureSessionService()), qq.e_2.d(storageModule.getOAuthKeyStore()), qq.e_2.d(storageModule.getDatabase()));
    }

    private PromptDialogFragment injectMembers(PromptDialogFragment instance) {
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

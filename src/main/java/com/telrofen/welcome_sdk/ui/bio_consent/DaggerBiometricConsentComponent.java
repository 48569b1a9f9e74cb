/*
 * Builds the consent screen's presenter from two inputs: the repository component of the SDK's
 * graph and the module holding the view. Builder requires both, and inject hands the result to the
 * activity.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link BiometricConsentActivity}: its presenter over the repository of the SDK's graph and
 * the view that the screen's module hands in.
 */
public final class DaggerBiometricConsentComponent implements BiometricConsentComponent {
  /**
   * Both are set once by build and kept for every inject call.
   */
  private final BiometricConsentPresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerBiometricConsentComponent(BiometricConsentPresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is created on each call, so each inject gets its own. A null repository from
   * the component throws NullPointerException here.
   */
  private BiometricConsentPresenter presenter() {
    return BiometricConsentPresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory.provideBiometricConsentView(module));
  }

  @Override
  public void inject(BiometricConsentActivity activity) {
    // The presenter is created at injection time and set on the activity.
    BiometricConsentActivity_MembersInjector.injectPresenter(activity, presenter());
  }

  public static final class Builder {
    private BiometricConsentPresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException at once.
     */
    public Builder biometricConsentPresenterModule(BiometricConsentPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    /**
     * build throws IllegalStateException if either dependency was never set.
     */
    public BiometricConsentComponent build() {
      Preconditions.checkBuilderRequirement(module, BiometricConsentPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerBiometricConsentComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}

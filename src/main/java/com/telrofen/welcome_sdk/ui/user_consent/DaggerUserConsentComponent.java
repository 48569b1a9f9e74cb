package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link UserConsentActivity}: its presenter over the repository of the SDK's graph and
 * the view that the screen's module hands in.
 */
public final class DaggerUserConsentComponent implements UserConsentComponent {
  private final UserConsentPresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerUserConsentComponent(UserConsentPresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private UserConsentPresenter presenter() {
    return UserConsentPresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        UserConsentPresenterModule_ProvideUserConsentViewFactory.provideUserConsentView(module));
  }

  @Override
  public void inject(UserConsentActivity activity) {
    UserConsentActivity_MembersInjector.injectPresenter(activity, presenter());
  }

  public static final class Builder {
    private UserConsentPresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder userConsentPresenterModule(UserConsentPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public UserConsentComponent build() {
      Preconditions.checkBuilderRequirement(module, UserConsentPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerUserConsentComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}

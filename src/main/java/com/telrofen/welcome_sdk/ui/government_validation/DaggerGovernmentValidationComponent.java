/*
 * Builds the government validation screen's presenter and puts it into the activity. The caller
 * gives the builder the presenter module and the SDK's repository component, and build() requires
 * both. inject then makes a presenter from the component's IncodeRepository and the view that the
 * module provides, and sets it on the activity's mPresenter.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link GovernmentValidationActivity}: its presenter over the repository of the SDK's graph and
 * the view that the screen's module hands in.
 */
public final class DaggerGovernmentValidationComponent implements GovernmentValidationComponent {
  private final GovernmentValidationPresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  /**
   * Private, so the only way in is Builder.build(), which has already checked both arguments.
   */
  private DaggerGovernmentValidationComponent(GovernmentValidationPresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new presenter on each call, so each inject gets its own. A null repository from the
   * component fails here with a NullPointerException.
   */
  private GovernmentValidationPresenter presenter() {
    return GovernmentValidationPresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        GovernmentValidationPresenterModule_ProvideLoginViewFactory.provideLoginView(module));
  }

  @Override
  public void inject(GovernmentValidationActivity activity) {
    GovernmentValidationActivity_MembersInjector.injectMPresenter(activity, presenter());
  }

  public static final class Builder {
    private GovernmentValidationPresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder governmentValidationPresenterModule(GovernmentValidationPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was not called.
     */
    public GovernmentValidationComponent build() {
      Preconditions.checkBuilderRequirement(module, GovernmentValidationPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerGovernmentValidationComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}

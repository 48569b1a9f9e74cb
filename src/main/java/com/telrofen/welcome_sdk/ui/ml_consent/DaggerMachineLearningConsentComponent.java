/*
 * Wires a MachineLearningConsentActivity. The Builder takes the presenter module and the
 * repository component, and build() requires both. inject() builds a presenter from the repository
 * and the view the module provides, then sets it on the activity through its members injector.
 * Nothing is cached, so every inject() call creates a separate presenter.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link MachineLearningConsentActivity}: its presenter over the repository of the SDK's graph and
 * the view that the screen's module hands in.
 */
public final class DaggerMachineLearningConsentComponent implements MachineLearningConsentComponent {
  private final MachineLearningConsentPresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerMachineLearningConsentComponent(MachineLearningConsentPresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The repository is read from the component on each call, and a null one throws a
   * NullPointerException here. The view comes from the module the activity built around itself.
   */
  private MachineLearningConsentPresenter presenter() {
    return MachineLearningConsentPresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory.provideMachineLearningConsentView(module));
  }

  @Override
  public void inject(MachineLearningConsentActivity activity) {
    MachineLearningConsentActivity_MembersInjector.injectPresenter(activity, presenter());
  }

  public static final class Builder {
    private MachineLearningConsentPresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder machineLearningConsentPresenterModule(MachineLearningConsentPresenterModule module) {
      // Null is rejected at once with a NullPointerException, so build() can fail only for a
      // setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public MachineLearningConsentComponent build() {
      // Throws an IllegalStateException naming the missing type when either setter was skipped,
      // before any component is created.
      Preconditions.checkBuilderRequirement(module, MachineLearningConsentPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerMachineLearningConsentComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}

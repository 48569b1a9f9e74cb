/*
 * Wires the process-ID screen. The builder collects a presenter module and the SDK's repository
 * component, build() insists on both, and inject() assigns a newly made presenter to the activity.
 * Calls must go builder, both setters in either order, build, then inject.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link ProcessIdActivity}: its presenter over the repository of the SDK's
 * graph and the view that the screen's module hands in.
 */
public final class DaggerProcessIdComponent implements ProcessIdComponent {
  private final ProcessIdPresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerProcessIdComponent(ProcessIdPresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new presenter on every call and keeps none; checkNotNull throws NullPointerException
   * if the repository component returns no repository.
   */
  private ProcessIdPresenter presenter() {
    return ProcessIdPresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        ProcessIdPresenterModule_ProvideProcessIdViewFactory.provideProcessIdView(module));
  }

  @Override
  public void inject(ProcessIdActivity activity) {
    // Assigns the presenter to the activity's mPresenter field, so the activity must call inject
    // before it first uses the presenter.
    ProcessIdActivity_MembersInjector.injectMPresenter(activity, presenter());
  }

  public static final class Builder {
    private ProcessIdPresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder processIdPresenterModule(ProcessIdPresenterModule module) {
      // A null module fails here at once with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public ProcessIdComponent build() {
      // If either setter was never called, build throws IllegalStateException naming the missing
      // class.
      Preconditions.checkBuilderRequirement(module, ProcessIdPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerProcessIdComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}

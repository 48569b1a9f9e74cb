/*
 * Wires a NameActivity. The Builder gathers the presenter module and the repository component, and
 * build() will not proceed without both. inject() creates a NamePresenter from the repository and
 * the view the module provides, and places it on the activity through its members injector. Each
 * inject() call makes a fresh presenter.
 */
package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link NameActivity}: its presenter over the repository of the SDK's graph and
 * the view that the screen's module hands in.
 */
public final class DaggerNameComponent implements NameComponent {
  private final NamePresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerNameComponent(NamePresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private NamePresenter presenter() {
    // The arguments follow the presenter factory's order, repository first and then view. A null
    // repository from the component throws a NullPointerException here.
    return NamePresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        NamePresenterModule_ProvideNameViewFactory.provideNameView(module));
  }

  @Override
  public void inject(NameActivity activity) {
    NameActivity_MembersInjector.injectPresenter(activity, presenter());
  }

  public static final class Builder {
    private NamePresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder namePresenterModule(NamePresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public NameComponent build() {
      // Skipping either setter makes this throw an IllegalStateException naming the missing type,
      // before any component exists.
      Preconditions.checkBuilderRequirement(module, NamePresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerNameComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}

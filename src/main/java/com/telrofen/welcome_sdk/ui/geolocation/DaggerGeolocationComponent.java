/*
 * Wires GeolocationActivity. The builder collects the presenter module and the SDK's repository
 * component, build checks that both were set, and inject creates a presenter and stores it in the
 * activity. Each call to inject builds a new presenter; none is cached between calls.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link GeolocationActivity}: its presenter over the repository of the SDK's
 * graph and the view that the screen's module hands in.
 */
public final class DaggerGeolocationComponent implements GeolocationComponent {
  private final GeolocationPresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerGeolocationComponent(GeolocationPresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads the repository from the SDK component and the view from the module on every call.
   * checkNotNull throws NullPointerException if the component returns a null repository.
   */
  private GeolocationPresenter presenter() {
    return GeolocationPresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        GeolocationPresenterModule_ProvideGeolocationViewFactory.provideGeolocationView(module));
  }

  @Override
  public void inject(GeolocationActivity activity) {
    GeolocationActivity_MembersInjector.injectMPresenter(activity, presenter());
  }

  public static final class Builder {
    private GeolocationPresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    /**
     * Both setters reject null immediately, so build only has to catch a setter that was never
     * called.
     */
    public Builder geolocationPresenterModule(GeolocationPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public GeolocationComponent build() {
      // Throws IllegalStateException naming the missing class when either setter was skipped.
      Preconditions.checkBuilderRequirement(module, GeolocationPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerGeolocationComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}

/*
 * Wires the ID summary screen the same way. A builder needs both the summary's presenter module
 * and the repository component, and inject() gives ReferredToExecutiveActivity a presenter made at
 * that moment from the repository and the module's view.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link ReferredToExecutiveActivity}: its presenter over the repository of the SDK's
 * graph and the view that the screen's module hands in.
 */
public final class DaggerReferredToExecutiveComponent implements ReferredToExecutiveComponent {
  private final ReferredToExecutivePresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerReferredToExecutiveComponent(ReferredToExecutivePresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached, so each inject call yields a separate presenter; a null repository from the
   * component throws NullPointerException.
   */
  private ReferredToExecutivePresenter presenter() {
    return ReferredToExecutivePresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory.provideReferredToExecutiveView(module));
  }

  @Override
  public void inject(ReferredToExecutiveActivity activity) {
    // The activity's mPresenter is only set here. Its safeOnCreate injects before calling
    // mPresenter.init, which is the order a lateinit field needs.
    ReferredToExecutiveActivity_MembersInjector.injectMPresenter(activity, presenter());
  }

  public static final class Builder {
    private ReferredToExecutivePresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder referredToExecutivePresenterModule(ReferredToExecutivePresenterModule module) {
      // Rejects null right away with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      // Same immediate null check, so build never sees a value that was set but null.
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public ReferredToExecutiveComponent build() {
      // Build throws IllegalStateException if either setter was skipped; calling a setter twice
      // just keeps the last value.
      Preconditions.checkBuilderRequirement(module, ReferredToExecutivePresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerReferredToExecutiveComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}

/*
 * Builds a CustomWatchlistPresenter for a CustomWatchlistActivity from two inputs set on its
 * Builder: the presenter module, which supplies the activity as the view, and the SDK's repository
 * component. build() refuses to run until both are set. inject() then makes a presenter and sets
 * it into the activity's presenter field.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills a {@link CustomWatchlistActivity}: its presenter over the repository of the SDK's graph and
 * the view that the screen's module hands in.
 */
public final class DaggerCustomWatchlistComponent implements CustomWatchlistComponent {
  private final CustomWatchlistPresenterModule module;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerCustomWatchlistComponent(CustomWatchlistPresenterModule module,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.module = module;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new presenter. If the component returns a null repository, the call ends
   * with a NullPointerException.
   */
  private CustomWatchlistPresenter presenter() {
    return CustomWatchlistPresenter_Factory.newInstance(
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory.provideCustomWatchlistView(module));
  }

  @Override
  public void inject(CustomWatchlistActivity activity) {
    // The activity calls this once, in safeOnCreate, before its first use of presenter.
    CustomWatchlistActivity_MembersInjector.injectPresenter(activity, presenter());
  }

  public static final class Builder {
    private CustomWatchlistPresenterModule module;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder customWatchlistPresenterModule(CustomWatchlistPresenterModule module) {
      // A null module is refused here at once with a NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public CustomWatchlistComponent build() {
      // Each input that was never set fails here with an IllegalStateException that names its
      // class, and the module is checked first.
      Preconditions.checkBuilderRequirement(module, CustomWatchlistPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerCustomWatchlistComponent(module, incodeWelcomeRepositoryComponent);
    }
  }
}

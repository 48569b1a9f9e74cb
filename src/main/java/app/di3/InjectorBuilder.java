/*
 * Acts as both builder and injector for SettingsFragment. The with methods store an AppComponent
 * and a UserUseCaseFactory, and build checks both and returns the same object. inject then writes
 * the fragment's presenter and feature-flag manager fields directly.
 */
package app.di3;

import app.di5.AppComponent;
import app.settings.SettingsFragment;
import dagger.internal.Preconditions;

/**
 * The settings tab's graph, in the form Dagger generates: the presenter comes from
 * UserUseCaseFactory over the app graph's services and main scheduler.
 */
public final class InjectorBuilder {
  private AppComponent appComponent;

  private UserUseCaseFactory userUseCaseFactory;

  private InjectorBuilder() {
  }

  public static InjectorBuilder builder() {
    return new InjectorBuilder();
  }

  public InjectorBuilder withAppComponent(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
  }

  public InjectorBuilder withUserUseCaseFactory(UserUseCaseFactory userUseCaseFactory) {
    this.userUseCaseFactory = Preconditions.checkNotNull(userUseCaseFactory);
    return this;
  }

  /**
   * The factory has no default here: both values must be set, or IllegalStateException is thrown.
   */
  public InjectorBuilder build() {
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    Preconditions.checkBuilderRequirement(userUseCaseFactory, UserUseCaseFactory.class);
    return this;
  }

  /**
   * Calling inject without build skips the checks; an unset factory then throws
   * NullPointerException on the first statement, before either field is written.
   */
  public void inject(SettingsFragment fragment) {
    fragment.presenter = userUseCaseFactory.createUserUseCase(appComponent.getAnalytics(),
        appComponent.getSecureSessionService(), appComponent.getLocationRepository(),
        appComponent.getMainScheduler(), appComponent.getUserAccountRepository(),
        appComponent.getAuthTutorialStatusRepository());
    // Read from appComponent on each call, so every inject gets whatever manager the component
    // returns at that moment.
    fragment.featureFlagManager = appComponent.getFeatureFlagManager();
  }
}

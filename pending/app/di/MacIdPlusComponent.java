package app.di;

import au.com.valrevan.authenticator.dravotro.view.MacIdPlusActivity;
import au.com.valrevan.utils.AssistedViewModelFactory;
import au.com.valrevan.utils.AssistedViewModelFactoryImpl;
import au.com.valrevan.utils.AssistedViewModelFactoryProvider;

import app.view.ActivityInjector;
import app.di5.AppComponent;
import dagger.internal.Preconditions;
import app.environment.AuthSessionManager;
import app.session.MacIdStatusViewModel;
import macid.MacIdViewModelFactory;
import macid.MacIdViewModelFactoryImpl;
import app.injection.dravotro.MacIdPlusActivityMembersInjector;

import javax.inject.Provider;

/**
 * Wires the dependencies of {@link MacIdPlusActivity} from an {@link AppComponent}.
 */
public final class MacIdPlusComponent {
  /**
   * Each call returns a fresh builder; built components share nothing through it.
   */
  public static MacIdPlusComponentBuilder builder() {
    return new MacIdPlusComponentBuilder();
  }

  public static final class MacIdPlusComponentBuilder {
    private AppComponent appComponent;

    private MacIdPlusComponentBuilder() {
    }

    /**
     * A null argument throws NullPointerException here rather than at build time.
     */
    public MacIdPlusComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     * method is no longer required.
     */
    @Deprecated
    public MacIdPlusComponentBuilder module(MacIdPlusModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponent was never set.
     */
    public MacIdPlusActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MacIdPlusComponentImpl(appComponent);
    }
  }

  private static final class MacIdPlusComponentImpl implements MacIdPlusActivityComponent {
    private final MacIdPlusComponentImpl self = this;

    private final AppComponent appComponent;

    private Provider<AuthSessionManager> sessionProvider;

    private MacIdViewModelFactory viewModelFactory;

    private Provider<Object> viewModelProvider;

    private AssistedViewModelFactoryProvider<Object> assistedViewModelFactoryProvider;

    private Provider<AssistedViewModelFactory.Creator<Object>> assistedFactoryProvider;

    private MacIdPlusComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize(appComponent);

    }

    /**
     * Order matters: each provider wraps the one assigned just before it, so reordering would pass
     * a null to the next create call.
     */
    private void initialize(final AppComponent appComponent) {
      this.sessionProvider = new SessionProvider(appComponent);
      this.viewModelFactory = MacIdViewModelFactory.create(sessionProvider);
      this.viewModelProvider = MacIdViewModelFactoryImpl.create(viewModelFactory);
      this.assistedViewModelFactoryProvider = AssistedViewModelFactoryProvider.create(viewModelProvider);
      this.assistedFactoryProvider = AssistedViewModelFactoryImpl.create(assistedViewModelFactoryProvider);
    }

    /**
     * Returns a new view model on every call; nothing is cached.
     */
    @Override
    public MacIdStatusViewModel getDependencies() {
      return new MacIdStatusViewModel();
    }

    @Override
    public void inject(MacIdPlusActivity activity) {
      injectActivity(activity);
    }

    /**
     * Every dependency is fetched from appComponent on each injection; a null from any accessor
     * throws NullPointerException and leaves the later fields unset.
     */
    private MacIdPlusActivity injectActivity(MacIdPlusActivity instance) {
      ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
      ActivityInjector.injectEnvironment(instance, Preconditions.checkNotNullFromComponent(appComponent.environment()));
      ActivityInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.analyticsTracker()));
      ActivityInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(appComponent.coordinator()));
      ActivityInjector.injectDispatcher(instance, Preconditions.checkNotNullFromComponent(appComponent.dispatcher()));
      ActivityInjector.injectMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.monitor()));
      ActivityInjector.injectNotifier(instance, Preconditions.checkNotNullFromComponent(appComponent.notifier()));
      MacIdPlusActivityMembersInjector.injectDbRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.dbRepository()));
      MacIdPlusActivityMembersInjector.injectSuccessCallback(instance, assistedFactoryProvider.get());
      return instance;
    }

    /**
     * Bridges appComponent.sessionManager() into the provider chain built in initialize.
     */
    private static final class SessionProvider implements Provider<AuthSessionManager> {
      private final AppComponent appComponent;

      SessionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      /**
       * Calls sessionManager() on every get, so each call sees what appComponent returns then;
       * null throws NullPointerException.
       */
      @Override
      public AuthSessionManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.sessionManager());
      }
    }
  }
}

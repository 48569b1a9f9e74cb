/*
 * Builds the component for MacIdPlusActivity from one required AppComponent. initialize chains a
 * session-manager provider through ViewModelFactory, ViewModelFactoryImpl,
 * SavedStateViewModelFactoryProvider and SavedStateViewModelFactoryImpl, each step taking the one
 * before it, ending in a provider of assisted factories. inject hands the activity whatever
 * ActivityInjector.injectAll takes from AppComponent, then the feature-flag manager and one
 * assisted factory from that chain.
 */
package app.di;

import au.com.valrevan.authenticator.dravotro.view.MacIdPlusActivity;
import au.com.valrevan.utils.SavedStateViewModelFactory;
import au.com.valrevan.utils.SavedStateViewModelFactoryImpl;
import au.com.valrevan.utils.SavedStateViewModelFactoryProvider;

import app.view.ActivityInjector;
import app.di5.AppComponent;
import dagger.internal.Preconditions;
import app.environment.AuthSessionManager;
import app.session.MacIdStatusViewModel;
import app.session.ViewModelFactory;
import app.session.ViewModelFactoryImpl;
import app.injection.dravotro.MacIdPlusActivityMembersInjector;

import javax.inject.Provider;

/**
 * Wires the dependencies of {@link MacIdPlusActivity} from an {@link AppComponent}.
 */
public final class DaggerMacIdPlusComponent {
  public static MacIdPlusComponentBuilder builder() {
    return new MacIdPlusComponentBuilder();
  }

  public static final class MacIdPlusComponentBuilder {
    private AppComponent appComponent;

    private MacIdPlusComponentBuilder() {
    }

    public MacIdPlusComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Only appComponent is required; if it was never set, build throws IllegalStateException.
     */
    public MacIdPlusComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MacIdPlusComponentImpl(appComponent);
    }
  }

  private static final class MacIdPlusComponentImpl implements MacIdPlusComponent {
    private final MacIdPlusComponentImpl self = this;

    private final AppComponent appComponent;

    private Provider<AuthSessionManager> sessionProvider;

    private ViewModelFactory viewModelFactory;

    private Provider<ViewModelFactoryImpl> viewModelProvider;

    private SavedStateViewModelFactoryProvider<ViewModelFactoryImpl> assistedViewModelFactoryProvider;

    private Provider<SavedStateViewModelFactory.AssistedFactory<ViewModelFactoryImpl>> assistedFactoryProvider;

    private MacIdPlusComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize(appComponent);

    }

    /**
     * Order matters: each create call takes the field assigned on the line before it, so moving a
     * line up would pass a null.
     */
    private void initialize(final AppComponent appComponent) {
      this.sessionProvider = new SessionProvider(appComponent);
      this.viewModelFactory = ViewModelFactory.create(sessionProvider);
      this.viewModelProvider = ViewModelFactoryImpl.create(viewModelFactory);
      this.assistedViewModelFactoryProvider = SavedStateViewModelFactoryProvider.create(viewModelProvider);
      this.assistedFactoryProvider = SavedStateViewModelFactoryImpl.create(assistedViewModelFactoryProvider);
    }

    @Override
    public MacIdStatusViewModel getDependencies() {
      // Built fresh on each call with no dependencies.
      return new MacIdStatusViewModel();
    }

    @Override
    public void inject(MacIdPlusActivity activity) {
      injectActivity(activity);
    }

    private MacIdPlusActivity injectActivity(MacIdPlusActivity instance) {
      ActivityInjector.injectAll(instance, appComponent);
      // getFeatureFlagManager is null-checked here, so a null from AppComponent throws
      // NullPointerException during injection.
      MacIdPlusActivityMembersInjector.injectDbRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlagManager()));
      // Asks the chain for an assisted factory on every inject rather than storing one on this
      // component.
      MacIdPlusActivityMembersInjector.injectSuccessCallback(instance, assistedFactoryProvider.get());
      return instance;
    }

    private static final class SessionProvider implements Provider<AuthSessionManager> {
      private final AppComponent appComponent;

      SessionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthSessionManager get() {
        // Reads getSessionManager on each get, null-checked; this is the root of the view-model
        // chain built in initialize.
        return Preconditions.checkNotNullFromComponent(appComponent.getSessionManager());
      }
    }
  }
}

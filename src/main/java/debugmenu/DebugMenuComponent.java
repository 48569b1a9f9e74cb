/*
 * Builder collects the app graph, which build requires, and an optional DebugMenuProvider, which
 * build creates when none was given. The component then keeps both unchanged. Each inject call
 * first fills the fields that all activities share through ActivityInjector.injectAll, then sets
 * the screen's own field. For that reason it must run before the activity reads any of them.
 */
package debugmenu;

import app.di5.AppComponent;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.debug.view.activity.AuthenticatorSelectBuildEnvActivity;
import au.com.valrevan.authenticator.debug.view.activity.AuthenticatorSelectTargetRouteActivity;
import au.com.valrevan.utils.ActivityViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import debug.menu.DebugActivityInjector;
import debug.menu.DebugMenuProvider;
import javax.inject.Provider;
import targetroute.TargetRouteViewModel;

/**
 * The debug menu's graph ({@link DebugActivityInjector}), written out as Dagger would generate it
 * over the app graph and {@link DebugMenuProvider}: the environment picker gets its presenter, the
 * target route picker its view model factory, and both the base activity's fields.
 */
public final class DebugMenuComponent implements DebugActivityInjector {

    private final AppComponent appComponent;
    private final DebugMenuProvider debugMenuProvider;

    private DebugMenuComponent(AppComponent appComponent, DebugMenuProvider debugMenuProvider) {
        this.appComponent = appComponent;
        this.debugMenuProvider = debugMenuProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void injectBuildEnvActivity(AuthenticatorSelectBuildEnvActivity activity) {
        ActivityInjector.injectAll(activity, appComponent);
        // Builds a new presenter on every call from four app-graph values.
        // checkNotNullFromProvides throws if the provider returns null.
        activity.presenter = Preconditions.checkNotNullFromProvides(debugMenuProvider.provideDebugMenu(
                appComponent.getContext(), appComponent.getUserAccountRepository(),
                appComponent.getAppRepository(), appComponent.getEnvironment()));
    }

    @Override
    public void injectTargetRouteActivity(AuthenticatorSelectTargetRouteActivity activity) {
        ActivityInjector.injectAll(activity, appComponent);
        // Nothing is built here. The lambda only captures the app graph and reads the account
        // store when it is invoked.
        Provider<TargetRouteViewModel> viewModel = () -> new TargetRouteViewModel(appComponent.getAccountStore());
        // DoubleCheck.lazy runs the provider at most once, so this factory hands out a single
        // TargetRouteViewModel. Each inject call creates a new factory.
        activity.targetRouteEditorViewModelFactory = new ActivityViewModelFactory<>(DoubleCheck.lazy(viewModel));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private DebugMenuProvider debugMenuProvider;

        private Builder() {}

        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected at once, so build only has to check that the setter was called at
            // all.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder debugMenuProvider(DebugMenuProvider debugMenuProvider) {
            this.debugMenuProvider = Preconditions.checkNotNull(debugMenuProvider);
            return this;
        }

        /** The app graph is required; the provider is created when not given. */
        public DebugActivityInjector build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            if (debugMenuProvider == null) debugMenuProvider = new DebugMenuProvider();
            return new DebugMenuComponent(appComponent, debugMenuProvider);
        }
    }
}

/*
 * Builds an injector for AuthenticatorDravoTroDeregistrationSuccessActivity from an AppComponent.
 * The builder requires that component before build. The component creates its provider chain once,
 * in its constructor, running from DravoTroViewModelModule to an AssistedFactory provider. Each
 * inject call fills the activity's base fields from the AppComponent and then sets its success
 * callback from that chain.
 */
package au.com.valrevan.authenticator.dravotro.view;

import app.di5.AppComponent;
import app.injection.dravotro.DeregistrationSuccessListener;
import app.injection.dravotro.DravoTroDeregistrationSuccessMembersInjector;
import app.injection.dravotro.DravoTroViewModelFactoryProvider;
import app.injection.dravotro.DravoTroViewModelModule;
import app.view.ActivityInjector;

import au.com.valrevan.utils.SavedStateViewModelFactory;
import au.com.valrevan.utils.SavedStateViewModelFactoryImpl;
import au.com.valrevan.utils.SavedStateViewModelFactoryProvider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDravoTroComponent  {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent applicationComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent applicationComponent) {
            // Fails at once on a null component rather than later, at build time.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public DeregistrationSuccessListener build() {
            // Throws if appComponent was never called, so no component is built without its
            // parent.
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DravoTroComponentImpl(applicationComponent);
        }
    }

    private static final class DravoTroComponentImpl implements DeregistrationSuccessListener {
        private final DravoTroComponentImpl self = this;
        private final AppComponent applicationComponent;
        private javax.inject.Provider<Object> moduleProvider;
        private javax.inject.Provider<SavedStateViewModelFactory.AssistedFactory> providerOfResult;
        private SavedStateViewModelFactoryProvider lazyProvider;
        private DravoTroViewModelModule module;

        private DravoTroComponentImpl(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            initialize(applicationComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(AppComponent applicationComponent) {
            // Order matters: each provider wraps the one made on the line before, so the module
            // must exist first and providerOfResult comes last.
            this.module = DravoTroViewModelModule.create();
            this.moduleProvider = DravoTroViewModelFactoryProvider.createProvider(module);
            this.lazyProvider = SavedStateViewModelFactoryProvider.create((javax.inject.Provider) moduleProvider);
            this.providerOfResult = SavedStateViewModelFactoryImpl.create(this.lazyProvider);
        }

        private AuthenticatorDravoTroDeregistrationSuccessActivity injectActivity(AuthenticatorDravoTroDeregistrationSuccessActivity instance) {
            // The base activity's fields come from AppComponent, as the other screens' components fill them.
            ActivityInjector.injectAll(instance, applicationComponent);
            // get is called on each injection, so whether activities share one factory depends on
            // what the SavedStateViewModelFactoryImpl provider returns.
            DravoTroDeregistrationSuccessMembersInjector.injectSuccessCallback(instance, providerOfResult.get());
            return instance;
        }

        @Override
        public void inject(AuthenticatorDravoTroDeregistrationSuccessActivity activity) {
            injectActivity(activity);
        }
    }

}

/*
 * Builder takes a login's ApplicationComponent and a SameDeviceMfaModule, and the injector that
 * build returns keeps both. Creating the injector also wires one provider chain for the screen's
 * view model factory, and each inject call draws from that chain. inject sets fields in a fixed
 * order: the base activity's fields from the graph, then the same-device MFA screen's helpers,
 * then a presenter the module builds, and last the assisted view model factory.
 */
package di;

import app.di6.ApplicationComponent;
import app.injection.dravotro.DravoTroViewModelFactoryProvider;
import app.injection.dravotro.DravoTroViewModelModule;
import app.injection.mfa.DravoTroDeregistrationSameDeviceMfaMembersInjector;
import app.injection.mfa.SameDeviceMfaActivityMembersInjector;
import app.mfa.inject.DravoTroDeregistrationInjector;
import app.mfa.inject.SameDeviceMfaModule;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.intent.view.activity.DravoTroDeregistrationSameDeviceMfaActivity;
import au.com.valrevan.utils.SavedStateViewModelFactoryImpl;
import au.com.valrevan.utils.SavedStateViewModelFactoryProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects the MAC ID+ deregistration's same-device MFA screen from a login's graph and the screen's
 * module (which builds its DravoTroDeregistrationPresenter); both are required.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMacNotificationsInternalComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationComponent userComponent;

        private SameDeviceMfaModule module;

        private Builder() {
        }

        public Builder userComponent(ApplicationComponent userComponent) {
            // Null is rejected here, so build's checks only catch setters that were never called.
            this.userComponent = Preconditions.checkNotNull(userComponent);
            return this;
        }

        public Builder dravoTroDeregistrationModule(SameDeviceMfaModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The order of the two checks decides which missing dependency is reported first: the
         * graph, then the module.
         */
        public DravoTroDeregistrationInjector build() {
            Preconditions.checkBuilderRequirement(userComponent, ApplicationComponent.class);
            Preconditions.checkBuilderRequirement(module, SameDeviceMfaModule.class);
            return new ComponentImpl(userComponent, module);
        }
    }

    private static final class ComponentImpl implements DravoTroDeregistrationInjector {
        private final ApplicationComponent c;
        private final SameDeviceMfaModule module;
        /**
         * A raw Provider, covered by the class-level unchecked and rawtypes suppression. Its get
         * result is cast to the assisted factory type in inject.
         */
        private final Provider viewModelFactory;

        private ComponentImpl(ApplicationComponent c, SameDeviceMfaModule module) {
            this.c = c;
            this.module = module;
            // Built once per injector from a freshly created DravoTroViewModelModule, so every
            // inject call goes through the same provider chain.
            this.viewModelFactory = SavedStateViewModelFactoryImpl.create(SavedStateViewModelFactoryProvider.create(
                    (Provider) DravoTroViewModelFactoryProvider.createProvider(DravoTroViewModelModule.create())));
        }

        @Override
        public void inject(DravoTroDeregistrationSameDeviceMfaActivity activity) {
            // checkNotNullFromComponent requires each base-activity value to be non-null. A graph
            // that returns null throws here instead of leaving the field empty.
            ActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(c.getSessionManager()));
            ActivityInjector.injectEnvironment(activity, Preconditions.checkNotNullFromComponent(c.getEnvironment()));
            ActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(c.getAnalytics()));
            ActivityInjector.injectSessionStore(activity, Preconditions.checkNotNullFromComponent(c.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(activity, Preconditions.checkNotNullFromComponent(c.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(activity, Preconditions.checkNotNullFromComponent(c.getIconProvider()));
            ActivityInjector.injectDataStore(activity, Preconditions.checkNotNullFromComponent(c.getDataStore()));
            // The same-device MFA screen's own fields come next, also checked for null and read
            // from the same graph.
            SameDeviceMfaActivityMembersInjector.injectLottieHelper(activity, Preconditions.checkNotNullFromComponent(c.getLottieHelper()));
            SameDeviceMfaActivityMembersInjector.injectSessionHelper(activity, Preconditions.checkNotNullFromComponent(c.getResourceUtils()));
            // A new presenter is built on each call by the module's factory method from seventeen
            // arguments. One of them is an error handler that the same module builds from the
            // context, JSON parser, environment and encryption utils.
            SameDeviceMfaActivityMembersInjector.injectCallback(activity, module.createSameDeviceMfaPresenter(
                    c.getAnalytics(),
                    c.getAccountRepository(),
                    c.getUiScheduler(),
                    c.getSessionManager(),
                    module.createErrorHandler(c.getContext(), c.getJsonParser(), c.getEnvironment(), c.getEncryptionUtils()),
                    c.getNetworkClient(),
                    c.getTaskRunner(),
                    c.getAccountRepository(),
                    c.getCatalogueSource(),
                    c.getFeatureDetails(),
                    c.getAuthProvider(),
                    c.getDeviceRepository(),
                    c.getPersistenceHelper(),
                    c.getMfaEventHandler(),
                    c.getFlagService(),
                    c.getSecureTokenStore(),
                    c.getFeatureFlagManager()));
            // Set last. The cast succeeds only when the provider chain yields a
            // SavedStateViewModelFactory.AssistedFactory; anything else throws ClassCastException
            // here.
            DravoTroDeregistrationSameDeviceMfaMembersInjector.injectCallback(activity,
                    (au.com.valrevan.utils.SavedStateViewModelFactory.AssistedFactory) viewModelFactory.get());
        }
    }
}
